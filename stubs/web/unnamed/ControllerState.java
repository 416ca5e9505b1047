/* Stand-in for Compose's Recomposer.State (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public enum ControllerState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork
}

/* Stand-in for Compose's Recomposer.State (androidx.compose.runtime), the states of a recomposer. */
package unnamed;

public enum ShutdownState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork
}

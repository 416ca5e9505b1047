/* Stand-in for a remembered value that is told when it leaves the composition (RememberObserver) (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public interface TrackedValue {
    void onForgotten();
}

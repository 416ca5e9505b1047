package unnamed;

/**
 * An object that keeps the coroutine scope its work runs in; ValueSupplier kind 26 hands that
 * scope out lazily. (Shrunk to the same name as MapMarkerDisplay, the live value holder, which
 * has no scope.)
 */
public class CoroutineScopeOwner {
    public final CoroutineScopeHolder scope;

    public CoroutineScopeOwner(CoroutineScopeHolder scope) {
        this.scope = scope;
    }
}

/*
 * Binder interface for checking whether something is active and registering a callback handle.
 */
package unnamed;

import android.os.IInterface;

public interface ClientCallbackInterface extends IInterface {
    boolean isActive();

    void registerCallback(CallbackHandle callback);
}

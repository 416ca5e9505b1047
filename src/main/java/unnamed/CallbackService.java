/*
 * Android binder interface for binding a callback to a remote object handle and reading response
 * details.
 */
package unnamed;

import android.os.IInterface;

public interface CallbackService extends IInterface {
    void bindCallback(RemoteObjectHandle object, ServiceCallback callback);

    ResponseDetails getResponseInfo();
}

/*
 * Binder callback interface that reports an error code, a status result or a service response.
 */
package unnamed;

import android.os.IInterface;

public interface StatusCallback extends IInterface {
   void onErrorCode(final int code);

   void onResult(final StatusResult result);

   void onResponse(final CallbackService response);
}

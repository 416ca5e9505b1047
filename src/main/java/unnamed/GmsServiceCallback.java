/*
 * Binder interface whose single callback reports that an operation has completed.
 */
package unnamed;

import android.os.IInterface;

public interface GmsServiceCallback
    extends IInterface
{

    void onCompleted();
}

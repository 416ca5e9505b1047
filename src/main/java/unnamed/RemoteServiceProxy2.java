/*
 * Wraps a remote IBinder as an IInterface, returning that same binder from asBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteServiceProxy2
    implements IInterface {

  public final IBinder mRemote;

  public RemoteServiceProxy2(IBinder remote) {
    mRemote = remote;
  }

  @Override
  public final IBinder asBinder() {
    return mRemote;
  }
}

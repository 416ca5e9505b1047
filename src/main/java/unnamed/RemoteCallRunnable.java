/*
 * Deferred remote call whose callType picks the pairing. 0 treats the owner as a SessionOwner and
 * the remote as a ClientStub, and any other value treats them as a ChannelOwner and a ServerStub.
 * Each path builds a new request and sends it with argument 1 only while the owner's handle is
 * non-null, and logs a RemoteException instead of throwing it.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallRunnable implements RemoteCallback {
   public final CallOwner owner;
   public final BinderProxyBase remote;
   public final byte callType;

   public RemoteCallRunnable(CallOwner owner, BinderProxyBase remote, byte callType) {
      this.callType = callType;
      this.remote = remote;
      this.owner = owner;
   }

   @Override
   public final void execute() {
      switch(this.callType) {
         case 0:
            // A null session handle skips the call. The casts throw ClassCastException if the
            // owner or remote is of the other pairing's type.
            if (((SessionOwner)this.owner).sessionHandle != null) {
               try {
                  BinderProxyBase client = (ClientStub)this.remote;
                  client.sendRequest(client.createRequest(), 1);
               } catch (RemoteException e) {
                  int tag = DebugLog.tag;
                  DebugLog.logError(e, "#007 Could not call remote method.");
               }
            }

            return;
         default:
            // The same guard, send and log pattern for the channel side, keyed on the channel
            // handle.
            if (((ChannelOwner)this.owner).channelHandle != null) {
               try {
                  BinderProxyBase server = (ServerStub)this.remote;
                  server.sendRequest(server.createRequest(), 1);
               } catch (RemoteException e) {
                  int tag = DebugLog.tag;
                  DebugLog.logError(e, "#007 Could not call remote method.");
               }
            }

      }
   }
}

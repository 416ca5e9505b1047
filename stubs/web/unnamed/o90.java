package unnamed;

/** Stand-in for the Play services RemoteCall: runs a call on the client, completing the task source. */
public interface o90 {
    void accept(Object client, Object completionSource) throws android.os.RemoteException;
}

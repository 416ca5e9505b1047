package unnamed;

/** Stand-in for the ads SDK's internals (play-services-ads is not served): ILiteSdkInfo, the binder interface of the lite SDK's info. */
public interface LiteSdkInfoInterface extends android.os.IInterface {
    AdapterCreator getAdapterCreator() throws android.os.RemoteException;
}

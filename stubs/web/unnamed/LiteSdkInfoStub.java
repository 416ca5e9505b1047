package unnamed;

/** Stand-in for the ads SDK's internals (play-services-ads is not served): ILiteSdkInfo.Stub: wraps a binder as the lite SDK info interface. */
public final class LiteSdkInfoStub {
    private LiteSdkInfoStub() {
    }

    public static LiteSdkInfoInterface asInterface(android.os.IBinder binder) {
        if (binder == null) {
            return null;
        }
        android.os.IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
        return local instanceof LiteSdkInfoInterface ? (LiteSdkInfoInterface) local : null;
    }
}

package unnamed;

import android.content.Context;

/** Stand-in for the ads SDK's test-mode switch of the client: remembers whether loads are test requests. */
public final class ClientGate {
    private static volatile boolean testMode;

    private ClientGate() {
    }

    public static void setTestMode(Context context, boolean enabled) {
        context.getClass();
        testMode = enabled;
    }

    public static boolean isTestMode() {
        return testMode;
    }
}

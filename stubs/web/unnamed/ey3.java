package unnamed;

import android.content.Context;

/**
 * Stand-in for the licence checker library's ServerManagedPolicy (the Play licensing library is
 * not served): access is allowed only after the licensing server answered LICENSED and while
 * that answer is valid. Here no server answers, so every response recorded is a refusal or a
 * retry and a() stays false.
 */
public class ey3 {
    /** Policy.LICENSED, NOT_LICENSED and RETRY of the licensing library. */
    public static final int LICENSED = 256;
    public static final int NOT_LICENSED = 561;
    public static final int RETRY = 291;

    public final Context context;
    public final ne2 obfuscator;
    private int lastResponse = RETRY;
    private long validUntil;

    public ey3(Context context, ne2 obfuscator) {
        this.context = context;
        this.obfuscator = obfuscator;
    }

    /** Records a server response; only LICENSED opens access, for one day. */
    public synchronized void processServerResponse(int response) {
        lastResponse = response;
        validUntil = response == LICENSED ? System.currentTimeMillis() + 86400000L : 0L;
    }

    /** Whether a still-valid LICENSED response allows access. */
    public synchronized boolean a() {
        return lastResponse == LICENSED && System.currentTimeMillis() <= validUntil;
    }
}

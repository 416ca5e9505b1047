package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import java.security.SecureRandom;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;

/**
 * Stand-in for the licence checker library's LicenseChecker (the Play licensing library is not
 * served). It binds to the licensing service like the library; with no licensing service to
 * answer, a failed binding or a connection is handled as the library handles a service error:
 * the policy records RETRY and, with no valid LICENSED answer, the callback is refused.
 */
public class i62 implements ServiceConnection {
    public static final Random I = new SecureRandom();

    public final Context a;
    public final ey3 b;
    public final String c;
    public final String d;
    public final Queue<j62> f = new LinkedList<>();
    public IBinder g;
    public final Handler i;

    public i62(Context context, ey3 policy) {
        a = context;
        b = policy;
        c = context.getPackageName();
        String version = "";
        try {
            version = String.valueOf(context.getPackageManager().getPackageInfo(c, 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // The library reports an empty version code when the package is unknown.
        }
        d = version;
        HandlerThread thread = new HandlerThread("background thread");
        thread.start();
        i = new Handler(thread.getLooper());
    }

    /** Service error: the policy records RETRY; the callback is allowed only on a valid licence. */
    public synchronized void b(j62 validator) {
        b.processServerResponse(ey3.RETRY);
        if (b.a()) {
            validator.callback.onLicenseAllowed();
        } else {
            validator.callback.onLicenseError(ey3.RETRY);
        }
    }

    /** Runs the queued checks; no licensing protocol runs here, so each is a service error. */
    public synchronized void c() {
        j62 validator;
        while ((validator = f.poll()) != null) {
            b(validator);
        }
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder service) {
        g = service;
        c();
    }

    @Override
    public synchronized void onServiceDisconnected(ComponentName name) {
        g = null;
    }
}

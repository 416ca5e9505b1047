/* Stand-in for the Google sign-in SDK's account storage (play-services-auth's internal Storage): values in the
   "com.google.android.gms.signin" shared preferences, guarded by one lock, one instance per process. */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInStorage {
    private static final ReentrantLock INSTANCE_LOCK = new ReentrantLock();
    private static SignInStorage instance;

    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences prefs;
    private boolean initialized;

    private SignInStorage(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static SignInStorage getInstance(Context context) {
        INSTANCE_LOCK.lock();
        try {
            if (instance == null) {
                instance = new SignInStorage(context.getApplicationContext());
            }
            return instance;
        } finally {
            INSTANCE_LOCK.unlock();
        }
    }

    public void initialize() {
        lock.lock();
        try {
            initialized = true;
        } finally {
            lock.unlock();
        }
    }

    public String readValue(String key) {
        lock.lock();
        try {
            return prefs.getString(key, null);
        } finally {
            lock.unlock();
        }
    }

    /** Keys of one account's values are "prefix:accountId". */
    public static String buildKey(String prefix, String accountId) {
        return prefix + ":" + accountId;
    }
}

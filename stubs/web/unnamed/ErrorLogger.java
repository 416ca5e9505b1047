package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Stand-in for the shrinker-merged static throw/log helpers of several libraries (protobuf's
 * InvalidProtocolBufferException factories, Tink's and Compose's precondition throws, the maps
 * client's RemoteException wrapper, lifecycle's observer-call failure). The throwing members
 * throw unchecked exceptions; the log members write to android.util.Log.
 */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void report(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void report(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void reportUnreachable() {
        throw new IllegalStateException("unreachable");
    }

    public static void reportFailure() {
        throw new IllegalStateException();
    }

    public static void rethrow(Throwable cause) {
        if (cause instanceof RuntimeException) {
            throw (RuntimeException) cause;
        }
        throw new RuntimeException(cause);
    }

    /** A maps binder call failed: thrown on as the maps client does (RuntimeRemoteException). */
    public static void handleRemote(RemoteException cause) {
        throw new RuntimeRemoteException(cause);
    }

    /**
     * Protobuf's InvalidProtocolBufferException factories return a checked IOException subclass
     * for the caller to throw, but these stub members throw an unchecked IllegalStateException
     * themselves, so a catch of IOException does not see them.
     */
    public static void invalidProtocol(String message) {
        throw new IllegalStateException(message);
    }

    public static void invalidProtocolLite(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * This is the message of protobuf's invalidWireType factory, which returns its exception
     * rather than throwing it.
     */
    public static void invalidWireType() {
        throw new IllegalStateException("Protocol message tag had invalid wire type.");
    }

    public static void invalidWireTypeLite() {
        throw new IllegalStateException("Protocol message tag had invalid wire type.");
    }

    public static void logDuplicate(Object key, String middle, String prefix) {
        throw new IllegalArgumentException(prefix + key + middle);
    }

    public static void logError(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void logError(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        throw new IllegalArgumentException(text.toString());
    }

    public static void logError(Throwable cause, String message) {
        Log.e(TAG, message, cause);
    }

    public static void log(String message) {
        Log.e(TAG, message);
    }

    public static void log(Throwable cause) {
        Log.e(TAG, String.valueOf(cause), cause);
    }

    public static void log(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    public static void m(String code, Throwable cause) {
        Log.e(TAG, code, cause);
    }
}

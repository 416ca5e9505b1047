package unnamed;

/**
 * Null and equality checks shared by the Java halves of the Kotlin classes.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Thrown where a lateinit property is read before it was set.
     */
    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    /** Thrown where a required value is missing or a check fails; the message says which. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** A handler whose messages skip the vsync barrier where the platform offers it (API 28+). */
    public static android.os.Handler createAsyncHandler(android.os.Looper looper) {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            return android.os.Handler.createAsync(looper);
        }
        return new android.os.Handler(looper);
    }

    public static int requireNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /** The log tag of the Firebase data transport runtime for {@code tag} (its Logging.getTag). */
    public static String logTag(String tag) {
        return "TRuntime." + tag;
    }

    /** Logs an error of the data transport runtime, as its Logging.e does. */
    public static void logError(Exception error, String tag, String message) {
        String fullTag = logTag(tag);
        if (android.util.Log.isLoggable(fullTag, android.util.Log.ERROR)) {
            android.util.Log.e(fullTag, message, error);
        }
    }

    /** Logs a debug line of the data transport runtime with one argument, as its Logging.d does. */
    public static void logDebug(String tag, String format, Object argument) {
        String fullTag = logTag(tag);
        if (android.util.Log.isLoggable(fullTag, android.util.Log.DEBUG)) {
            android.util.Log.d(fullTag, String.format(format, argument));
        }
    }

    /**
     * Compose's motion duration scale of a coroutine context: the scaleFactor of its
     * MotionDurationScale element, 1 when it holds none. Compose is not on this build's class
     * path, so the element is recognised by the name of the interface it implements.
     */
    public static float motionScale(kotlin.coroutines.CoroutineContext context) {
        return context.fold(1f, (scale, element) -> {
            for (Class<?> type : element.getClass().getInterfaces()) {
                if (type.getName().equals("androidx.compose.ui.MotionDurationScale")) {
                    try {
                        return ((Number) type.getMethod("getScaleFactor").invoke(element)).floatValue();
                    } catch (ReflectiveOperationException e) {
                        return scale;
                    }
                }
            }
            return scale;
        });
    }
}

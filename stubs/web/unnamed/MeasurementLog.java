package unnamed;

import android.util.Log;

/** Stands in for the measurement SDK's internal log: one channel per level, written to logcat under "FA". */
public class MeasurementLog {
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void message(String message) {
            Log.println(priority, "FA", message);
        }

        public void log(Object arg, String message) {
            withArg(arg, message);
        }

        public void withArg(Object arg, String message) {
            Log.println(priority, "FA", message + ": " + arg);
        }

        public void withArgs(Object first, Object second, String message) {
            Log.println(priority, "FA", message + ": " + first + ", " + second);
        }

        public void withThreeArgs(String message, Object first, Object second, Object third) {
            Log.println(priority, "FA", message + ": " + first + ", " + second + ", " + third);
        }
    }

    public final Channel error = new Channel(Log.ERROR);
    public final Channel warning = new Channel(Log.WARN);
    public final Channel verbose = new Channel(Log.VERBOSE);
}

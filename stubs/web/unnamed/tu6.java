package unnamed;

/** Stand-in for AndroidX PreferenceGroupAdapter's sync runnable (rebuilds the adapter's list). */
public interface tu6 extends Runnable {
}

/*
 * Stand-in for WorkManager's NetworkRequestCompat (work-runtime 2.10+; the pom's 2.9.1 has none):
 * the platform network request a job's constraints need, or null.
 */
package unnamed;

public final class NetworkRequestHolder {
    public final Object request;

    public NetworkRequestHolder(Object request) {
        this.request = request;
    }
}

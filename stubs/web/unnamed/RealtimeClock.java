/*
 * Stand-in for the clock interface of a library copy (elapsed realtime since boot, in ms).
 */
package unnamed;

public interface RealtimeClock {

    long currentRealtime();
}

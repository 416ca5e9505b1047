/*
 * Stand-in for a library copy's receiver of a timestamp (a duration in ms).
 */
package unnamed;

public interface TimestampSink {

    void setTimestamp(long duration);
}

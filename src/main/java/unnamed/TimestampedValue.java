/*
 * Read-only contract for a sample with a float weight, a long timestamp and its Paint2 origin.
 */
package unnamed;

public interface TimestampedValue {
    float getWeight();

    long getTimestamp();

    Paint2 getOrigin();
}

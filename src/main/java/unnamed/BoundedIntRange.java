/*
 * Holds an integer range whose two bounds can each be inclusive or exclusive.
 */
package unnamed;

public final class BoundedIntRange {
    public int minValue;
    public boolean isMinInclusive;
    public int maxValue;
    public boolean isMaxInclusive;
}

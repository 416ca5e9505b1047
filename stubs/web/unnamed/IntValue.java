/* Stand-in for a captured int (Kotlin Ref.IntRef). */
package unnamed;

public final class IntValue {
    public int value;
}

/*
 * Immutable holder pairing one FirstValue with one SecondValue, both set at construction.
 */
package unnamed;

public final class PairHolder {
    public final FirstValue first;
    public final SecondValue second;

    public PairHolder(FirstValue firstValue, SecondValue secondValue) {
        this.first = firstValue;
        this.second = secondValue;
    }
}

/* Stand-in for Compose's font weight (FontWeight): a weight from 1 to 1000. */
package unnamed;

/**
 * Unlike Compose's FontWeight, which prints as FontWeight(weight=…), this stub keeps Object's
 * toString.
 */
public final class FontWeightSpec implements Comparable<FontWeightSpec> {
    public static final FontWeightSpec NORMAL = new FontWeightSpec(400);
    public static final FontWeightSpec SEMI_BOLD = new FontWeightSpec(600);
    public static final FontWeightSpec BOLD = new FontWeightSpec(700);

    public final int value;

    public FontWeightSpec(int value) {
        if (value < 1 || value > 1000) {
            throw new IllegalArgumentException("Font weight can be in range [1, 1000]. Current value: " + value);
        }
        this.value = value;
    }

    @Override
    public int compareTo(FontWeightSpec other) {
        return Integer.compare(value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontWeightSpec && ((FontWeightSpec) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}

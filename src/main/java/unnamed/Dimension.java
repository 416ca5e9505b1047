/*
 * Wraps one float and gives it value equality. equals compares value with FloatUtils.areEqual, and
 * hashCode folds that value through HashUtils.combineFloat among constant zeros.
 */
package unnamed;

public final class Dimension {

    public final float value;

    public Dimension(final float value) {
        this.value = value;
    }

    // Only the fourth component varies; the others are fixed at zero.
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Dimension) {
            final Dimension other = (Dimension) obj;
            // The zero-against-zero terms involve neither object, so only the value term can tell
            // two instances apart.
            return FloatUtils.areEqual(0.0f, 0.0f)
                    && FloatUtils.areEqual(0.0f, 0.0f)
                    && FloatUtils.areEqual(0.0f, 0.0f)
                    && FloatUtils.areEqual(value, other.value)
                    && FloatUtils.areEqual(0.0f, 0.0f);
        }
        // null also lands here, since instanceof is false for null.
        return false;
    }

    @Override
    public final int hashCode() {
        // Float.hashCode(0.0f) is 0, so the seed is 0 times 31 = 0 and the trailing addition adds
        // nothing; value enters at the fourth combine step.
        return HashUtils.combineFloat(
                HashUtils.combineFloat(
                        HashUtils.combineFloat(
                                Float.hashCode(0.0F) * 31,
                                0.0f,
                                31),
                        0.0f,
                        31),
                value,
                31) + Float.hashCode(0.0F);
    }
}

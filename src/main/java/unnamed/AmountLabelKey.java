/*
 * Identifies a precipitation label's bitmap by selection, amount and favorite state, so that
 * labels equal in all three can share one cached bitmap.
 */
package unnamed;

import java.util.Objects;

/** The cache key of a precipitation report label: what its bitmap depends on. */
public final class AmountLabelKey {
    public final boolean selected;
    public final Float amount;
    public final boolean favorite;

    public AmountLabelKey(boolean selected, Float amount, boolean favorite) {
        this.selected = selected;
        this.amount = amount;
        this.favorite = favorite;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AmountLabelKey)) {
            return false;
        }
        AmountLabelKey that = (AmountLabelKey) other;
        // Objects.equals lets a null amount match only another null amount; hashCode hashes the
        // same three fields, so equal keys always hash alike.
        return selected == that.selected && favorite == that.favorite && Objects.equals(amount, that.amount);
    }

    @Override
    public int hashCode() {
        return Objects.hash(selected, amount, favorite);
    }
}

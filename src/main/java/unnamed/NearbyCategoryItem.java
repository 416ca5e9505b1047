/*
 * A list item for the header of one distance group; two headers are equal only when they hold the
 * same category.
 */
package unnamed;

import com.studioeleven.galtevia.R;

/** The header of a distance group of the webcams list ("Within 10 km"). */
public final class NearbyCategoryItem extends WebcamListItem {
    public final DistanceRange category;
    public final UnitFormatter labelProvider;

    public NearbyCategoryItem(DistanceRange category, UnitFormatter labelProvider) {
        this.category = category;
        this.labelProvider = labelProvider;
    }

    @Override
    public int getViewType() {
        return R.layout.listitem_webcams_category;
    }

    @Override
    public boolean equals(Object other) {
        // labelProvider takes no part in equality or the hash, so headers of one range with
        // different formatters count as one item.
        return other instanceof NearbyCategoryItem && ((NearbyCategoryItem) other).category == category;
    }

    @Override
    public int hashCode() {
        return category.hashCode();
    }
}

package unnamed;

import com.galtevia.data.Region;
import com.galtevia.data.Spot;

import java.util.Objects;

/**
 * One row of the search's autocomplete list. {@link #type}: 0 spot, 1 region, 2 subregion, 3 header
 * of the own spots, 4 own spot, 5 header of the regions, 6 feedback hint, 100 no result, 101 no
 * result under active filters, 102 no own spots. {@link #position} counts within its group; the id
 * is the spot's or region's id (or a fixed key for the other rows).
 */
public final class AutoCompleteItem {
    public final int type;
    public final int position;
    public final String id;
    public final Spot spot;
    public final boolean isFavorite;
    public final boolean isSelected;
    public final Region region;
    public final Region subRegion;

    public AutoCompleteItem(int type, int position, String id, Spot spot, boolean isFavorite, boolean isSelected,
            Region region, Region subRegion) {
        this.type = type;
        this.position = position;
        this.id = id;
        this.spot = spot;
        this.isFavorite = isFavorite;
        this.isSelected = isSelected;
        this.region = region;
        this.subRegion = subRegion;
    }

    /**
     * The Kotlin default-argument constructor the list builder calls: each set bit of {@code defaults}
     * (8 spot, 32 selected, 64 region, 128 subregion) takes that argument's default (null, false).
     */
    public AutoCompleteItem(int type, int position, String id, Spot spot, boolean isFavorite, boolean isSelected,
            Region region, Region subRegion, int defaults) {
        this(type, position, id, (defaults & 8) != 0 ? null : spot, isFavorite, (defaults & 32) == 0 && isSelected,
                (defaults & 64) != 0 ? null : region, (defaults & 128) != 0 ? null : subRegion);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutoCompleteItem)) {
            return false;
        }
        AutoCompleteItem item = (AutoCompleteItem) other;
        return type == item.type && position == item.position && isFavorite == item.isFavorite
                && isSelected == item.isSelected && Objects.equals(id, item.id) && Objects.equals(spot, item.spot)
                && Objects.equals(region, item.region) && Objects.equals(subRegion, item.subRegion);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, position, id, spot, isFavorite, isSelected, region, subRegion);
    }

    @Override
    public String toString() {
        return "AutoCompleteItem(type=" + type + ", position=" + position + ", id=" + id + ")";
    }
}

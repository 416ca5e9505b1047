/*
 * Immutable track selection settings: seven boolean flags plus keyed track overrides and disabled
 * track types, all taken from a Builder on construction. ParametersBase handles the remaining
 * fields. DEFAULT comes from an untouched Builder. equals compares the base fields, the flags, and
 * both sparse arrays by content. hashCode mixes only the base hash and the flags.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class TrackSelectorParameters extends ParametersBase {
    public static final TrackSelectorParameters DEFAULT;
    public final boolean forceLowestBitrate;
    public final boolean forceHighestSupportedBitrate;
    public final boolean allowMultipleVideoTracks;
    public final boolean preferredAudioEnabled;
    public final boolean preferredTextEnabled;
    public final boolean selectUndefinedLanguage;
    public final boolean allowVideoMixedMimeTypes;
    /**
     * Each key maps to a Map from TrackGroupKey to an override value; equals compares these maps
     * entry by entry.
     */
    public final SparseArray trackOverrides;
    /**
     * Only the set of keys takes part in equals; the stored booleans are not compared.
     */
    public final SparseBooleanArray disabledTrackTypes;

    static {
        Builder trackSelectionParametersBuilder = new Builder();
        // Every Builder default applies to this shared instance.
        DEFAULT = new TrackSelectorParameters(trackSelectionParametersBuilder);
        String deviceDescription = DeviceInfo.DESCRIPTION;
        Integer.toString(1000, 36);
        Integer.toString(1001, 36);
        Integer.toString(1002, 36);
        Integer.toString(1003, 36);
        Integer.toString(1004, 36);
        Integer.toString(1005, 36);
        Integer.toString(1006, 36);
        Integer.toString(1007, 36);
        Integer.toString(1008, 36);
        Integer.toString(1009, 36);
        Integer.toString(1010, 36);
        Integer.toString(1011, 36);
        Integer.toString(1012, 36);
        Integer.toString(1013, 36);
        Integer.toString(1014, 36);
        Integer.toString(1015, 36);
        Integer.toString(1016, 36);
        Integer.toString(1017, 36);
        Integer.toString(1018, 36);
    }

    /**
     * Takes each field straight from the builder; the two sparse arrays are the builder's own
     * objects, not copies.
     */
    public TrackSelectorParameters(Builder trackSelectionParametersBuilder) {
        super(trackSelectionParametersBuilder);
        this.forceLowestBitrate = trackSelectionParametersBuilder.forceLowestBitrate;
        this.forceHighestSupportedBitrate = trackSelectionParametersBuilder.forceHighestSupportedBitrate;
        this.allowMultipleVideoTracks = trackSelectionParametersBuilder.allowMultipleVideoTracks;
        this.preferredAudioEnabled = trackSelectionParametersBuilder.preferredAudioEnabled;
        this.preferredTextEnabled = trackSelectionParametersBuilder.preferredTextEnabled;
        this.selectUndefinedLanguage = trackSelectionParametersBuilder.selectUndefinedLanguage;
        this.allowVideoMixedMimeTypes = trackSelectionParametersBuilder.allowVideoMixedMimeTypes;
        this.trackOverrides = trackSelectionParametersBuilder.trackOverrides;
        this.disabledTrackTypes = trackSelectionParametersBuilder.disabledTrackTypes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check rejects null and any other type.
        if (obj != null && TrackSelectorParameters.class == obj.getClass()) {
            TrackSelectorParameters other = (TrackSelectorParameters) obj;
            if (!super.equals(other) || this.forceLowestBitrate != other.forceLowestBitrate || this.forceHighestSupportedBitrate != other.forceHighestSupportedBitrate || this.allowMultipleVideoTracks != other.allowMultipleVideoTracks || this.preferredAudioEnabled != other.preferredAudioEnabled || this.preferredTextEnabled != other.preferredTextEnabled || this.selectUndefinedLanguage != other.selectUndefinedLanguage || this.allowVideoMixedMimeTypes != other.allowVideoMixedMimeTypes) {
                return false;
            }
            SparseBooleanArray sparseBooleanArray = this.disabledTrackTypes;
            SparseBooleanArray sparseBooleanArray2 = other.disabledTrackTypes;
            // Sizes must match first, so finding every key of this array in the other means the
            // key sets are equal. Example: keys {1,3} against {1,4} are both size 2, but 3 is
            // missing, so the result is false.
            int size = sparseBooleanArray.size();
            if (sparseBooleanArray2.size() != size) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                if (sparseBooleanArray2.indexOfKey(sparseBooleanArray.keyAt(i)) < 0) {
                    return false;
                }
            }
            SparseArray sparseArray = this.trackOverrides;
            SparseArray sparseArray2 = other.trackOverrides;
            int size2 = sparseArray.size();
            if (sparseArray2.size() != size2) {
                return false;
            }
            for (int i2 = 0; i2 < size2; i2++) {
                // Overrides are matched by key, not by position, because indexOfKey finds the
                // other array's slot for the same key.
                int indexOfKey = sparseArray2.indexOfKey(sparseArray.keyAt(i2));
                if (indexOfKey < 0) {
                    return false;
                }
                Map map = (Map) sparseArray.valueAt(i2);
                Map map2 = (Map) sparseArray2.valueAt(indexOfKey);
                int size3 = map.size();
                // Each pair of maps must be the same size, and every entry here must have its key
                // present there with an Objects.equals value, so null matches only null.
                if (map2.size() != size3) {
                    return false;
                }
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    TrackGroupKey trackGroupOverrideKey = (TrackGroupKey) entry.getKey();
                    if (!map2.containsKey(trackGroupOverrideKey) || !Objects.equals(entry.getValue(), map2.get(trackGroupOverrideKey))) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the base hash and the seven flags in a fixed order using powers of 31 (961 is 31
        // squared, 28629151 is 31 to the fifth), with int overflow wrapping. The sparse arrays are
        // left out, which still gives equal objects equal hashes.
        return ((((((((super.hashCode() + 31) * 31 + (this.forceLowestBitrate ? 1 : 0)) * 961 + (this.forceHighestSupportedBitrate ? 1 : 0)) * 961 + (this.allowMultipleVideoTracks ? 1 : 0)) * 28629151 + (this.preferredAudioEnabled ? 1 : 0)) * 31 + (this.preferredTextEnabled ? 1 : 0)) * 31 + (this.selectUndefinedLanguage ? 1 : 0)) * 961 + (this.allowVideoMixedMimeTypes ? 1 : 0)) * 31;
    }
}

/*
 * Holds a fixed selection of tracks from one TrackGroupSet, ordered by a comparator. The
 * constructor copies the chosen formats, sorts them with ByteTag.COMPARATOR, and maps each sorted
 * format back to its index in the group by object identity, so tracks[i] and indexMap[i] describe
 * the same track. After sorting, position 0 is the selected track. notifyBitrates is a separate
 * static helper that shares no state with instances.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class SortedTrackSelection implements TrackSelectionBase {
	public final TrackGroupSet trackGroups;
	public final int length;
	public final int[] indexMap;
	public final TrackFormat[] tracks;
	public int hash;

	/**
	 * Sums only the first two counts, so byteCounts needs at least two entries and at least as
	 * many as there are listeners. Each non-null listener i receives the total and its own count:
	 * counts {100, 300} give events (400, 100) and (400, 300). A null listener is skipped but
	 * still uses up its index.
	 */
	public static void notifyBitrates(ArrayList<BitrateListener> listeners, long[] byteCounts) {
        long totalBytes = 0;

        for (int i = 0; i < 2; i++) {
        	totalBytes += byteCounts[i];
        }
        for (int i = 0; i < listeners.size(); i++) {
        	BitrateListener listener = listeners.get(i);
            if (listener != null) {
            	listener.onEvent(new BitrateEvent(totalBytes, byteCounts[i]));
            }
        }

    }

	public SortedTrackSelection(TrackGroupSet trackGroup, int[] tracks) {
		ByteTag trackFormatComparator = ByteTag.COMPARATOR;
		int length = tracks.length;
		// Requires at least one track index.
		ResponseConverter.checkArgument(length > 0);
		// getClass serves as a null check on the group.
		trackGroup.getClass();
		TrackFormat[] formats = trackGroup.formats;
		this.trackGroups = trackGroup;
		this.length = length;
		this.tracks = new TrackFormat[this.length];
		for (int i = 0; i < tracks.length; i++) {
			// Each index must be valid in formats, or an ArrayIndexOutOfBoundsException is thrown.
			this.tracks[i] = formats[tracks[i]];
		}
		Arrays.sort(this.tracks, trackFormatComparator);
		this.indexMap = new int[this.length];
		for (int i2 = 0; i2 < this.length; i2++) {
			int[] iArr = this.indexMap;
			TrackFormat key = this.tracks[i2];
			int i3 = 0;
			// Matches by reference, not equals, and takes the first match, so a Format object
			// listed twice in the group maps to its first index. Example: tracks {2, 0}, with
			// formats[0] sorted first, give indexMap {0, 2}.
			while (true) {
				if (i3 >= formats.length) {
					i3 = -1;
					break;
				} else if (key == formats[i3]) {
					break;
				} else {
					i3++;
				}
			}
			iArr[i2] = i3;
		}
	}

	@Override
	public final int length() {
		return this.indexMap.length;
	}

	@Override
	public final TrackGroupSet getTrackGroup() {
		return this.trackGroups;
	}

	@Override
	public final int getSelectedIndex() {
		return this.indexMap[0];
	}

	@Override
	public final TrackFormat getSelectedFormat() {
		return this.tracks[0];
	}

	@Override
	public final TrackFormat getFormat(int index) {
		return this.tracks[index];
	}

	@Override
	public final int getIndexInTrackGroup(int index) {
		return this.indexMap[index];
	}

	@Override
	public final int indexOf(int index) {
		// Linear search that returns the position in sorted order, or -1 when the group index is
		// not selected.
		for (int i = 0; i < this.length; i++) {
			if (this.indexMap[i] == index) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public final int hashCode() {
		// Computed lazily; if the result happens to be 0, it is recomputed on every call.
		if (this.hash == 0) {
			this.hash = Arrays.hashCode(this.indexMap) + (System.identityHashCode(this.trackGroups) * 31);
		}
		return this.hash;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || getClass() != other.getClass()) {
			return false;
		}
		SortedTrackSelection trackSelection = (SortedTrackSelection) other;
		// Equal only when both selections use equal groups and list the same group indices in the
		// same sorted order.
		return this.trackGroups.equals(trackSelection.trackGroups) && Arrays.equals(this.indexMap, trackSelection.indexMap);
	}
}

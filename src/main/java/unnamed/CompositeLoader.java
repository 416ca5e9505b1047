package unnamed;

import java.util.Arrays;
import java.util.List;

/** Combines several loaders, each tagged with the track types it serves. */
public final class CompositeLoader implements Loader {

    /**
     * Holds one LoaderEntry per delegate, in delegate order. Every method casts each element back
     * to LoaderEntry.
     */
    public final ArrayFrozenList loaders;
    /**
     * Long.MIN_VALUE + 1 means no position has been recorded yet. It is kept apart from the
     * Long.MIN_VALUE that loaders report for none.
     */
    public long lastBufferedPositionUs;

    /**
     * @param delegates the loaders to combine
     * @param trackTypes the track types of each loader, in the same order as {@code delegates}
     */
    public CompositeLoader(List<? extends Loader> delegates, List<? extends List<?>> trackTypes) {
        FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
        Checks.checkNonNegative(4, "initialCapacity");
        Object[] entries = new Object[4];

        // Delegates and track types are paired by index, so the two lists must be the same size.
        Conditions.checkArgument(delegates.size() == trackTypes.size());
        int count = 0;
        for (int i = 0; i < delegates.size(); i++) {
            LoaderEntry entry = new LoaderEntry(delegates.get(i), trackTypes.get(i));
            int capacity = GrowthPolicy.expandedCapacity(entries.length, count + 1);
            // The backing array is copied only when the policy returns more room than the array
            // already has.
            if (capacity > entries.length) {
                entries = Arrays.copyOf(entries, capacity);
            }
            entries[count] = entry;
            count++;
        }
        this.loaders = FrozenList.fromArray(count, entries);

        lastBufferedPositionUs = -9223372036854775807L;
    }

    /**
     * Passes the position on to every loader entry.
     *
     * @param positionUs The current position.
     */
    @Override
    public void updatePosition(long positionUs) {
        for (int i = 0; i < this.loaders.size; i++) {
            ((LoaderEntry) this.loaders.get(i)).updatePosition(positionUs);
        }
    }

    /**
     * Repeatedly continues loading on the loaders whose next load position is the smallest one or
     * not after the given position, until no loader makes progress.
     *
     * @param parameters The parameters passed on to the loaders.
     * @return Whether any loader made progress.
     */
    @Override
    public boolean continueLoading(SeekParameters parameters) {
        boolean fullyBuffered = false;
        long min;

        boolean progress = true;
        // Passes repeat until one pass makes no progress. The loop ends only when every eligible
        // loader returns false in the same pass.
        while (progress == true) {
            min = this.getNextLoadPosition();
            if (min == Long.MIN_VALUE) {
                return fullyBuffered;
            }

            progress = false;
            for (int i = 0; i < this.loaders.size; i++) {
                final LoaderEntry entry = (LoaderEntry) this.loaders.get(i);
                final long value = entry.loader.getNextLoadPosition();
                final boolean valueIsSynchronized =
                        value != Long.MIN_VALUE && value <= parameters.positionUs;
                // The position test is checked first, so continueLoading runs only on eligible
                // loaders. A loader reporting Long.MIN_VALUE is never eligible, because min is not
                // Long.MIN_VALUE here.
                if ((value == min || valueIsSynchronized) && entry.loader.continueLoading(parameters)) {
                    progress = true;
                }
            }

            fullyBuffered |= progress;
        }

        return fullyBuffered;
    }

    /**
     * Returns the smallest buffered position among the loaders serving track type 1, 2 or 4. If
     * none of them reports one, returns the last such position if known, else the smallest
     * buffered position over all loaders.
     *
     * @return The buffered position, or {@link Long#MIN_VALUE} if no loader reports one.
     */
    @Override
    public long getBufferedPosition() {
        // Long.MAX_VALUE marks that no value has been seen. Loaders reporting Long.MIN_VALUE are
        // left out of both minima.
        long bufferedPositionUsAvAndTx = Long.MAX_VALUE;
        long bufferedPositionUsText = Long.MAX_VALUE;

        for (int i = 0; i < this.loaders.size; i++) {
            final LoaderEntry entry = (LoaderEntry) this.loaders.get(i);
            final long bufferedPositionUs = entry.loader.getBufferedPosition();
            final boolean hasTrackType =
                    entry.trackTypes.contains(1)
                            || entry.trackTypes.contains(2)
                            || entry.trackTypes.contains(4);
            if (hasTrackType && bufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUsAvAndTx = Math.min(bufferedPositionUsAvAndTx, bufferedPositionUs);
            }
            if (bufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUsText = Math.min(bufferedPositionUsText, bufferedPositionUs);
            }
        }

        // Example: loader A with types [1] at 5000 and loader B with types [3] at 2000 gives 5000,
        // and that value is stored. If A later reports Long.MIN_VALUE and B reports 2500, the
        // stored 5000 is returned.
        if (bufferedPositionUsAvAndTx != Long.MAX_VALUE) {
            this.lastBufferedPositionUs = bufferedPositionUsAvAndTx;
            return bufferedPositionUsAvAndTx;
        } else if (bufferedPositionUsText != Long.MAX_VALUE) {
            if(this.lastBufferedPositionUs != -9223372036854775807L) {
                return this.lastBufferedPositionUs;
            }
            return bufferedPositionUsText;
        } else {
            return Long.MIN_VALUE;
        }
    }

    /**
     * Returns the smallest next load position of all loaders.
     *
     * @return The position, or {@link Long#MIN_VALUE} if no loader reports one.
     */
    @Override
    public long getNextLoadPosition() {
        long bufferedPositionUs = Long.MAX_VALUE;
        for (int i = 0; i < this.loaders.size; i++) {
            final long value = ((LoaderEntry) this.loaders.get(i)).loader.getNextLoadPosition();
            if (value != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, value);
            }
        }
        // With no loaders, or none reporting a position, the result is Long.MIN_VALUE.
        return bufferedPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : bufferedPositionUs;
    }

    /**
     * Returns whether any loader is loading.
     *
     * @return Whether loading is ongoing.
     */
    @Override
    public boolean isLoading() {
        boolean loading = false;
        for (int i = 0; i < this.loaders.size; i++) {
            // This short-circuits: once one loader reports loading, later loaders are not asked.
            loading = loading || ((LoaderEntry) this.loaders.get(i)).loader.isLoading();
        }
        return loading;
    }
}

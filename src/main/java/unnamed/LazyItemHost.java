/*
 * Lazy list host that maps global item indices to the interval that holds them, supplying each
 * item's content type and key and rendering each item in a restartable composition group. Equality
 * depends only on the intervals.
 */
package unnamed;

public final class LazyItemHost {
    public final LazyListModel state;
    public final ItemIntervals intervals;
    public final ListItemScope itemProvider;
    public final Logger2 pinnedItems;

    public LazyItemHost(LazyListModel lazyListModel, ItemIntervals itemIntervals, ListItemScope listItemScope, Logger2 logger2) {
        this.state = lazyListModel;
        this.intervals = itemIntervals;
        this.itemProvider = listItemScope;
        this.pinnedItems = logger2;
    }

    public final void renderItem(int i, Object obj, UiComposer composer, int i2) {
        ComposerState composerState = (ComposerState) composer;
        composerState.startGroup(-462424778);
        // Combines change bits for the index, the item and this host with the caller's flags to
        // decide whether the group can be skipped.
        int changedFlags = (composerState.changedInt(i) ? 4 : 2) | i2 | (composerState.changed(obj) ? 32 : 16) | (composerState.changedInstance(this) ? 256 : 128);
        if (composerState.shouldExecute(changedFlags & 1, (changedFlags & 147) != 146)) {
            // Item content is wrapped with the state's pinned item list and a remembered lambda
            // for this index.
            ItemWrapper.wrap(obj, i, this.state.pinnedItemList, MessageWriter.rememberLambda(-824725566, new ItemContent(this, i, (byte) 0), composerState), composerState, ((changedFlags >> 3) & 14) | 3072 | ((changedFlags << 3) & 112));
        } else {
            composerState.skipGroup();
        }
        RestartScope restartScope = composerState.endGroup();
        // When the group can restart, it calls renderItem again with the same arguments.
        if (restartScope != null) {
            restartScope.block = new ItemRestarter(this, i, obj, i2);
        }
    }

    public final Object getType(int i) {
        ItemIntervals itemIntervals = this.intervals;
        itemIntervals.getClass();
        IndexedInterval interval = itemIntervals.intervalList.get(i);
        // The lookup uses the global index, but the type function gets the index relative to the
        // interval start: index 12 in an interval starting at 10 gives 2.
        int localIndex = i - interval.startIndex;
        return ((IndexFunction) interval.value.type).invoke(localIndex);
    }

    public final int getItemCount() {
        ItemIntervals itemIntervals = this.intervals;
        itemIntervals.getClass();
        // intervalList.get takes a global item index, and its size is returned as the item count.
        return itemIntervals.intervalList.size;
    }

    public final Object getItem(int i) {
        Logger2 pinned = this.pinnedItems;
        Object[] objArr = (Object[]) pinned.items;
        // Cached keys are read from a window that begins at offset: with offset 10 and five
        // entries, index 12 reads slot 2 and index 20 falls outside the window.
        int i2 = i - pinned.offset;
        Object obj = null;
        if (i2 >= 0 && i2 < objArr.length) {
            obj = objArr[i2];
        }
        if (obj == null) {
            ItemIntervals itemIntervals = this.intervals;
            itemIntervals.getClass();
            IndexedInterval interval = itemIntervals.intervalList.get(i);
            int localIndex = i - interval.startIndex;
            IndexFunction keyFunction = (IndexFunction) interval.value.key;
            if (keyFunction != null) {
                Object key = keyFunction.invoke(localIndex);
                if (key != null) {
                    return key;
                }
            }
            // Fall back to an index-based key
            return new IndexKey(i);
        }
        return obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyItemHost)) {
            return false;
        }
        // Two hosts over equal intervals compare equal even when their state or providers differ;
        // hashCode matches this.
        return ArgumentChecks.areEqual(this.intervals, ((LazyItemHost) obj).intervals);
    }

    @Override
    public final int hashCode() {
        return this.intervals.hashCode();
    }
}

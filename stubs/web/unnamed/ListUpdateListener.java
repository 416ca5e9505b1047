package unnamed;

/**
 * Stand-in for the list-update callback of the paging/RecyclerView diff machinery that
 * TaggedDispatcher forwards (ranges changed, removed, moved; a change with its payload).
 */
public interface ListUpdateListener {
    void onChanged(int position, int count);

    void onRemoved(int position, int count);

    void onChangedWithPayload(Object payload, int position, int count);

    void onMoved(int fromPosition, int toPosition);
}

package unnamed;

/** Stand-in for a merged library holder (kind 17) bound to the sheet it was made for. */
public final class ViewStateHolder {
    public final SearchFilterSheet owner;
    public final byte kind;

    public ViewStateHolder(SearchFilterSheet owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}

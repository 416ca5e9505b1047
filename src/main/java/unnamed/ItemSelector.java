package unnamed;

/**
 * Another merged lambda class whose instances ErrorHandlers holds; the kind picks the role.
 * No file calls these instances, so no role of theirs is known.
 */
public final class ItemSelector {
    public final byte kind;

    public ItemSelector(byte kind) {
        this.kind = kind;
    }
}

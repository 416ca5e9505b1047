package unnamed;

/**
 * The factory TypedHolder's default provider role hands to MultiRoleHolder (a role nothing
 * constructs): it holds the kind it was made with.
 */
public final class MultiRoleFactory {
    public final byte kind;

    public MultiRoleFactory(byte kind) {
        this.kind = kind;
    }
}

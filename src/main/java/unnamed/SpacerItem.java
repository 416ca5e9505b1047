package unnamed;

/**
 * The last row of the weather warnings list; its view type is the kind given (0: the row the
 * warnings adapter makes with the feedback link).
 */
public final class SpacerItem extends ByteEnumBase {
    public SpacerItem(int kind) {
        super(kind);
    }
}

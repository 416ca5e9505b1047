package unnamed;

/**
 * Another merged lambda class whose instances ErrorHandlers holds; the kind picks the role.
 * No file calls these instances, so no role of theirs is known.
 */
public final class PairFunction {
    public final byte kind;

    public PairFunction(byte kind) {
        this.kind = kind;
    }
}

package unnamed;

/**
 * Another merged lambda class whose instances NorteVioFunctions holds; the kind picks the role.
 * No file calls these instances, so no role of theirs is known.
 */
public final class KindFunctions {
    public final byte kind;

    public KindFunctions(byte kind) {
        this.kind = kind;
    }
}

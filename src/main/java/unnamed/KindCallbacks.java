package unnamed;

/**
 * Another merged lambda class whose instances NorteVioFunctions holds; the kind picks the role.
 * No file calls these instances, so no role of theirs is known.
 */
public final class KindCallbacks {
    public final byte kind;

    public KindCallbacks(byte kind) {
        this.kind = kind;
    }
}

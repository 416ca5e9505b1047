/* Stand-in for a shrunk library's tag codec (see FieldCodec); the kind byte is its R8 class-merge tag. */
package unnamed;

public final class TagCodec implements FieldCodec {
    public final byte kind;

    public TagCodec(byte kind) {
        this.kind = kind;
    }
}

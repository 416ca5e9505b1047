/* Stand-in for a shrunk library's codec chain (see FieldCodec): its codecs, applied in order. */
package unnamed;

public final class CodecChain {
    public final FieldCodec[] codecs;
    public final byte kind;

    public CodecChain(FieldCodec[] codecs, byte kind) {
        this.codecs = codecs;
        this.kind = kind;
    }
}

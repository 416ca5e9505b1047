/* Stand-in for a shrunk library's built-in codecs (see FieldCodec): the text codec. */
package unnamed;

public final class BuiltinCodecs {
    public static final FieldCodec TEXT = new FieldCodec() {
    };

    private BuiltinCodecs() {
    }
}

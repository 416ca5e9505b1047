/*
 * Stand-in for a shrunk library's field codec (the library is not identified; the one use is
 * DispatchHolder's byte constructor, which nothing calls): one step of a CodecChain.
 */
package unnamed;

public interface FieldCodec {
}

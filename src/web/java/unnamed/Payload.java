package unnamed;

/** The body a {@link ConfigPair2} carries beside its stream metadata; {@link ResultMapper} maps it. */
public final class Payload {
}

package unnamed;

/** Stand-in for ExoPlayer's TsPayloadReader.SectionPayloadReader (copy bundled in the ads SDK). */
public interface h06 {
    void a(TimestampAdjuster adjuster, il5 output, o06 generator);

    void d(lq7 section);
}

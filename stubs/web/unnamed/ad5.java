package unnamed;

/** Stand-in for ExoPlayer's TsExtractor.PmtReader (copy bundled in the ads SDK): the program map table reader of one PID. */
public final class ad5 implements h06 {
    public final j06 extractor;
    public final int pid;

    public ad5(j06 extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }

    @Override
    public void a(TimestampAdjuster adjuster, il5 output, o06 generator) {
    }

    @Override
    public void d(lq7 section) {
    }
}

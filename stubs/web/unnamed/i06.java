package unnamed;

/** Stand-in for ExoPlayer's SectionReader (copy bundled in the ads SDK): reads PSI sections for a section payload reader. */
public final class i06 {
    public final h06 reader;

    public i06(h06 reader) {
        this.reader = reader;
    }
}

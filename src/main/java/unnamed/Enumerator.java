package unnamed;

/** The state kept under one key: whether a step may proceed, whether nothing is attached, and its release. */
public interface Enumerator {
    boolean canProceed(Holder locks);

    boolean isClear();

    void cancel();
}

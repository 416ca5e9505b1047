package unnamed;

/** Stands in for a Tink-style internal: mixes a state block from input into output. */
public interface StateMixer {
    void scramble(byte[] input, byte[] output);
}

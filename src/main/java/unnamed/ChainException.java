package unnamed;

/** Thrown by a {@link StringChain} step that cannot go on. */
public class ChainException extends Exception {

    public ChainException(String message) {
        super(message);
    }
}

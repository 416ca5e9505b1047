package unnamed;

/** Stands in for a firebase-auth internal: forwards a link response or a raw status message. */
public interface LinkCallback {
    void forward(StringChain chain);

    void onReceived(String message);
}

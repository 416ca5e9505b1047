package unnamed;

/** Stand-in for the Firebase JSON data encoder as the CCT backend holds it: its settings ({@link EncoderSettings}). */
public final class SocketHolder {
    public final Object settings;

    public SocketHolder(EncoderSettings settings) {
        this.settings = settings;
    }
}

package unnamed;

/** Stand-in for the salt bytes of Tink's EciesParameters (Tink's Bytes). */
public final class EciesEncoding {
    public final byte[] bytes;

    public EciesEncoding(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}

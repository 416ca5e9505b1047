package unnamed;

/** Stand-in for ExoPlayer's empty byte array constant (Util.EMPTY_BYTE_ARRAY, ads SDK copy). */
public final class bx7 {
    public static final byte[] b = new byte[0];

    private bx7() {
    }
}

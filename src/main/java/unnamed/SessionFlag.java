package unnamed;

/** The session flags of SessionFlags. */
public enum SessionFlag {
    /** The Plus promo may be shown in this session. */
    PLUS_PROMO
}

package unnamed;

/** Stand-in for the ads SDK's session info of a native load. */
public final class AdSessionInfo {
    public AdUrlMeta urlMeta;
}

package unnamed;

/** Stand-in for the ads SDK's native ad configuration of a loader: its session info and the request's URL metadata. */
public final class SettingsBody {
    private final AdSessionInfo session = new AdSessionInfo();

    public AdSessionInfo sessionInfo() {
        return session;
    }

    public void setUrlMeta(AdUrlMeta urlMeta) {
        session.urlMeta = urlMeta;
    }
}

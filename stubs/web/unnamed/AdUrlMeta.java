package unnamed;

/** Stand-in for the ads SDK's URL metadata of a request (the page the ad shows on). */
public final class AdUrlMeta {
    public final String url;

    public AdUrlMeta(String url) {
        this.url = url;
    }
}

package unnamed;

/**
 * Where the API client sends its requests. The base URL is a setting: the system property
 * {@code galtevia.api.baseUrl} (runs and tests point it at the stand-in server), else the
 * production host.
 */
public final class AppConfig {
    public static final String PROD_BASE = "https://api.forecast.example/";
    public static final String BASE_URL_PROPERTY = "galtevia.api.baseUrl";

    public static volatile AppConfig current = new AppConfig(System.getProperty(BASE_URL_PROPERTY, PROD_BASE));

    /** Ends with '/'; the API paths are relative to it. */
    public final String baseUrl;

    public AppConfig(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    /** The environment the web pages' basic auth is for: "production" on the production host, else "stage". */
    public String getAuthSettings() {
        return PROD_BASE.equals(baseUrl) ? "production" : "stage";
    }
}

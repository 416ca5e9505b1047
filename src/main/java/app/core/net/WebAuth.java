package app.core.net;

import java.util.Locale;

/**
 * The basic auth of the web pages the app opens (help, imprint): user and password are both the
 * name of the API environment the app talks to, and a page gets them only when its URL names that
 * environment (e.g. a stage host). {@link #prepare} sets them before a page's headers are built.
 */
public final class WebAuth {

    /** The user of the page about to load; the production environment until prepared. */
    public static volatile BasicAuth basicAuth = new BasicAuth("production");

    private WebAuth() {
    }

    /** Takes the environment's user for the page at url (a blank environment keeps the last one). */
    public static void prepare(String url, String environment) {
        if (url != null && environment != null && !environment.trim().isEmpty()) {
            basicAuth = new BasicAuth(environment.trim().toLowerCase(Locale.US));
        }
    }

    public static final class BasicAuth {
        private final String user;

        BasicAuth(String user) {
            this.user = user;
        }

        public String getUser() {
            return user;
        }
    }
}

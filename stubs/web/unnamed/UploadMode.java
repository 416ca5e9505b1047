/*
 * Stand-in for the measurement SDK's upload modes (play-services-measurement is not served): to
 * Google Analytics, through a server-side tag manager, or through one from the client.
 */
package unnamed;

public enum UploadMode {
    GOOGLE_ANALYTICS,
    SGTM,
    SGTM_CLIENT
}

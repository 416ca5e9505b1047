/*
 * Stand-in for the ads SDK's signal session of an ad request (play-services-ads is not served):
 * made from its builder; carries the session's mediation configuration.
 */
package unnamed;

public final class SessionInfo {
    public final SessionBuilder builder;
    public MediationConfig mediationConfig;

    public SessionInfo(SessionBuilder builder) {
        this.builder = builder;
    }
}

/*
 * Stand-in for the ads SDK's flags of its ad requests and their reports (play-services-ads is not served): whether
 * a report is made for each kind of request, and which request agents it names. Their defaults are
 * the SDK's when no remote flag service answers: reports off. Read through FlagConfig.
 */
package unnamed;

import com.google.android.gms.ads.internal.AdFlags.Flag;

public final class RequestFlags {
    public static final Flag reportsEnabled = Flag.create("gads:csi:enabled", false);
    public static final Flag standardFlag = Flag.create("gads:csi:standard_formats", false);
    public static final Flag extendedFlag = Flag.create("gads:csi:extended_formats", false);
    public static final Flag singleFlag = Flag.create("gads:csi:app_open", false);
    public static final Flag legacyFlag = Flag.create("gads:csi:legacy_formats", false);
    public static final Flag specialRouteFlag = Flag.create("gads:csi:special_route", false);
    public static final Flag agentPattern = Flag.of("gads:csi:request_agent_pattern", "^$");
    /** The ad units an ad request's configuration applies to (AdRequestInfo). */
    public static final Flag adUnitPattern = Flag.of("gads:ad_unit_pattern", ".*");

    private RequestFlags() {
    }
}

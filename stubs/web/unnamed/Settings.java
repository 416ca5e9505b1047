/*
 * Stand-in for the ads SDK's request settings holder (play-services-ads is not served): one value,
 * copied into each AdRequestInfo.
 */
package unnamed;

public final class Settings {
    public Object value;
}

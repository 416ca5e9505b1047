/*
 * Stand-in for the ads SDK's request settings holder (play-services-ads is not served): one value,
 * copied into each AdRequestInfo.
 */
package unnamed;

public final class Settings {
    /** The ads SDK's flag values, as the network callback (MultiCallback) reaches them from here. */
    public static final ConfigHolder2 instance = ConfigHolder2.instance;

    public Object value;
}

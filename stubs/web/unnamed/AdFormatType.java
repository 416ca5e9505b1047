/*
 * Stand-in for the ads SDK's proto enum of ad formats (play-services-ads is not served); numbered
 * 0 to 10 in declaration order.
 */
package unnamed;

public enum AdFormatType {
    AD_FORMAT_TYPE_UNSPECIFIED,
    BANNER,
    INTERSTITIAL,
    NATIVE_EXPRESS,
    NATIVE_CONTENT,
    NATIVE_APP_INSTALL,
    NATIVE_CUSTOM_TEMPLATE,
    DFP_BANNER,
    DFP_INTERSTITIAL,
    REWARD_BASED_VIDEO_AD,
    BANNER_SEARCH_ADS
}

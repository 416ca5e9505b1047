/*
 * Eight kinds of map item, declared in a fixed ordinal order.
 */
package unnamed;

public enum MapItemType {
    PPL_LABEL,
    COUNTRY_LABEL,
    REGION_LABEL,
    SPOT,
    WEATHERSTATION,
    CLUSTER,
    WEBCAM,
    REPORT;
}

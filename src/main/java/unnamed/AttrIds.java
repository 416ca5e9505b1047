/*
 * Groups integer attribute id arrays as shared constants. emptyAttrIds and fallbackAttrIds are
 * empty, clickAttrIds and primaryAttrIds both contain 16843173, and secondaryAttrIds repeats two
 * ids of paddingAttrIds.
 */
package unnamed;

public abstract class AttrIds {
    public static final int[] primaryAttrIds = {16843173, 16843551, 16844359, 2130968634, 2130969369};
    public static final int[] paddingAttrIds = {2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236};
    public static final int[] emptyAttrIds = new int[0];
    public static final int[] secondaryAttrIds = {2130969235, 2130969236, 2130969238};
    public static final int[] fallbackAttrIds = new int[0];
    public static final int[] clickAttrIds = {16843173, 16844052};
}

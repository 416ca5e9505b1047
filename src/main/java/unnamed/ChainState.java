/*
 * Holds layout state for one chain anchored on a LayoutWidget. The constructor sets only anchor,
 * weight, horizontal (true for any nonzero orientation) and vertical (the passed flag); every
 * other field keeps its Java default until other code fills it.
 */
package unnamed;

import java.util.ArrayList;

public final class ChainState {
    public final LayoutWidget anchor;
    public final boolean horizontal;
    public final boolean vertical;
    public boolean resolvedLeft;
    public boolean resolvedRight;
    public boolean resolvedTop;
    public boolean resolvedBottom;
    public float weight;
    public int visibleCount;
    public ArrayList widgets;
    public int chainIndex;
    public LayoutWidget start;
    public LayoutWidget end;
    public LayoutWidget left;
    public LayoutWidget top;
    public LayoutWidget right;
    public LayoutWidget bottom;

    public ChainState(LayoutWidget anchor, int orientation, boolean isRtl) {
        this.weight = 0.0f;
        this.anchor = anchor;
        this.horizontal = orientation != 0;
        this.vertical = isRtl;
    }
}

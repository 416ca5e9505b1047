/*
 * Immutable pixel insets for a marker icon, with value equality; createDescriptor in
 * MarkerBitmapFactory pulls the icon's clip edges inward by these amounts.
 */
package com.galtevia.map.marker;

import text.StringBuilderUtils;

/**
 * Insets of a marker icon.
 */
public final class MarkerInsets {
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;
    /**
     * Shared all-zero insets, for when no edge is pulled in.
     */
    public static final MarkerInsets EMPTY = new MarkerInsets(0, 0, 0, 0);

    @Override
    public int hashCode() {
        // Mixes the fields in the order left, right, top, bottom, multiplying by 31 at each step;
        // equal insets always hash equal because equals compares the same four fields.
        int result = (Integer.hashCode(left) * 31 + Integer.hashCode(right)) * 31;
        return Integer.hashCode(bottom) + (result + Integer.hashCode(top)) * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Insets(left=");
        sb.append(left);
        sb.append(", right=");
        sb.append(right);
        sb.append(", top=");
        sb.append(top);
        sb.append(", bottom=");
        return StringBuilderUtils.appendAndBuild(sb, bottom, ")");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof MarkerInsets)) {
            return false;
        }
        MarkerInsets other = (MarkerInsets) object;
        if (this.left != other.left) {
            return false;
        } else if (this.right != other.right) {
            return false;
        } else if (this.top != other.top) {
            return false;
        }
        return this.bottom == other.bottom;
    }

    /**
     * The argument order is left, right, top, bottom, unlike Rect's left, top, right, bottom. For
     * a 40 px wide icon, left 4 puts the clip's left edge at -20 + 4 = -16.
     */
    public MarkerInsets(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }
}

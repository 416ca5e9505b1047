/*
 * Holds one immutable popup menu entry: its caption, an optional icon, a checked state, indent and
 * divider flags, and a caller-supplied value of type T. equals, hashCode and toString all cover
 * the same six fields, so items with equal fields compare and hash alike in sets or as map keys.
 */
package com.galtevia.map.menu.popupmenu;

import android.graphics.drawable.Drawable;

import unnamed.ArgumentChecks;
import unnamed.HashCombiner;

public final class PopupMenuItem<T> {
    public static final int $stable = 8;

    private final String caption;
    private final Drawable icon;
    private final boolean isChecked;
    private final boolean hasIndent;
    private final boolean hasLargeDivider;
    private final T value;

    /**
     * There is no hasIndent argument: hasIndent is true unless bit 8 of defaultsMask is set, and
     * hasLargeDivider takes the argument unless bit 16 is set. For example, mask 0 with
     * hasLargeDivider true gives indent true and divider true, while mask 0x18 makes both false.
     */
    public PopupMenuItem(String caption, Drawable icon, boolean isChecked, boolean hasLargeDivider,
                         Object value, int defaultsMask) {
        // Bits 8 and 16 of the defaults mask select the default hasIndent and hasLargeDivider.
        boolean indent = (defaultsMask & 8) == 0;
        boolean largeDivider = (defaultsMask & 0x10) != 0 ? false : hasLargeDivider;
        this.caption = caption;
        this.icon = icon;
        this.isChecked = isChecked;
        this.hasIndent = indent;
        this.hasLargeDivider = largeDivider;
        // The value is stored as given with no type check, so a mismatched value surfaces only
        // where a caller casts it.
        this.value = (T) value;
    }

    public final String getCaption() {
        return this.caption;
    }

    public final boolean getHasIndent() {
        return this.hasIndent;
    }

    public final boolean getHasLargeDivider() {
        return this.hasLargeDivider;
    }

    public final String component1() {
        return this.caption;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    /**
     * Returned as Object, so callers cast it back to their own type.
     */
    public final Object getValue() {
        return this.value;
    }

    /**
     * Compares caption, icon, isChecked, hasIndent, hasLargeDivider and value in that order and
     * returns false at the first difference.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PopupMenuItem)) {
            return false;
        }
        PopupMenuItem item = (PopupMenuItem) other;
        if (!ArgumentChecks.areEqual(caption, item.caption)) {
            return false;
        }
        if (!ArgumentChecks.areEqual(icon, item.icon)) {
            return false;
        }
        if (isChecked != item.isChecked) {
            return false;
        }
        if (hasIndent != item.hasIndent) {
            return false;
        }
        if (hasLargeDivider != item.hasLargeDivider) {
            return false;
        }
        if (!ArgumentChecks.areEqual(value, item.value)) {
            return false;
        }
        return true;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    /**
     * Folds the same six fields that equals compares using 31 as the multiplier, with a null icon
     * or null value counting as 0, so equal items give equal hashes.
     */
    @Override
    public final int hashCode() {
        int result = caption.hashCode() * 31;
        Drawable icon = this.icon;
        int combined = HashCombiner.combineBoolean(HashCombiner.combineBoolean(HashCombiner.combineBoolean(
                (result + (icon == null ? 0 : icon.hashCode())) * 31, 31, isChecked), 31, hasIndent), 31,
                hasLargeDivider);
        T value = this.value;
        return combined + (value != null ? value.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String caption = this.caption;
        Drawable icon = this.icon;
        boolean isChecked = this.isChecked;
        boolean hasIndent = this.hasIndent;
        boolean hasLargeDivider = this.hasLargeDivider;
        T value = this.value;
        return "PopupMenuItem(caption=" + caption + ", icon=" + icon + ", isChecked=" + isChecked + ", hasIndent="
                + hasIndent + ", hasLargeDivider=" + hasLargeDivider + ", value=" + value + ")";
    }
}

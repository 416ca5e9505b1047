/*
 * Builds a pin shortcut row: a clickable, focusable LinearLayout that inflates its own label
 * layout and reads no custom attributes. Changing the activated state swaps the label between a
 * pinned string and a generic pin string. While checkable is set, state_checkable is added to the
 * drawable state so the background drawable can react to it.
 */
package com.galtevia.map.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.studioeleven.galtevia.R;

public final class MapMenuShortcutButton extends LinearLayout {

    public final View inflatedView;

    public final TextView labelTextView;

    public static final int[] checkableDrawableState = {android.R.attr.state_checkable};
    /**
     * Starts true. Change it through setCheckable so that the drawable state is rebuilt.
     */
    public boolean checkable = true;

    public MapMenuShortcutButton(Context context, AttributeSet attrs, int defaultsMask) {
        // Bit 2 of the defaults mask stands for an omitted attribute set.
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);

        this.inflatedView = inflate(context, R.layout.map_menu_shortcut_button, this);
        this.labelTextView = inflatedView.findViewById(R.id.map_menu_shortcut_button_label_text_view);

        setClickable(true);
        setFocusable(true);
    }

    public MapMenuShortcutButton(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    public MapMenuShortcutButton(Context context) {
        this(context, null, 6);
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace)
    {
        // Asks for one extra slot so mergeDrawableStates has room to append state_checkable.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (checkable) {
            mergeDrawableStates(drawableState, checkableDrawableState);
        }
        return drawableState;
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);

        Context context = getContext();
        // The label is set only when the inflated layout has the text view. Activated shows the
        // pinned label, and otherwise the generic pin string is shown.
        if (labelTextView != null) {
            String text = context.getString(activated ?
                    R.string.map_menu_shortcut_button_pinned_label :
                    R.string.generic_pin);
            labelTextView.setText(text);
        }
    }

    public final void setCheckable(boolean checkable) {
        // Skips refreshDrawableState when the value is unchanged, since that would only rebuild
        // the same state.
        if (this.checkable != checkable) {
            this.checkable = checkable;
            refreshDrawableState();
        }
    }
}

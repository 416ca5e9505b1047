/*
 * Builds a horizontal two-icon switch from one of two layouts. Styled attributes choose the
 * layout, the start and end icons, and which side begins active. Clicks on the whole view go to a
 * ClickDispatcher made with this view, while the two listener fields are only stored and read
 * through their accessors here. updateButtonState sets one icon's activated flag and its tint
 * together.
 */
package com.galtevia.spot.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.studioeleven.galtevia.R;

import unnamed.BaseCodec;
import unnamed.ClickDispatcher;
import unnamed.Styleables;

public final class SwitchButton extends LinearLayout {
    public final View root;
    public final ImageView buttonStart;
    public final ImageView buttonEnd;
    public View.OnClickListener buttonStartClickListener;
    public View.OnClickListener buttonEndClickListener;

    public SwitchButton(Context context) {
        // 6 has bit 2 set, so the null attribute set is ignored as well.
        this(context, null, 6);
    }

    public SwitchButton(Context context, AttributeSet attributeSet) {
        // 4 leaves bit 2 clear, so the given attribute set is used; i is never passed on as a
        // default style, since super always gets 0.
        this(context, attributeSet, 4);
    }

    public SwitchButton(Context context, AttributeSet attributeSet, int i) {
        // bit 2 of i means the attribute set was left out
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes((i & 2) != 0 ? null : attributeSet, Styleables.SWITCH_BUTTON);
        // Attribute 0 chooses the borderless layout, and false keeps the bordered one.
        boolean z = obtainStyledAttributes.getBoolean(0, false);
        // With this view as parent, View.inflate attaches the layout and returns the parent, so
        // root is the SwitchButton itself.
        View inflate = View.inflate(context, z ? R.layout.switch_button_borderless : R.layout.switch_button, this);
        this.root = inflate;
        // findViewById gives null when the layout has no such id, which is why both icons are
        // null-checked below.
        this.buttonStart = (ImageView) inflate.findViewById(R.id.button_start);
        this.buttonEnd = (ImageView) inflate.findViewById(R.id.button_end);
        setClickable(true);
        setFocusable(true);
        // 0 is LinearLayout's horizontal orientation.
        setOrientation(0);
        setBackground(BaseCodec.getDrawable(context, R.drawable.background_button_switch));
        ImageView imageView = this.buttonStart;
        if (imageView != null) {
            // The start icon comes from attribute 3 and the end icon from attribute 2. An
            // attribute that is not set gives null, which clears the image.
            imageView.setImageDrawable(obtainStyledAttributes.getDrawable(3));
        }
        ImageView imageView2 = this.buttonEnd;
        if (imageView2 != null) {
            imageView2.setImageDrawable(obtainStyledAttributes.getDrawable(2));
        }
        setOnClickListener(new ClickDispatcher(this, (byte) 26));
        // When attribute 1 is true the end icon starts active; otherwise the start icon does, so
        // exactly one side begins activated.
        if (obtainStyledAttributes.getBoolean(1, false)) {
            updateButtonState(this.buttonStart, false);
            updateButtonState(this.buttonEnd, true);
        } else {
            updateButtonState(this.buttonStart, true);
            updateButtonState(this.buttonEnd, false);
        }
        // Recycled only after the last attribute read, because the TypedArray must not be read
        // once recycled.
        obtainStyledAttributes.recycle();
    }

    // Active buttons are tinted white, inactive ones black.
    public static void updateButtonState(ImageView imageView, boolean z) {
        if (imageView != null) {
            imageView.setActivated(z);
        }
        if (imageView != null) {
            // ColorStateList.valueOf gives one colour for every state, so the tint does not follow
            // the activated flag by itself and is reset here on each change.
            imageView.setImageTintList(ColorStateList.valueOf(z ? -1 : -16777216));
        }
    }

    public final View.OnClickListener getButtonEndClickListener() {
        return this.buttonEndClickListener;
    }

    public final View.OnClickListener getButtonStartClickListener() {
        return this.buttonStartClickListener;
    }

    public final void setButtonEndClickListener(View.OnClickListener onClickListener) {
        this.buttonEndClickListener = onClickListener;
    }

    public final void setButtonStartClickListener(View.OnClickListener onClickListener) {
        this.buttonStartClickListener = onClickListener;
    }
}

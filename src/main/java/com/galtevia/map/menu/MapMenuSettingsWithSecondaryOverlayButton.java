/*
 * Builds a settings row with an extra overlay section: a clickable LinearLayout that inflates a
 * primary icon and label plus a secondary section with its own icon, type label and change text.
 * Attributes come from two styleables, settingsButton for the primary part and
 * settingsWithSecondaryOverlayButton for the secondary part, and both are read in the constructor
 * and then recycled. The secondary section shows only while the view is activated and
 * secondaryLayoutVisible is true. setActivated and setSecondaryLayoutVisible each recompute that
 * pair, so either may be called first. Callers reach the inner views through the getters to fill
 * them or attach listeners.
 */
package com.galtevia.map.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.studioeleven.galtevia.R;

import unnamed.MapMenuStyleables;
import unnamed.ViewUtils;

public final class MapMenuSettingsWithSecondaryOverlayButton extends LinearLayout {
    public final View inflatedView;
    public final ViewGroup primaryLayout;
    public final TextView labelTextView;
    public final ViewGroup secondaryLayout;

    public final ImageView secondaryIconImageView;
    public final TextView secondaryTypeLabelTextView;
    public final TextView secondaryChangeTextView;

    /**
     * The caller's wish for the secondary section. It is ANDed with the activated state and never
     * shows the section on its own.
     */
    public boolean secondaryLayoutVisible;

    public MapMenuSettingsWithSecondaryOverlayButton(Context context, AttributeSet attrs, int defaultsMask) {
        // Bit 2 of the defaults mask stands for an omitted attribute set.
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
        // Cleared so that both obtainStyledAttributes calls use the same null set that super got.
        if ((defaultsMask & 2) != 0) {
            attrs = null;
        }
        // Two arrays from the same attrs with separate index spaces: settingsButton gives the icon
        // at 1 and the label at 2, and the secondary styleable gives the icon at 0 and the type
        // label at 1.
        TypedArray settingsButtonTypedArray = context.obtainStyledAttributes(
                attrs, MapMenuStyleables.settingsButton);
        TypedArray settingsWithSecondaryTypedArray = context.obtainStyledAttributes(
                attrs, MapMenuStyleables.settingsWithSecondaryOverlayButton);


        this.inflatedView =
                inflate(context, R.layout.map_menu_with_secondary_overlay_button, this);

        this.primaryLayout = this.inflatedView.findViewById(R.id.layout_map_menu_button);
        ImageView iconImageView = this.inflatedView.findViewById(R.id.map_menu_settings_button_icon_image_view);
        this.labelTextView = this.inflatedView.findViewById(R.id.map_menu_settings_button_label_text_view);

        this.secondaryLayout = this.inflatedView.findViewById(R.id.layout_map_menu_secondary_button);
        this.secondaryIconImageView = this.inflatedView.findViewById(R.id.imageview_map_menu_secondary_overlay_button);
        this.secondaryTypeLabelTextView = this.inflatedView.findViewById(R.id.textview_map_menu_secondary_overlay_button_type_label);
        this.secondaryChangeTextView = this.inflatedView.findViewById(R.id.textview_map_menu_secondary_overlay_button_change);

        // Starts true, so the first setActivated(true) shows the secondary section unless
        // setSecondaryLayoutVisible(false) came first. The constructor itself does not change that
        // section's visibility.
        this.secondaryLayoutVisible = true;

        setClickable(true);
        this.labelTextView.setTextAppearance(
                isActivated() ?
                        R.style.MapMenuButtonLabel_Activated
                        : R.style.MapMenuButtonLabel);

        if (iconImageView != null) {
            iconImageView.setImageDrawable(settingsButtonTypedArray.getDrawable(1));
        }

        String label = settingsButtonTypedArray.getString(2);
        if (labelTextView != null) {
            labelTextView.setText(label);
        }

        // Unlike the primary views, these are used without null checks, so the inflated layout
        // must contain them.
        secondaryIconImageView.setImageDrawable(
                settingsWithSecondaryTypedArray.getDrawable(0));
        secondaryTypeLabelTextView.setText(
                settingsWithSecondaryTypedArray.getString(1));
        settingsButtonTypedArray.recycle();
        settingsWithSecondaryTypedArray.recycle();
    }

    public MapMenuSettingsWithSecondaryOverlayButton(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    public MapMenuSettingsWithSecondaryOverlayButton(Context context) {
        this(context, null, 6);
    }

    /**
     * The row itself stops being clickable while activated. For example, activated true with
     * secondaryLayoutVisible true shows the secondary section, while activated false hides it
     * whatever the flag says.
     */
    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);

        setClickable(!activated);

        int textAppearance = isActivated() ?
                R.style.MapMenuButtonLabel_Activated :
                R.style.MapMenuButtonLabel;
        this.labelTextView.setTextAppearance(textAppearance);

        boolean secondaryLayoutShouldBeVisible = activated && this.secondaryLayoutVisible;
        ViewUtils.setVisible(secondaryLayout, secondaryLayoutShouldBeVisible);
    }

    public final ViewGroup getPrimaryLayout() {
        return this.primaryLayout;
    }

    public final ViewGroup getSecondaryLayout() {
        return this.secondaryLayout;
    }

    public final ImageView getSecondaryIconImageView() {
        return this.secondaryIconImageView;
    }

    public final TextView getSecondaryTypeLabelTextView() {
        return this.secondaryTypeLabelTextView;
    }

    public final TextView getSecondaryChangeTextView() {
        return this.secondaryChangeTextView;
    }

    /**
     * Stores the flag and applies it at once against the current activated state. For example,
     * visible true on an inactive row still leaves the section hidden until setActivated(true).
     */
    public final void setSecondaryLayoutVisible(boolean visible) {
        this.secondaryLayoutVisible = visible;
        boolean visibilityState = isActivated() && this.secondaryLayoutVisible;
        ViewUtils.setVisible(this.secondaryLayout, visibilityState);
    }
}

/*
 * Builds a map-menu settings row: a horizontal, clickable, focusable LinearLayout that inflates
 * its own icon-and-label layout and fills it from the settingsButton styleable. Its look depends
 * on two flags read once in the constructor and on the view's activated state. The constructor
 * picks the first background and label style, and setActivated picks both again each time the
 * state changes, so the two choices must be kept alike.
 */
package com.galtevia.map.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.studioeleven.galtevia.R;

import unnamed.MapMenuStyleables;

public final class MapMenuSettingsButton extends LinearLayout {
    /**
     * The inflated row layout. It is kept so the child views can be looked up from it.
     */
    public final View inflatedView;

    public final TextView labelTextView;

    /**
     * Read from styleable index 3. When true, the submenu background is used in every state.
     */
    public final boolean isSubmenu;

    /**
     * Read from styleable index 0. It matters only while the view is activated and isSubmenu is
     * false.
     */
    public final boolean isTopRounded;

    /**
     * Calls super first so isActivated() already reports the new state. Submenu wins over the
     * rounded top: with isSubmenu false and isTopRounded true, activated true gives the
     * top-rounded background and activated false gives the plain one.
     */
    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);

        setBackgroundResource(
                this.isSubmenu ? R.drawable.background_map_menu_settings_button_submenu
                        : isTopRounded && isActivated() ?
                                R.drawable.background_map_menu_settings_button_top_rounded
                                : R.drawable.background_map_menu_settings_button);

        int styleRes = isActivated() ?
                R.style.MapMenuButtonLabel_Activated
                : R.style.MapMenuButtonLabel;
        this.labelTextView.setTextAppearance(styleRes);
    }

    /**
     * The shorter constructors pass 4, where bit 2 is clear and attrs are used, or 6, where bit 2
     * is set, attrs are dropped and every attribute takes its default.
     */
    public MapMenuSettingsButton(Context context, AttributeSet attrs, int defaultsMask) {
        // Bit 2 of the defaults mask stands for an omitted attribute set.
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
        // Also clears the local attrs, so obtainStyledAttributes below sees the same null set that
        // super received.
        if ((defaultsMask & 2) != 0) {
            attrs = null;
        }
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, MapMenuStyleables.settingsButton);

        this.inflatedView = inflate(context, R.layout.map_menu_settings_button, this);
        ImageView iconImageView = inflatedView.findViewById(R.id.map_menu_settings_button_icon_image_view);
        this.labelTextView = inflatedView.findViewById(R.id.map_menu_settings_button_label_text_view);
        // Both flags must be read before setBackgroundResource below, which depends on them.
        this.isSubmenu = typedArray.getBoolean(3, false);
        this.isTopRounded = typedArray.getBoolean(0, false);

        setClickable(true);
        setFocusable(true);
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundResource(
                this.isSubmenu ? R.drawable.background_map_menu_settings_button_submenu
                : isTopRounded && isActivated() ?
                        R.drawable.background_map_menu_settings_button_top_rounded
                        : R.drawable.background_map_menu_settings_button);
        this.labelTextView.setTextAppearance(
                isActivated() ?
                        R.style.MapMenuButtonLabel_Activated
                        : R.style.MapMenuButtonLabel);

        // The icon and label are filled only when the inflated layout contains them. An attribute
        // left unset gives a null drawable or null text.
        if (iconImageView != null) {
            iconImageView.setImageDrawable(typedArray.getDrawable(1));
        }
        if (labelTextView != null) {
            labelTextView.setText(typedArray.getString(2));
        }
        // Recycled only after every read, since the array must not be used once recycled.
        typedArray.recycle();
    }

    public MapMenuSettingsButton(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    public MapMenuSettingsButton(Context context) {
        this(context, null, 6);
    }
}

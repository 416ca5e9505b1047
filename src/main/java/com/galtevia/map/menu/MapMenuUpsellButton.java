/*
 * Builds an upsell card for the map menu: a clickable, focusable ConstraintLayout with a fixed
 * background that inflates an icon, title and subtitle and fills them from the upsellButton
 * styleable in its constructor. The two shorter constructors pass 4 or 6 as the defaults mask, and
 * 6 drops attrs so that every view gets its default.
 */
package com.galtevia.map.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.studioeleven.galtevia.R;

import unnamed.MapMenuStyleables;

public final class MapMenuUpsellButton extends ConstraintLayout {
    public final View inflatedView;

    public MapMenuUpsellButton(Context context, AttributeSet attrs, int defaultsMask) {
        // Bit 2 of the defaults mask stands for an omitted attribute set.
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
        // Clears attrs too, so obtainStyledAttributes reads from the same null set that super was
        // given.
        if ((defaultsMask & 2) != 0) {
            attrs = null;
        }
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, MapMenuStyleables.upsellButton);

        this.inflatedView = inflate(context, R.layout.map_menu_upsell_button, this);
        ImageView iconImageView = inflatedView.findViewById(R.id.map_menu_upsell_button_icon_image_view);
        TextView titleTextView = inflatedView.findViewById(R.id.map_menu_upsell_button_title_text_view);
        TextView subtitleTextView = inflatedView.findViewById(R.id.map_menu_upsell_button_subtitle_text_view);

        setClickable(true);
        setFocusable(true);
        setBackgroundResource(R.drawable.background_map_menu_upsell_button);

        // Each view is filled only when the inflated layout contains it, and an attribute left
        // unset yields null.
        if (iconImageView != null) {
            iconImageView.setImageDrawable(typedArray.getDrawable(0));
        }
        // The title comes from index 2 and the subtitle from index 1, so the styleable order is
        // not the order of the views.
        if (titleTextView != null) {
            titleTextView.setText(typedArray.getString(2));
        }
        if (subtitleTextView != null) {
            subtitleTextView.setText(typedArray.getString(1));
        }
        typedArray.recycle();
    }

    public MapMenuUpsellButton(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    public MapMenuUpsellButton(Context context) {
        this(context, null, 6);
    }
}

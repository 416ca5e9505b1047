/*
 * Upsell panel that reads its styled attributes once in the constructor and inflates a compact or
 * full layout into itself. It then fills the title, description, main button and link button from
 * those attributes. Only the full layout gets an image, and the link button is hidden when its
 * text is absent or empty. The getters look each child up by id on every call.
 */
package com.galtevia.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.studioeleven.galtevia.R;

public final class UpsellContentView extends ConstraintLayout {
	// Bit 2 of defaultsMask drops the given attributes; the default style is always 0
	public UpsellContentView(

		Context context,
		AttributeSet attrs,
		int defaultsMask
	) {
		super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
		if ((defaultsMask & 2) != 0) {
			attrs = null;
		}

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UpsellContentView, 0, 0);
		// Attribute index 1 picks the compact layout, and the image from index 4 is set only in
		// the full one.
		if (typedArray.getBoolean(1, false)) {
			View.inflate(context, R.layout.upsell_content_view_compact, this);
		} else {
			View.inflate(context, R.layout.upsell_content_view, this);
			ImageView imageView = (ImageView) findViewById(R.id.imageview_upsell_view);
			imageView.setImageDrawable(typedArray.getDrawable(4));
		}

		String string = typedArray.getString(5);
		getTitle().setText(string);

		((TextView) findViewById(R.id.textview_description_upsell_view)).setText(typedArray.getString(2));
		getButton().setText(typedArray.getString(0));

		String string2 = typedArray.getString(3);
		Button buttonLink = getLinkButton();
		buttonLink.setText(string2);
		// A null link text is treated as empty, so the button becomes GONE; otherwise it is made
		// visible (0).
		if (string2 == null) {
			string2 = "";
		}
		buttonLink.setVisibility(string2.length() == 0 ? View.GONE : 0);

		// Recycling comes after the last read, and the TypedArray must not be touched afterwards.
		typedArray.recycle();
	}

	public UpsellContentView(
		Context context,
		AttributeSet attrs
	) {
		this(context, attrs, 4);
	}

	public UpsellContentView(
		Context context
	) {
		// 6 has bit 2 set, so no attributes are read, whereas the two-argument form passes 4,
		// which keeps them.
		this(context, null, 6);
	}

	public final Button getButton() {
		View view = findViewById(R.id.button_upsell_view);
		view.getClass();
		return (Button) view;
	}

	public final Button getLinkButton() {
		View view = findViewById(R.id.button_link_upsell_view);
		view.getClass();
		return (Button) view;
	}

	public final TextView getTitle() {
		View view = findViewById(R.id.textview_title_upsell_view);
		view.getClass();
		return (TextView) view;
	}
}

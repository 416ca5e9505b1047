/*
 * Fills one warning row from a WarningRowItem. The warning's label sets the row tint, the symbol
 * background level and the icon tint, and its hazard type sets the icon level. Its validity
 * window, headline, description, instructions and sent time fill the text views. Views are found
 * once in the constructor and reused on every bind, and the DateFormat passed in formats each
 * timestamp.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.studioeleven.galtevia.R;

import com.galtevia.data.Label;
import com.galtevia.data.WeatherWarningEntry;

import java.text.DateFormat;

import kotlin.text.StringsKt;

/**
 * Row holder for one weather warning. bind expects a WarningRowItem; any other ByteEnumBase makes
 * the cast throw ClassCastException.
 */
public final class WarningViewHolder extends ItemViewHolder {
    public final RelativeLayout warningSymbolLayout;
    public final TextView headlineView;
    public final TextView durationView;
    public final TextView descriptionHeadlineView;
    public final TextView descriptionBodyView;
    public final TextView instructionsHeadlineView;
    public final TextView instructionsBodyView;
    public final TextView sentBodyView;
    public final DateFormat dateFormat;

    public WarningViewHolder(View view, DateFormat dateFormat) {
        super(view);
        this.dateFormat = dateFormat;
        warningSymbolLayout = (RelativeLayout) view.findViewById(R.id.layout_warning_symbol);
        headlineView = (TextView) view.findViewById(R.id.text_view_headline);
        durationView = (TextView) view.findViewById(R.id.text_view_duration);
        descriptionHeadlineView = (TextView) view.findViewById(R.id.text_view_description_headline);
        descriptionBodyView = (TextView) view.findViewById(R.id.text_view_description_body);
        instructionsHeadlineView = (TextView) view.findViewById(R.id.text_view_instructions_headline);
        instructionsBodyView = (TextView) view.findViewById(R.id.text_view_instructions_body);
        sentBodyView = (TextView) view.findViewById(R.id.text_view_sent_body);
    }

    @Override
    public final void bind(ByteEnumBase data) {
        WarningRowItem entry = (WarningRowItem) data;
        WeatherWarningEntry warning = entry.warning;
        Label warningLevel = warning.getLabel();
        String instructionsText = warning.getInstructions();
        String descriptionText = warning.getDescription();
        // Only the end time may be null; whether it is decides which duration text appears below.
        Long endTime = warning.getValidTo();
        long startTime = warning.getValidFrom();
        View itemView = this.itemView;
        int backgroundLevel;
        // The mapping follows Label declaration order: ordinals 1 to 3 keep their number
        // and anything else, ordinal 0 included, becomes level 0. Reordering the enum constants
        // changes the symbol shown.
        switch (warningLevel.ordinal()) {
            case 1:
                backgroundLevel = 1;
                break;
            case 2:
                backgroundLevel = 2;
                break;
            case 3:
                backgroundLevel = 3;
                break;
            default:
                backgroundLevel = 0;
                break;
        }
        RelativeLayout warningSymbolView = this.warningSymbolLayout;
        int iconLevel = warning.getHazardType().toImageLevel();
        int color;
        // Same ordinal rule as above, so levels 1 to 3 get their own color and any other ordinal
        // gets the level-0 color.
        switch (warningLevel.ordinal()) {
            case 1:
                color = R.color.warning_level_1;
                break;
            case 2:
                color = R.color.warning_level_2;
                break;
            case 3:
                color = R.color.warning_level_3;
                break;
            default:
                color = R.color.warning_level_0;
                break;
        }
        // The whole row, not just the symbol, takes the level color as its background tint.
        itemView.setBackgroundTintList(ColorStateList.valueOf(itemView.getContext().getColor(color)));
        ImageView symbolBackground = warningSymbolView.findViewById(R.id.warning_symbol_background);
        symbolBackground.setImageLevel(backgroundLevel);
        ImageView symbolIcon = warningSymbolView.findViewById(R.id.warning_hazard_icon);
        symbolIcon.setImageLevel(iconLevel);
        // Only Label.RED gets a white icon; every other label, the level-0 default included, gets
        // black.
        symbolIcon.setImageTintList(ColorStateList.valueOf(warningLevel == Label.RED ? Color.WHITE : Color.BLACK));
        // Over a non-zero background level the icon moves down 2 dp using the system density, so 6
        // pixels at density 3.0; at level 0 it stays in place.
        symbolIcon.setTranslationY(backgroundLevel == 0 ? 0 : 2 * Resources.getSystem().getDisplayMetrics().density);
        headlineView.setText(warning.getHeadline());
        DateFormat dateFormatter = dateFormat;
        String durationText;
        // With an end time, a from-to range is shown. With none and a start at or before the
        // item's now, "until further notice" is shown. With none and a later start, only the start
        // appears: a start at 10:00, no end and now at 09:00 give that last form.
        if (endTime != null)
            durationText = durationView.getContext().getString(
                    R.string.weather_warning_in_effect_from_to,
                    dateFormatter.format(startTime),
                    dateFormatter.format(endTime)
            );
        else if (startTime <= entry.now)
            durationText = durationView.getContext().getString(R.string.weather_warning_in_effect_until_further_notice);
        else
            durationText = durationView.getContext().getString(R.string.weather_warning_in_effect_from, dateFormatter.format(startTime));
        durationView.setText(durationText);
        descriptionBodyView.setText(descriptionText);
        instructionsBodyView.setText(instructionsText);
        int visibility;
        // Empty or whitespace-only text hides its headline and body just as null does; the body
        // text was already set, so the hidden view still holds it.
        if (descriptionText != null && !StringsKt.isBlank(descriptionText))
            visibility = View.VISIBLE;
        else
            visibility = View.GONE;
        descriptionHeadlineView.setVisibility(visibility);
        descriptionBodyView.setVisibility(visibility);
        // The same variable is recomputed here for the instructions pair alone.
        if (instructionsText != null && !StringsKt.isBlank(instructionsText))
            visibility = View.VISIBLE;
        else
            visibility = View.GONE;
        instructionsHeadlineView.setVisibility(visibility);
        instructionsBodyView.setVisibility(visibility);
        // The send time is always shown, whatever the other fields hold.
        sentBodyView.setText(dateFormatter.format(warning.getSent()));
    }
}

package unnamed;

import android.view.View;
import android.widget.TextView;

import com.galtevia.windalertconfig.WindSectionSelector;

/**
 * A row of the wind alert list (WindAlertConfigAdapter): spot name, forecast model, speed range,
 * wind directions, play/pause button, drag handle, delete button and paused label. The info row
 * after the last alert leaves every field null.
 */
public final class AlertConfigViewHolder extends RecyclerViewHolderBase {
    public TextView label;
    public TextView sublabel1;
    public TextView sublabel2;
    public View playPauseButton;
    public View grabSign;
    public View deleteButton;
    public View pausedLabel;
    public WindSectionSelector windSectionSelector;

    public AlertConfigViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Fills a warning-source card from the WeatherWarningSummary in a WarningItem. The constructor
 * looks up the four text views once. bind joins senders and providers with commas into labelled
 * strings whose label is bold, hiding either line when its joined text is blank. It joins the
 * disclaimers with blank lines and shows headline and body together only when that text is not
 * blank.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.studioeleven.galtevia.R;
import com.galtevia.data.WeatherWarningSummary;

import kotlin.text.StringsKt;

public final class WeatherWarningViewHolder extends ItemViewHolder {

    public final TextView sender;
    public final TextView provider;
    public final TextView disclaimerHeadline;
    public final TextView disclaimerBody;

    public WeatherWarningViewHolder(View v) {
        super(v);
        // The layout must supply each of these ids as a TextView for the casts and the later calls
        // in bind to succeed.
        View findViewById = v.findViewById(R.id.text_view_sender);
        this.sender = (TextView) findViewById;
        View findViewById2 = v.findViewById(R.id.text_view_provider);
        this.provider = (TextView) findViewById2;
        View findViewById3 = v.findViewById(R.id.text_view_disclaimer_headline);
        this.disclaimerHeadline = (TextView) findViewById3;
        View findViewById4 = v.findViewById(R.id.text_view_disclaimer_body);
        this.disclaimerBody = (TextView) findViewById4;
    }

    @Override
    public final void bind(ByteEnumBase warningItem) {
        // Any item that is not a WarningItem fails this cast with ClassCastException.
        WeatherWarningSummary summary = ((WarningItem) warningItem).summary;

        String sender = TextUtils.join(", ", summary.getSenders());
        // True when the joined senders are empty or only whitespace, which hides the view.
        boolean disclaimerVisibility = StringsKt.isBlank(sender);
        // 8 is View.GONE and 0 is View.VISIBLE; the text below is set even when the view is
        // hidden.
        this.sender.setVisibility(disclaimerVisibility ? 8 : 0);
        SpannableString string = new SpannableString(this.itemView.getContext().getString(R.string.weather_warning_source_info_sender_label_android, sender));
        // Bold the label up to and including the colon.
        string.setSpan(new StyleSpan(Typeface.BOLD), 0, TextUtils.indexOf(string, ':') + 1, 33);
        this.sender.setText(string);

        String provider = TextUtils.join(", ", summary.getProviders());
        boolean disclaimerVisibility2 = StringsKt.isBlank(provider);
        this.provider.setVisibility(disclaimerVisibility2 ? 8 : 0);
        SpannableString string2 = new SpannableString(this.itemView.getContext().getString(R.string.weather_warning_source_info_provider_label_android, provider));
        string2.setSpan(new StyleSpan(Typeface.BOLD), 0, TextUtils.indexOf(string2, ':') + 1, 33);
        this.provider.setText(string2);

        // Two newlines between entries leave a blank line between disclaimers.
        this.disclaimerBody.setText(TextUtils.join("\n\n", summary.getDisclaimers()));
        boolean disclaimerVisibility3;
        // Visibility is judged from the text read back from the view, and a null text counts as
        // blank.
        CharSequence text = this.disclaimerBody.getText();
        if (text == null) {
            disclaimerVisibility3 = true;
        } else {
            disclaimerVisibility3 = StringsKt.isBlank(text);
        }
        // After the inversion, true means there is disclaimer text to show.
        disclaimerVisibility3 = !disclaimerVisibility3;
        // The headline follows the body, so an empty disclaimer list hides both.
        this.disclaimerHeadline.setVisibility(disclaimerVisibility3 ? 0 : 8);
        this.disclaimerBody.setVisibility(disclaimerVisibility3 ? 0 : 8);
    }
}

package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtevia.data.WeatherData;
import com.galtevia.units.CloudCover;
import com.galtevia.units.PrecipitationUnit;

/**
 * Shows an hour's cloud cover and precipitation. The images are level lists: the cloud image's
 * level is the cover in percent, the precipitation image's level the amount in tenths of a mm
 * (0 when dry). Unknown values hide the image. With CloudCover.PERCENT and a cloud text view the
 * cover is written as text instead of the image; the precipitation text gets the amount in the
 * chosen unit's label.
 */
public final class WeatherIconBinder {
    private WeatherIconBinder() {
    }

    public static void bindWeatherIcons(ImageView cloudImage, TextView cloudText, ImageView precipitationImage,
                                        boolean showPrecipitationText, TextView precipitationText,
                                        CloudCover cloudCover, PrecipitationUnit precipitationUnit,
                                        String[] precipitationLabels, boolean daytime, boolean large,
                                        WeatherData hour) {
        int cover = hour.getCloudCover();
        boolean coverKnown = cover != WeatherData.CLOUDCOVER_UNKNOWN;
        boolean asText = cloudCover == CloudCover.PERCENT && cloudText != null;
        if (asText) {
            cloudText.setText(coverKnown ? cover + "%" : "");
            cloudImage.setVisibility(View.GONE);
        } else {
            cloudImage.setVisibility(coverKnown ? View.VISIBLE : View.INVISIBLE);
            if (coverKnown) {
                // night hours take the levels above 100
                cloudImage.setImageLevel(daytime ? cover : cover + 1000);
            }
        }
        float amount = hour.getPrecipitation();
        boolean known = !Float.isNaN(amount);
        precipitationImage.setVisibility(known && amount > 0f ? View.VISIBLE : View.INVISIBLE);
        if (known) {
            precipitationImage.setImageLevel(Math.round(amount * 10f));
        }
        if (showPrecipitationText && precipitationText != null) {
            String label = precipitationLabels.length > precipitationUnit.ordinal()
                    ? precipitationLabels[precipitationUnit.ordinal()] : "";
            precipitationText.setText(known && amount > 0f ? String.format(java.util.Locale.getDefault(), "%.1f\u200a%s", precipitationUnit.fromMM(amount), label) : "");
        }
    }
}

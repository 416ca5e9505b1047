/*
 * Builds a horizontal strip with one text cell per calendar day covered by a forecast, each
 * showing the date and weekday and sized at 6 dp per forecast hour. setupTimeline walks the
 * forecast's horizons from getStartHorizon through getNextHorizon until the time stops changing,
 * closing a cell each time the day changes; the summed pixel width is kept for getSliderWidth.
 */
package com.galtevia.forecast.map.horizoncontrol;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;

import com.studioeleven.galtevia.R;
import com.galtevia.util.DipUtils;
import com.galtevia.data.ForecastModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@SuppressLint("ViewConstructor")
public final class TimeViewSlider extends LinearLayoutCompat {
    private static final int HORIZON_WIDTH_PER_HOUR = 6;
    private int width;

    public TimeViewSlider(Context context,
                          @NonNull ForecastModel forecast,
                          @Nullable TimeZone timezone) {
        super(context);
        setupTimeline(forecast, timezone);
    }

    public int getSliderWidth() {
        return width;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    void setupTimeline(@NonNull ForecastModel forecast, @Nullable TimeZone timezone) {
        setOrientation(HORIZONTAL);
        setBaselineAligned(false);

        removeAllViews();

        // From API 18 the day-month pattern is reordered to suit the locale; older versions use it
        // exactly as given.
        String pattern = Build.VERSION.SDK_INT >= 18
                ? DateFormat.getBestDateTimePattern(Locale.getDefault(), "d MMM")
                : "d MMM";
        SimpleDateFormat sdfDate = new SimpleDateFormat(pattern, Locale.getDefault());
        // Despite its name this formats the full weekday name.
        SimpleDateFormat sdfTime = new SimpleDateFormat("EEEE", Locale.getDefault());

        Calendar calendar = Calendar.getInstance();
        // Without a timezone, both the shown dates and the day changes follow the device's default
        // zone.
        if (timezone != null) {
            calendar.setTimeZone(timezone);
            sdfDate.setTimeZone(timezone);
            sdfTime.setTimeZone(timezone);
        }

        long prevTime;
        long currentTime = forecast.getStartHorizon();

        calendar.setTimeInMillis(currentTime);
        int hour   = calendar.get(Calendar.HOUR_OF_DAY);
        // -10 matches no day of the year, so the first horizon always opens a cell.
        int lastDay = -10;
        TimeCell cell = null;
        width = 0;
        int currentDay;
        int addWidth;

        do {
            calendar.setTimeInMillis(currentTime);
            currentDay = calendar.get(Calendar.DAY_OF_YEAR);

            if (currentDay != lastDay) {
                if (cell != null) {
                    // The first day counts only the hours from the start horizon to midnight,
                    // later days all 24: a start at 15:00 gives 9 × 6 = 54 dp, then 144 dp for
                    // each full day.
                    addWidth = (int) DipUtils.dpToPixels((24 - hour) * HORIZON_WIDTH_PER_HOUR);
                    width += addWidth;
                    cell.setLayoutParams(new LayoutParams(addWidth, LayoutParams.MATCH_PARENT));

                    addView(cell);
                    // Cells closed inside the loop get a left border only; the last cell gets both
                    // left and right borders.
                    cell.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.background_timecell_borderleft));
                    hour = 0;
                }

                String dateText = sdfDate.format(new Date(currentTime));
                String timeText = sdfTime.format(new Date(currentTime));
                cell = new TimeCell(getContext(), dateText, timeText);

            }

            prevTime = currentTime;
            // The loop ends when getNextHorizon returns the time it was given, so that time is
            // taken as the last horizon.
            currentTime = forecast.getNextHorizon(currentTime);
            lastDay = currentDay;

        } while (currentTime != prevTime);

        // The last day spans from midnight, or from the start hour if the forecast stays within
        // one day, to the last horizon's hour: ending at 12:00 gives 72 dp. One extra dp makes
        // room for the right border but is not counted in width.
        if (cell != null) {
            calendar.setTimeInMillis(prevTime);
            addWidth = (int) DipUtils.dpToPixels((calendar.get(Calendar.HOUR_OF_DAY) - hour) * HORIZON_WIDTH_PER_HOUR);
            width += addWidth;
            cell.setLayoutParams(new LayoutParams((int)(addWidth + DipUtils.dpToPixels(1)), LayoutParams.MATCH_PARENT));

            addView(cell);
            cell.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.background_timecell_borderleftright));
        }
    }

    /**
     * A day cell of the time slider showing date and weekday
     */
    private static final class TimeCell extends AppCompatTextView {
        private static final int TEXT_PADDING_DP = 8;

        /**
         * Constructor of the time cell view.
         *
         * @param context the base context
         * @param dateText the date text to display (e.g. "12 Jun")
         * @param timeText the weekday text to display (e.g. "Monday")
         */
        public TimeCell(Context context, @NonNull String dateText, @NonNull String timeText) {
            super(context);
            setup(dateText, timeText);
        }

        @SuppressLint("SetTextI18n")
        private void setup(@NonNull String dateText, @NonNull String timeText) {
            setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            setSingleLine(false);
            setLines(2);
            setMinLines(2);
            setLineSpacing(0, 1.2f);

            // From API 21 the left inset comes from padding; older versions indent each line with
            // two spaces instead.
            if (Build.VERSION.SDK_INT >= 21) {
                setPadding((int) DipUtils.dpToPixels(TEXT_PADDING_DP), 0, 0, 0);
                setText(dateText + "\n" + timeText);
            } else {
                setText("  " + dateText + "\n  " + timeText);
            }

            setTextColor(0xFF000000);
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }

}

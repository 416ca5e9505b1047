/*
 * Lays out a horizontal timeline with one two-line text cell per calendar day of a model's
 * horizon, plus a thin marker at the current time. The range is padded by a day on each side.
 * positionForTime maps a time linearly onto that range, and getSliderWidth sets the total width at
 * 6 dp per whole hour, so cells and marker are all placed through rangeStart and rangeEnd.
 * setupTimeline runs from the constructor and ends by placing the marker.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;

import com.studioeleven.galtevia.R;
import com.galtevia.data.NorteVioModelData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.text.StringsKt;

public final class TimeSliderView extends FrameLayout
{
    public View nowIndicator;
    public long rangeEnd;
    public long rangeStart;
    public final TimeZone timeZone;
    public long lastUpdateMillis;

    public TimeSliderView(Context context, NorteVioModelData norteVioModelData, TimeZone timeZone) {
        super(context);
        this.timeZone = timeZone;
        setupTimeline(norteVioModelData);
    }

    private final void setupTimeline(NorteVioModelData norteVioModelData) {
        // Reset to 0 so the updateNowIndicator call at the end is not throttled.
        this.lastUpdateMillis = 0;
        long maxDateMs = norteVioModelData.getEndHorizon();
        // A day (86400000 ms) of padding on each side keeps every cell boundary inside the range,
        // so positionForTime does not return -1 for them.
        this.rangeStart = norteVioModelData.getStartHorizon() - 86400000;
        this.rangeEnd = maxDateMs + 86400000;
        this.removeAllViews();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(this.timeZone);
        long cellStartMs = norteVioModelData.getStartHorizon();
        // The first cell starts at the horizon start, which may fall mid-day. Each later cell
        // starts at the next local midnight that the body leaves in calendar, and the loop stops
        // once that reaches maxDateMs.
        for (calendar.setTimeInMillis(cellStartMs); cellStartMs < maxDateMs; cellStartMs = calendar.getTimeInMillis()) {
            calendar.setTimeInMillis(cellStartMs);
            StringBuilder builder = new StringBuilder(32);
            builder.append("\n                ");
            // Labels use timeZone and the device default locale, matching the day boundaries
            // below.
            Locale locale = Locale.getDefault();
            String pattern = DateFormat.getBestDateTimePattern(locale, "ddMM");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);
            simpleDateFormat.setTimeZone(this.timeZone);
            String formatted = simpleDateFormat.format(cellStartMs);
            builder.append(formatted);
            builder.append("\n                ");
            // "EEEE" is the full weekday name ("cccc", its standalone form, is unknown to the JVM's
            // SimpleDateFormat that runs the app under Robolectric).
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("EEEE", Locale.getDefault());
            simpleDateFormat2.setTimeZone(this.timeZone);
            String timespanName = simpleDateFormat2.format(cellStartMs);
            builder.append(timespanName);
            builder.append("\n                ");
            // trimIndent drops the blank first and last lines and the shared indent, leaving
            // exactly two lines: the date, then the weekday.
            String timeLabels = StringsKt.trimIndent(builder.toString());
            calendar.setTimeInMillis(cellStartMs);
            // Calendar fields 5, 11, 12, 13 and 14 are DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND
            // and MILLISECOND, so this moves to the next midnight in timeZone.
            calendar.add(5, 1);
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            long tomorrowStartMs = calendar.getTimeInMillis();
            long cellEndMs = Math.min(tomorrowStartMs, maxDateMs);
            // isLastCell is 1 only when the next midnight reaches maxDateMs and the cell is cut
            // there; that cell gets borders on both sides.
            int isLastCell = cellEndMs < maxDateMs ? 0 : 1;
            // cellWidth holds the cell's start pixel, not its width; the width is cellEndPx -
            // cellWidth.
            int cellWidth = this.positionForTime(cellStartMs);
            int cellEndPx = this.positionForTime(cellEndMs);
            if (cellWidth != -1 && cellEndPx != -1) {
                Context context = Objects.requireNonNull(this.getContext());
                TimeCellTextView cell = new TimeCellTextView(context, null);
                cell.setGravity(0x13);
                cell.setSingleLine(false);
                cell.setLines(2);
                cell.setMinLines(2);
                cell.setLineSpacing(0.0F, 1.2F);
                cell.setPadding((int) (Resources.getSystem().getDisplayMetrics().density * 8), 0, 0, 0);
                cell.setEllipsize(TextUtils.TruncateAt.END);
                cell.setText(timeLabels);
                cell.setTextAppearance(R.style.TimeSliderText);
                if (isLastCell != 0) {
                    cell.setBackground(this.getContext().getDrawable(R.drawable.background_timecell_borderleftright));
                } else {
                    cell.setBackground(this.getContext().getDrawable(R.drawable.background_timecell_borderleft));
                }
                LayoutParams layoutParams = new LayoutParams(cellEndPx - cellWidth, -1);
                layoutParams.leftMargin = cellWidth;
                cell.setLayoutParams(layoutParams);
                this.addView(cell);
            }
        }
        this.updateNowIndicator();
    }

    public final int positionForTime(long timeMs) {
        long rangeStart = this.rangeStart;
        long rangeEnd = this.rangeEnd;
        if (timeMs > rangeEnd) return -1;
        if (rangeStart > timeMs) return -1;
        long rangeMs = rangeEnd - rangeStart;
        if (rangeMs == 0) return -1;
        // Example: a 72-hour range at density 2 is 864 px wide, so a time 36 hours after
        // rangeStart maps to 864 * 36 / 72 = 432. The product is computed in long.
        return (int) (this.getSliderWidth() * (timeMs - rangeStart) / rangeMs);
    }

    public final void updateNowIndicator() {
        long now = System.currentTimeMillis();
        // Calls within 120000 ms (two minutes) of the last move return early. lastUpdateMillis
        // changes only after a move.
        if (now - this.lastUpdateMillis <= 120000) return;
        int indicatorPosition = this.positionForTime(now);
        if (indicatorPosition == -1) return;
        if (this.nowIndicator == null) {
            Context context = this.getContext();
            View indicator = new View(context);
            this.nowIndicator = indicator;
            indicator.setBackgroundColor(this.getResources().getColor(R.color.accent_middle));
            this.addView(this.nowIndicator, 0);
        }
        float dp = 3;
        float px = dp * Resources.getSystem().getDisplayMetrics().density;
        LayoutParams layoutParams = new LayoutParams((int) px, -1);
        // The 3 dp marker is centred on the position: at density 2 it is 6 px wide, so position
        // 432 gives leftMargin 429.
        layoutParams.leftMargin = (int) (indicatorPosition - px / 2.0f);
        View indicator = this.nowIndicator;
        if (indicator != null) {
            indicator.setLayoutParams(layoutParams);
        }
        this.lastUpdateMillis = now;
    }

    public final int getSliderWidth() {
        long rangeStart = this.rangeEnd - this.rangeStart;
        // Whole hours only: the division is done on longs.
        float hours = (float) (rangeStart / 3600000);
        float px = 6 * Resources.getSystem().getDisplayMetrics().density;
        // Example: a 49.5-hour range counts as 49 hours, so at density 2 the width is 49 * 12 =
        // 588 px.
        return (int) (hours * px);
    }
}

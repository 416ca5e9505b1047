/*
 * Draws an hourly wind bar chart for a forecast, split into day sections, and turns taps into day
 * selections. All drawing state lives in the WindPreviewPainter held in renderer: the paints, the
 * offscreen bitmap, the forecast, the active and previously selected day, and the forceDraw flag.
 * onDraw paints into that bitmap. Unless forceDraw is set, it repaints only the active and
 * previously selected days and keeps every other pixel. setSpot must run first, because every
 * other method does nothing while renderer is null. A tap goes through selectDay and is then
 * published to the listener's view model.
 */
package com.galtevia.spot.view.windpreview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galtevia.data.ForecastData;
import com.galtevia.data.Spot;
import com.galtevia.spot.FragmentSpotForecastList;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import unnamed.ArgumentChecks;
import unnamed.DayIndexer;
import unnamed.DaySelection;
import com.galtevia.data.WeatherData;
import unnamed.NorteVioFunctions;
import unnamed.ForecastSource;
import unnamed.ForecastViewModel;
import unnamed.WindPreviewListener;
import unnamed.WindPreviewPainter;

/**
 * View, das {@link WindPreviewPainter} anzeigt.
 */
public final class WindPreviewView extends View {
    /**
     * Holds all drawing and selection state. It stays null until setSpot runs, and while it is
     * null drawing, tap handling and every setter do nothing.
     */
    public WindPreviewPainter renderer;
    /**
     * Must be a FragmentSpotForecastList, because onTouchEvent casts it to that class to reach its
     * view model.
     */
    public WindPreviewListener listener;

    public WindPreviewView(Context context) {
        super(context);
    }

    public WindPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        WindPreviewPainter painter = renderer;
        if (painter == null) return;
        int width = getWidth();
        int height = getHeight();
        Paint gustPaint = painter.gustPaint;
        Paint barPaint = painter.barPaint;
        float topPadding = painter.topPadding;
        Paint backgroundPaint = painter.backgroundPaint;
        DayIndexer dayIndexer = painter.dayIndexer;
        // Zero-size layouts return here, before Bitmap.createBitmap, which rejects dimensions that
        // are not positive.
        if (width <= 0 || height <= 0) return;

        Bitmap cached = painter.bitmap;
        // A missing or wrongly sized buffer is replaced. The new one is blank, so forceDraw makes
        // this pass paint every day.
        if (cached == null || cached.getWidth() != width || cached.getHeight() != height) {
            painter.forceDraw = true;
            Bitmap bitmap;
            try {
                // ARGB_8888 takes four bytes per pixel, so 1080 x 200 px needs 864,000 bytes.
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                // Without a buffer the preview is drawn directly onto the view's canvas
                bitmap = null;
            }
            // If allocation failed, null is stored here, so the next draw tries to allocate again.
            painter.bitmap = bitmap;
        }
        Bitmap buffer = painter.bitmap;
        Canvas target;
        if (buffer != null) {
            // Only a forced pass clears the buffer. A partial pass relies on the untouched days
            // keeping their old pixels.
            if (painter.forceDraw) {
                buffer.eraseColor(backgroundPaint.getColor());
            }
            target = new Canvas(buffer);
        } else {
            // The view canvas keeps nothing from earlier frames, so without a buffer every day is
            // drawn on every pass.
            painter.forceDraw = true;
            target = canvas;
        }

        ForecastData forecast = painter.forecast;
        if (forecast != null) {
            // Records the drawn width, which getDayOfYearFromX uses to scale a tap's x back to an
            // item.
            painter.lastIndex = width;
            ArrayList<WeatherData> items = painter.getVisibleItems();
            int itemCount = items.size();
            ArrayList<Integer> days = new ArrayList<>();
            int previousDay = -1;
            // Counts runs of consecutive items that share a day of year, so dayCount - 1 is the
            // number of gaps between days.
            for (WeatherData hour : painter.getVisibleItems()) {
                int day = dayIndexer.getDayOfYear(hour.getDateUTC());
                if (day != previousDay) {
                    days.add(day);
                    previousDay = day;
                }
            }
            int dayCount = days.size();
            float viewWidth = width;
            // The day gaps are taken off first and the rest is shared by all items. For example,
            // width 1000, spacing 8, 3 days and 72 items give (1000 - 16) / 72 ≈ 13.67 px per bar.
            // With no items the float division gives infinity and no bars are drawn.
            float barWidth = (viewWidth - WindPreviewPainter.getDaySpacing() * (dayCount - 1)) / itemCount;
            float density = Resources.getSystem().getDisplayMetrics().density;
            // The marker diameter is the bar width capped at 6 dp. With density 2 and a 13.67 px
            // bar, the radius is min(13.67, 12) / 2 = 6 px.
            float markerRadius = Math.min(barWidth, density * 6.0f) / 2.0f;
            float viewHeight = height;
            // Bars get the height left after the top padding, the marker diameter and a 2 dp gap
            // above and below the marker. With padding 20, density 2 and radius 6 that is 200 - 20
            // - 4 - 12 - 4 = 160 px.
            float maxBarHeight = viewHeight - topPadding - density * 2.0f - markerRadius * 2.0f - density * 2.0f;

            // Wind bars, gust lines and markers; unchanged days are only redrawn when forced
            int lastDay = -1;
            // The 1-based number of the current day run. Each earlier day adds one spacing to a
            // bar's left edge.
            int dayNumber = 0;
            for (int index = 0; index < itemCount; index++) {
                WeatherData hour = items.get(index);
                long timestamp = hour.getDateUTC();
                Float windSpeed = hour.getWindSpeed();
                Float gustSpeed = hour.getGustsSpeed();
                int day = dayIndexer.getDayOfYear(timestamp);
                if (day != lastDay) {
                    dayNumber++;
                    lastDay = day;
                }
                // For example, item 30, in the second day, with spacing 8 and 13.67 px bars starts
                // at 8 + 30 * 13.67 ≈ 418.1 px.
                float left = WindPreviewPainter.getDaySpacing() * (dayNumber - 1) + index * barWidth;
                // Without forceDraw only the newly active day and the previously selected one are
                // repainted, which swaps the highlight from one to the other.
                if (day == painter.activeDay || day == painter.selectedDay || painter.forceDraw) {
                    barPaint.setColor(NorteVioFunctions.getWindColor(windSpeed));
                    if (windSpeed != null) {
                        // Speeds are capped at 52 and scaled linearly, so 26 in a 160 px range
                        // gives an 80 px bar. A null speed draws no bar.
                        float barHeight = Math.min(windSpeed.floatValue(), 52.0f) * maxBarHeight / 52.0f;
                        float right = left + barWidth;
                        float barTop = viewHeight - barHeight;
                        // The area above the bar is repainted with the active or the normal
                        // background, and this is what sets or clears a day's highlight.
                        target.drawRect(left, 0.0f, right, barTop,
                                day == painter.activeDay ? painter.activeBackgroundPaint : backgroundPaint);
                        target.drawRect(left, barTop, right, viewHeight, barPaint);
                    }
                    // Together with the inner null check, this draws a gust line only when a gust
                    // value exists and the wind value is missing or different from it.
                    if (gustSpeed == null ? windSpeed != null
                            : windSpeed == null || gustSpeed.floatValue() != windSpeed.floatValue()) {
                        if (gustSpeed != null) {
                            float gustHeight = Math.min(gustSpeed.floatValue(), 52.0f) * maxBarHeight / 52.0f;
                            gustPaint.setColor(NorteVioFunctions.getWindColor(gustSpeed));
                            float gustY = viewHeight - gustHeight;
                            target.drawLine(left, gustY, left + barWidth, gustY, gustPaint);
                        }
                    }
                    if (forecast.hasMarker(hour)) {
                        target.drawCircle(left + markerRadius,
                                density * 2.0f + topPadding + markerRadius,
                                markerRadius, painter.markerPaint);
                    }
                }
            }

            // Day separators and per-day sections
            float[] separatorLines = new float[dayNumber * 4];
            float halfSpacing = WindPreviewPainter.getDaySpacing() / 2.0f;
            // Today's day of year, compared with each section's day to tell drawDay whether that
            // section is today.
            int today = dayIndexer.getDayOfYear(new Date().getTime());
            int count = items.size();
            long dayStart = -1L;
            int currentDay = -1;
            float dayLeft = 0.0f;
            int daysSeen = 0;
            int lineOffset = 0;
            for (int index = 0; index < count; index++) {
                long timestamp = items.get(index).timestamp;
                int day = dayIndexer.getDayOfYear(timestamp);
                // A change of day closes the previous section. On the first item, drawDay gets
                // dayStart -1 and a zero-width span from 0 to 0.
                if (currentDay != day) {
                    int dayIndex = daysSeen + 1;
                    float left = WindPreviewPainter.getDaySpacing() * daysSeen + index * barWidth;
                    // Separators are collected only on a forced pass. Each sits in the middle of
                    // the gap before the new day.
                    if (dayIndex > 1 && painter.forceDraw) {
                        float separatorX = left - halfSpacing;
                        separatorLines[lineOffset] = separatorX;
                        separatorLines[lineOffset + 1] = 0.0f;
                        separatorLines[lineOffset + 2] = separatorX;
                        separatorLines[lineOffset + 3] = viewHeight;
                        lineOffset += 4;
                    }
                    // The closed section ends where the gap begins. For example, left 418.1 with
                    // spacing 8 ends it at 410.1, the right edge of the previous day's last bar.
                    float dayRight = left - (dayIndex > 1 ? WindPreviewPainter.getDaySpacing() : 0.0f);
                    painter.drawDay(dayStart, today == currentDay, dayLeft, dayRight, target);
                    daysSeen = dayIndex;
                    dayStart = timestamp;
                    currentDay = day;
                    dayLeft = left;
                }
            }
            // The loop never closes the last section, so it is drawn here and runs to the right
            // edge of the view.
            painter.drawDay(dayStart, today == currentDay, dayLeft, viewWidth, target);
            target.drawLines(separatorLines, 0, lineOffset, painter.separatorPaint);
            // This is cleared only after a full pass with a forecast. Without a forecast, a
            // pending forced redraw stays pending.
            painter.forceDraw = false;
        }

        Bitmap result = painter.bitmap;
        if (result != null) {
            // With no buffer everything was already drawn on canvas directly, so there is nothing
            // to copy.
            canvas.drawBitmap(result, 0.0f, 0.0f, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (event == null) return true;
        // Only a finger lift acts on the tap. Returning true for every event, including
        // ACTION_DOWN, keeps the rest of the gesture coming to this view.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // performClick always returns true here, so this branch runs on every lift. The call
            // still lets View send its click accessibility event.
            if (performClick()) {
                int dayOfYear = getDayOfYearFromX(event.getX());
                if (dayOfYear != -1) {
                    selectDay(dayOfYear);
                    if (renderer != null) {
                        Number timestamp = null;
                        // The first visible item on the tapped day supplies the timestamp sent
                        // with the selection.
                        for (WeatherData h : renderer.getVisibleItems()) {
                            if (renderer.dayIndexer.getDayOfYear(h.getDateUTC()) == dayOfYear) {
                                timestamp = h.getDateUTC();
                                break;
                            }
                        }
                        if (timestamp != null) {
                            long tappedForecastTimestamp = timestamp.longValue();
                            if (listener != null) {
                                FragmentSpotForecastList fragment = (FragmentSpotForecastList) listener;
                                // The flag is set before publishing, so code that reacts to the
                                // selection already sees it.
                                fragment.selectionFromPreview = true;
                                ForecastViewModel viewModel = fragment.viewModel;
                                // With no view model, the helper is called and then null is
                                // thrown, so nothing is published.
                                if (viewModel == null) {
                                    ArgumentChecks.throwUninitializedPropertyAccess("viewModel");
                                    throw null;
                                }
                                viewModel.daySelection.publish(new DaySelection(tappedForecastTimestamp, dayOfYear,
                                        ForecastSource.WIND_PREVIEW, true));
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * We consider this click manually handled.
     */
    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    public void selectDay(int day) {
        // Tapping the day that is already active changes nothing and asks for no redraw.
        if (renderer != null && day != renderer.activeDay) {
            // The old active day becomes selectedDay so that onDraw repaints it with the normal
            // background.
            renderer.selectedDay = renderer.activeDay;
            renderer.activeDay = day;
            renderer.forceDraw = true;
            postInvalidateOnAnimation();
        }
    }

    /**
     * Maps x linearly over the width stored in lastIndex, without subtracting the day gaps. For
     * example, x 500 of 1000 with 72 items picks item 36. Returns -1 when there is no renderer, no
     * items, or no positive width yet.
     */
    private int getDayOfYearFromX(float x) {
        if (renderer != null) {
            ArrayList<WeatherData> visibleItems = renderer.getVisibleItems();
            if (!visibleItems.isEmpty() && renderer.lastIndex > 0) {
                float count = visibleItems.size();
                // Calculate tapped index between 0 visibleItems.size() - 1:
                int index = Math.max(0, Math.min((int) (x / renderer.lastIndex * count), visibleItems.size() - 1));
                return renderer.dayIndexer.getDayOfYear(
                        visibleItems.get(index).timestamp);
            }
        }
        return -1;
    }

    /**
     * No redraw is requested here. forceDraw makes the next pass, whenever it comes, a full
     * repaint.
     */
    public void setMaxDays(int maxDays) {
        if (renderer != null) {
            renderer.maxDays = maxDays;
            renderer.forceDraw = true;
        }
    }

    /**
     * forceDraw makes the next pass clear the buffer with the new color and repaint every day.
     */
    public void setDayBackgroundColor(int color) {
        if (renderer != null) {
            renderer.backgroundPaint.setColor(color);
            renderer.forceDraw = true;
        }
    }

    /**
     * The buffer still shows the old forecast, so forceDraw makes the next pass clear it and draw
     * every day again.
     */
    public void setForecastData(ForecastData forecastData) {
        if (renderer != null) {
            renderer.forecast = forecastData;
            renderer.cachedItems = null;
            renderer.forceDraw = true;
        }
    }

    public void setSpot(Spot spot) {
        // Replaces the whole painter and drops the previous one with its forecast, selection and
        // buffer. The other setters only take effect after this call.
        renderer = new WindPreviewPainter(Objects.requireNonNull(getContext()), spot);
    }

    public void setListener(WindPreviewListener listener) {
        this.listener = listener;
    }
}

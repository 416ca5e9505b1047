/*
 * Feeds a RecyclerView with favorite spots, micro announcements and a welcome card.
 * getItemViewType picks a row type per item, onCreateViewHolder inflates a layout and wires its
 * listeners once per holder, and onBindViewHolder fills the row from the current items list.
 * Favorite rows show wind speed and gusts through bindValueViews, along with direction, cloud
 * icons, a status time or source, and alert state, all formatted by the shared UnitFormatter. The
 * items list and editMode flag are public mutable state read at bind time, so rows already on
 * screen only change once they are rebound.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.recyclerview.widget.RecyclerView;

import com.studioeleven.galtevia.R;
import com.galtevia.data.CurrentConditions;
import com.galtevia.data.MicroAnnouncement;
import com.galtevia.data.Spot;
import com.galtevia.data.WindAlert;
import com.galtevia.data.WeatherData;
import com.galtevia.favorites.FavoriteItem;
import com.galtevia.favorites.FavoriteItemClickListener;
import com.galtevia.favorites.FragmentFavorites;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import com.galtevia.units.WindDirection;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public final class FavoritesAdapter extends AlertListAdapterBase
{
  public final Context               context;
  public final FragmentFavorites     favoritesFragment;
  /**
   * Also cast to AppPreferences in onBindViewHolder, so the object passed as prefs must be an
   * AppPreferences or binding a row with conditions throws ClassCastException.
   */
  public final WindDataSource        unitSettings;
  public final UnitFormatter         valueFormatter;
  public final LayoutInflater        inflater;
  /**
   * Shared by all rows; onBindViewHolder resets its time zone to each alerted spot's zone right
   * before formatting, so the zone set in the constructor only lasts until the first alert row
   * binds.
   */
  public final SimpleDateFormat      dateFormat;
  public final ItemTouchHelper       touchHelper;

  /**
   * When true, every favorite row uses the rounded-corner layout regardless of width and is
   * clipped to its background outline.
   */
  public final boolean               roundedCorners;

  /**
   * Pixel width of a sample three-digit speed with unit, measured once and applied as the minimum
   * width of the speed label so values of differing length line up.
   */
  public final int                   labelMinWidth;

  /**
   * Indexed directly by position in getItemViewType and onBindViewHolder, so its size must match
   * what the RecyclerView was last notified of.
   */
  public       java.util.List<FavoriteItem>     items;
  public       boolean               editMode;

  public FavoritesAdapter(
    Context context,
    FragmentFavorites favoritesFragment,
    RecyclerView recyclerView,
    WindDataSource prefs,
    boolean roundedCorners)
  {
    super();

    this.context = context;
    this.favoritesFragment = favoritesFragment;
    this.unitSettings = prefs;
    this.roundedCorners = roundedCorners;

    valueFormatter = new UnitFormatter(context, prefs);

    inflater = LayoutInflater.from(context);

    /* create date formatter in the default time zone */
    TimeZone timeZone = TimeZone.getDefault();
    Locale locale = Locale.getDefault();
    // Asks the locale for its best arrangement of weekday, day, month, year, hour and minute,
    // using the 24-hour hour field or the 12-hour one with AM/PM according to the device setting.
    dateFormat = new SimpleDateFormat(
      DateFormat.getBestDateTimePattern(locale,
        DateFormat.is24HourFormat(context) ? "EEEddMMyyHmm" : "EEEddMMyyhmma"),
      locale);
    dateFormat.setTimeZone(timeZone);

    Typeface typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);

    items = new ArrayList<FavoriteItem>();

    touchHelper = new ItemTouchHelper(new DragCallback(this));

    // Three eights plus a hair space serve as a sample speed; the unit label comes from the
    // current preferences, so the measured width follows the chosen unit.
    String labelString = "888\u200A" + valueFormatter.getSpeedUnitLabel(true);
    Paint textPaint = new Paint();
    textPaint.setAntiAlias(true);
    textPaint.setTextAlign(Paint.Align.LEFT);
    // Multiplying by the display density gives pixels; at density 2 the text is measured at 44 px.
    textPaint.setTextSize(22 * Resources.getSystem().getDisplayMetrics().density);
    textPaint.setTypeface(typeface);
    Rect textBounds = new Rect();
    textPaint.getTextBounds(labelString, 0, labelString.length(), textBounds);
    labelMinWidth = textBounds.width();

    // Hooks the DragCallback-based gesture handling to the RecyclerView passed in.
    touchHelper.attachToRecyclerView(recyclerView);

    setHasStableIds(false);
  }

  @Override
  public int getItemCount()
  {
    return items.size();
  }

  /**
   * Returns 2 for an item without cell data that carries a micro announcement, 3 for one flagged
   * as the welcome message, and 0 for all others, including every item with cell data;
   * onCreateViewHolder treats any type other than 0 and 3 as an announcement.
   */
  @Override
  public int getItemViewType(int position)
  {
    FavoriteItem item = items.get(position);
    if (item.getFavoriteCellData() == null)
    {
      if (item.getMicroAnnouncement() != null)
      {
        return 2;
      }
      else
      {
        if (item.isWelcomeMessage())
        {
          return 3;
        }
        else
        {
          return 0;
        }
      }
    }
    return 0;
  }

  /**
   * Dispatches on the holder's class rather than the view type, so the holder created for this
   * position decides which branch fills it.
   */
  @Override
  public void onBindViewHolder( RecyclerViewHolderBase holder,
                                int position)
  {
    FavoriteItem item = items.get(position);
    if (holder instanceof FavoritesViewHolder)
    {
      // The favorite button listener is replaced on each bind because it captures this position's
      // item, unlike the holder listeners set up once in onCreateViewHolder.
      FavoritesViewHolder h = (FavoritesViewHolder) holder;

      /* click on layout using selector */
      h.favoriteButton.setOnClickListener(
        new FavoriteButtonClickListener(this, item));

      /* populate content */
      CurrentConditions conditions = item.getFavoriteCellData() != null ? item.getFavoriteCellData().getCurrentConditions() : null;
      // Cell data, conditions, alert and spot may each be null; null cell data leaves all three
      // null and selects the empty branch below.
      WindAlert alert = item.getFavoriteCellData() != null ? item.getFavoriteCellData().getWindAlert() : null;
      Spot spot = item.getFavoriteCellData() != null ? item.getFavoriteCellData().getSpot() : null;
      if (conditions != null)
      {
        if (alert != null)
        {
          // An active alert colors the status in the accent color and shows the alert's first
          // match time in the spot's own zone, falling back to UTC when the spot or its zone name
          // is missing.
          h.statusLabel.setTextColor(context.getColor(R.color.accent_middle));
          String timezone = spot != null ? spot.getOlsonTimezone() : "UTC";
          if (timezone == null)
          {
            timezone = "UTC";
          }
          // The formatter is shared across rows, so its zone must be set on every alert bind
          // before formatting.
          dateFormat.setTimeZone(TimeZone.getTimeZone(timezone));
          h.statusLabel.setText(dateFormat.format(Long.valueOf(alert.getFirstMatch())));
        }
        else
        {
          // Without an alert the status names the data source, report or forecast, colored as
          // danger when isApiTimeDataSet is true and neutral otherwise.
          if (conditions.isApiTimeDataSet())
          {
            h.statusLabel.setTextColor(context.getColor(R.color.state_danger_text));
          }
          else
          {
            h.statusLabel.setTextColor(context.getColor(R.color.neutral_500));
          }
          h.statusLabel.setText(conditions.isFromReport() ?
                        R.string.favorites_list_item_report_label :
                        R.string.generic_forecast);
        }

        // Reset to visible first because a recycled view may have had the container hidden by an
        // earlier bind.
        h.directionContainer.setVisibility(View.VISIBLE);
        AppPreferences settings = (AppPreferences)unitSettings;
        // Arrow and container are hidden only when direction is not shown as an arrow and labels
        // with arrows are also off.
        if (settings.getWindDirection() != WindDirection.ARROW && !settings.getShowLabelsArrows())
        {
          h.directionArrow.setVisibility(View.GONE);
          h.directionContainer.setVisibility(View.GONE);
        }
        else
        {
          Integer windHeading = conditions.getWeatherData().getWindDirection();
          // Headings 0 through 360 inclusive are drawn, turned by 180 plus the heading, so a
          // heading of 90 gives a rotation of 270; other or missing headings keep the arrow's
          // space but hide it.
          if (windHeading != null && 0 <= windHeading && windHeading < 361)
          {
            h.directionArrow.setVisibility(View.VISIBLE);
            h.directionArrow.setRotation(180.0f + windHeading);
          }
          else
          {
            h.directionArrow.setVisibility(View.INVISIBLE);
          }
        }

        /* wind direction */
        String windDirectionText =
          valueFormatter.formatWindDirection(
            conditions.getWeatherData().getWindDirection(),
            valueFormatter.windDirection);
        // A null direction text hides the container too, overriding any visibility the arrow
        // branch set.
        if (windDirectionText != null)
        {
          h.directionText.setText(windDirectionText);
          h.directionText.setVisibility(View.VISIBLE);
        }
        else
        {
          h.directionText.setVisibility(View.GONE);
          h.directionContainer.setVisibility(View.GONE);
        }

        /* value labels */
        Float windSpeed = Float.isNaN(conditions.getWeatherData().getWindSpeed()) ? null : conditions.getWeatherData().getWindSpeed();
        // NaN speeds become null so bindValueViews hides the matching label.
        Float gustSpeed = Float.isNaN(conditions.getWeatherData().getGustsSpeed()) ? null : conditions.getWeatherData().getGustsSpeed();
        // After the labels, the wind indicator's background level comes from the speed: below 52
        // it is the rounded speed halved with integer division, so 13.6 gives 14 and then 7; 52
        // and above give 26, and a missing speed gives 27, the same level used when there are no
        // conditions.
        bindValueViews(h, windSpeed, gustSpeed);

        /* changes wind barbs color */
        h.windIndicator.getBackground().setLevel(windSpeed != null ? windSpeed < 52.0f ? Math.round(windSpeed)/2 : 26 : 27);

        // Night is the inverse of the cell data's day flag; cell data is non-null here because
        // conditions came from it.
        valueFormatter.bindCloudCoverViews(
          h.weatherIcon,
          h.weatherOverlayIcon,
          !item.getFavoriteCellData().isDay(),
          conditions.getWeatherData());

        // The current conditions carry no distance to their station: INVISIBLE rather than GONE
        // keeps the row layout stable.
        h.distanceText.setVisibility(View.INVISIBLE);
      }
      else
      {
        // Without conditions every value view is blanked, and the cloud icons are bound to a
        // placeholder WeatherData whose values are all NaN or unknown.
        h.statusLabel.setText(null);
        h.directionArrow.setVisibility(View.INVISIBLE);
        h.directionText.setVisibility(View.INVISIBLE);

        /* value labels */
        bindValueViews(h, null, null);

        /* changes wind barbs color */
        h.windIndicator.getBackground().setLevel(27);

        // The night flag falls back to false when there is no cell data at all.
        valueFormatter.bindCloudCoverViews(
          h.weatherIcon,
          h.weatherOverlayIcon,
          item.getFavoriteCellData() != null ? !item.getFavoriteCellData().isDay() : false,
          new WeatherData(0L, Float.NaN, Float.NaN, WeatherData.WIND_DIRECTION_UNKNOWN, Float.NaN, Float.NaN,
          Float.NaN, Float.NaN, WeatherData.WAVE_DIRECTION_UNKNOWN, Float.NaN, Float.NaN, WeatherData.CLOUDCOVER_UNKNOWN,
          WeatherData.HUMIDITY_UNKNOWN, com.galtevia.data.PrecipitationType.UNKNOWN, null));

        h.distanceText.setVisibility(View.INVISIBLE);
      }

      /* toggle edit/favorite icon */
      if (editMode)
      {
        // In edit mode the drag handle and delete button replace the favorite button; outside it
        // the handle is INVISIBLE, keeping its space, while the delete button is GONE.
        h.dragHandle.setVisibility(View.VISIBLE);
        h.deleteButton.setVisibility(View.VISIBLE);
        h.favoriteButton.setVisibility(View.INVISIBLE);
      }
      else
      {
        h.dragHandle.setVisibility(View.INVISIBLE);
        h.deleteButton.setVisibility(View.GONE);
        h.favoriteButton.setVisibility(View.VISIBLE);
      }

      /* show timezone warning if timezone was not loaded and forecast is empty */
      if (spot == null || spot.hasTimeZone() || conditions != null)
      {
        // The timezone warning appears only for a known spot without a time zone and with no
        // conditions; the wind indicator then becomes INVISIBLE so the row keeps its size.
        h.timezoneWarning.setVisibility(View.GONE);
        h.windIndicator.setVisibility(View.VISIBLE);
      }
      else
      {
        h.timezoneWarning.setVisibility(View.VISIBLE);
        h.windIndicator.setVisibility(View.INVISIBLE);
      }

      h.spotName.setText(spot != null ? spot.getName() : null);

      /* warning */
      h.spotName.setTextColor(alert != null ?
          context.getColor(R.color.accent_middle) : context.getColor(R.color.text_primary));
      // Alert state also recolors the spot name above; the alert indicator is GONE without an
      // alert.
      h.alertIndicator.setVisibility(alert != null ? View.VISIBLE : View.GONE);

    }
    else if (holder instanceof MicroAnnouncementViewHolder)
    {
      // The row stays unfilled if the item has no announcement; both button captions are read
      // without null checks, so a present announcement must have both buttons.
      MicroAnnouncement announcement = item.getMicroAnnouncement();
      if (announcement != null)
      {
        MicroAnnouncementViewHolder mHolder = (MicroAnnouncementViewHolder) holder;
        mHolder.titleView.setText(announcement.getTitle());
        mHolder.captionView.setText(announcement.getCaption());
        mHolder.positiveButton.setText(
          announcement.getPositiveButton().getCaption());
        mHolder.negativeButton.setText(
          announcement.getNegativeButton().getCaption());
      }
    }
    else if (holder instanceof WelcomeViewHolder)
    {
      // The hint is formatted with the default locale's country name, written in that locale's
      // language.
      String s = context.getString(R.string.favorites_standard_favorites_hint_label, Locale.getDefault().getDisplayCountry());
      ((WelcomeViewHolder) holder).hintText.setText(s);
    }
  }

  @Override
  public RecyclerViewHolderBase onCreateViewHolder( ViewGroup parent,
                                                       int viewType)
  {
    RecyclerViewHolderBase holder;
    // Converts the parent's width from pixels to dp; 1440 px at density 3 gives 480, which selects
    // the large layout, while a parent not yet laid out has width 0 and gets the standard one.
    int itemWidth = (int) ((float) parent.getWidth() / Resources.getSystem().getDisplayMetrics().density);
    if (viewType == 0)
    {
      if (itemWidth >= 480)
      {
        // viewType is reused to hold the chosen layout resource id.
        viewType = R.layout.listitem_favorites_large;
      }
      else
      {
        viewType = R.layout.listitem_favorites;
      }
      if (roundedCorners)
      {
        // The rounded layout takes precedence over both width-based choices.
        viewType = R.layout.listitem_favorites_rounded_corners;
      }
      View v = inflater.inflate(
        viewType,
          parent,
        false);

      if (roundedCorners)
      {
        /* add outline */
        v.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        v.setClipToOutline(true);
      }

      FavoritesViewHolder favoritesViewHolder = new FavoritesViewHolder(
        Objects.requireNonNull(v));

      // The third argument tells the delete button's listener (0) from the whole row's (1); these
      // listeners get the holder rather than an item, so they are created once per holder.
      FavoriteItemClickListener c = new FavoriteItemClickListener(this, favoritesViewHolder, 0);
      favoritesViewHolder.deleteButton.setOnClickListener(c);
      View.OnTouchListener to = new DragTouchListener(this, favoritesViewHolder);
      favoritesViewHolder.dragHandle.setOnTouchListener(to);

      v.setOnClickListener(new FavoriteItemClickListener(this, favoritesViewHolder, 1));

      v.setOnLongClickListener(new DragLongClickListener(this, favoritesViewHolder));

      holder = favoritesViewHolder;
    }

    else if (viewType == 3)
    {
      // The welcome card's two buttons share one listener class, told apart by 0 for the primary
      // and 1 for the secondary button.
      View v = inflater.inflate(R.layout.listitem_favorites_welcome,
                                parent,
                                false);
      WelcomeViewHolder welcomeViewHolder = new WelcomeViewHolder(Objects.requireNonNull(v));

      /* set button listeners */
      WelcomeClickListener onClick = new WelcomeClickListener(this, 0);
      welcomeViewHolder.primaryButton.setOnClickListener(onClick);
      WelcomeClickListener onClick2 = new WelcomeClickListener(this, 1);
      welcomeViewHolder.secondaryButton.setOnClickListener(onClick2);

      holder = welcomeViewHolder;
    }
    else
    {
      // Any view type other than 0 and 3 lands here, so type 2 and unexpected values both get the
      // announcement layout.
      View v = inflater.inflate(R.layout.listitem_micro_announcement,
                                parent,
                                false);
      MicroAnnouncementViewHolder h = new MicroAnnouncementViewHolder(
        Objects.requireNonNull(v));

      // 0 marks the positive button's listener and 1 the negative one's.
      AnnouncementClickListener listener1 = new AnnouncementClickListener(this, h, 0);
      h.positiveButton.setOnClickListener(listener1);
      AnnouncementClickListener listener2 = new AnnouncementClickListener(this, h, 1);
      h.negativeButton.setOnClickListener(listener2);

      holder = h;
    }
    return holder;
  }

  /**
   * Fills the speed and gust labels, hiding each with INVISIBLE when its value is null so the row
   * keeps its width; speeds go through formatSpeed, and gusts are also wrapped in the max
   * template.
   */
  public void bindValueViews( FavoritesViewHolder item,
                              Float windSpeed,
                              Float gustSpeed)
  {
    /* mean speed */
    if (windSpeed == null)
    {
      item.windSpeedText.setVisibility(View.INVISIBLE);
    }
    else
    {
      item.windSpeedText.setVisibility(View.VISIBLE);
      // The minimum width from the constructor keeps speed values aligned across rows.
      item.windSpeedText.setMinWidth(labelMinWidth);
      item.windSpeedText.setText(valueFormatter.formatSpeed(windSpeed, false));
    }

    /* max speed */
    if (item.gustSpeedText != null)
    {
      // gustSpeedText may be null, as the check above allows, and then gusts are not shown.
      if (gustSpeed == null)
      {
        item.gustSpeedText.setVisibility(View.INVISIBLE);
      }
      else
      {
        item.gustSpeedText.setVisibility(View.VISIBLE);
        item.gustSpeedText.setText(context.getString(R.string.generic_max_template, valueFormatter.formatSpeed(gustSpeed, false)));
      }
    }
  }
}

/*
 * Looks up every child view of a favorite row once, when the holder is made. The views are kept in
 * final fields so binding code can set text, icons and visibility without searching the layout
 * again on each bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.studioeleven.galtevia.R;

/** A favorite spot's row: name, wind, gusts, direction, weather, status and the edit controls. */
public final class FavoritesViewHolder extends RecyclerViewHolderBase {
    public final TextView spotName;
    public final TextView statusLabel;
    public final View directionContainer;
    public final ImageView directionArrow;
    public final TextView directionText;
    public final TextView windSpeedText;
    public final TextView gustSpeedText;
    public final View windIndicator;
    public final ImageView weatherIcon;
    public final ImageView weatherOverlayIcon;
    public final TextView distanceText;
    public final View dragHandle;
    public final View deleteButton;
    public final View favoriteButton;
    public final View timezoneWarning;
    public final View alertIndicator;

    public FavoritesViewHolder(View view) {
        // The base holder gets the row view first, and each lookup below searches only that view's
        // subtree.
        super(view);
        // findViewById returns null when the inflated layout has no view with that id, so any
        // field can be null for a layout that omits it. Code reading these fields must allow for
        // that.
        spotName = view.findViewById(R.id.textview_favorite_spotname);
        statusLabel = view.findViewById(R.id.textview_favorite_status);
        directionContainer = view.findViewById(R.id.layout_favorite_direction);
        directionArrow = view.findViewById(R.id.imageview_favorite_direction);
        directionText = view.findViewById(R.id.textview_favorite_direction);
        windSpeedText = view.findViewById(R.id.textview_favorite_windspeed);
        gustSpeedText = view.findViewById(R.id.textview_favorite_gustspeed);
        windIndicator = view.findViewById(R.id.view_favorite_windindicator);
        weatherIcon = view.findViewById(R.id.imageview_favorite_weather);
        weatherOverlayIcon = view.findViewById(R.id.imageview_favorite_weather_overlay);
        distanceText = view.findViewById(R.id.textview_favorite_distance);
        dragHandle = view.findViewById(R.id.imageview_favorite_draghandle);
        deleteButton = view.findViewById(R.id.button_favorite_delete);
        // This field takes the row's map button, not a favorite toggle, despite its name.
        favoriteButton = view.findViewById(R.id.button_favorite_map);
        timezoneWarning = view.findViewById(R.id.imageview_favorite_timezone_warning);
        alertIndicator = view.findViewById(R.id.imageview_favorite_alert);
    }
}

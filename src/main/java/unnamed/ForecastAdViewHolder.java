/*
 * Binds an ad entry of the forecast list by moving its ad view into this row's container. It then
 * shows either the ad or a fallback image, depending on whether the ad has loaded. Items that are
 * not ad entries are ignored.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.studioeleven.galtevia.R;
import com.galtevia.spot.ForecastListItem;

/** View holder that is used to display an ad within the forecast list. */
public final class ForecastAdViewHolder extends ForecastListViewHolder {

    public final MapLongPressHandler adapter;
    public final ViewGroup adLayout;
    public final ImageView fallbackView;

    public ForecastAdViewHolder(MapLongPressHandler adapter, View view) {
        super(view);

        this.adapter = adapter;

        View findViewById = view.findViewById(R.id.forecast_list_ad_layout);
        // getClass() fails fast with NullPointerException when the id is missing from the layout.
        findViewById.getClass();
        this.adLayout = (ViewGroup) findViewById;
        View findViewById2 = view.findViewById(R.id.forecast_list_fallback_view);
        findViewById2.getClass();
        this.fallbackView = (ImageView) findViewById2;
    }

    @Override
    public final void bind(ForecastListItem forecastListItem) {
        forecastListItem.getClass();
        AdListItem adItem = forecastListItem instanceof AdListItem ? (AdListItem) forecastListItem : null;
        if (adItem == null) {
            return;
        }

        ImageView buttonView = this.fallbackView;
        buttonView.setOnClickListener(new FallbackClickListener(adapter, (byte) 0));

        var view = adItem.adView;
        ViewGroup viewGroup = this.adLayout;
        // Empties the container so that it holds only this item's ad view.
        if (!(viewGroup.getChildCount() == 0)) {
            viewGroup.removeAllViews();
        }

        // A view can have only one parent; if it were still attached to a previous row, addView
        // would throw IllegalStateException.
        if (view.getParent() != null) {
            var uncheckedOuter = view.getParent();
            uncheckedOuter.getClass();
            var parentView = (ViewGroup) uncheckedOuter;
            parentView.removeView(view);
        }

        viewGroup.addView(view);

        // 0 is View.VISIBLE and 4 is View.INVISIBLE, and 4 - i gives the fallback the opposite
        // state: a loaded ad gives the ad 0 and the fallback 4.
        int i = adItem.adLoaded ? 0 : 4;
        view.setVisibility(i);
        buttonView.setVisibility(4 - i);
    }
}

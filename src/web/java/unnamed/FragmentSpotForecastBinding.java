package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galtevia.common.view.UpsellContentView;
import com.studioeleven.galtevia.R;

/**
 * The views of the older forecast list page (SpotForecastFragment, layout
 * fragment_spot_forecast_hours): the hours list, the progress container (held as the page's
 * section binding, a TypedAdapter whose value is the container) and the upsell.
 */
public final class FragmentSpotForecastBinding {
    public final RelativeLayout rootView;
    public final RecyclerView recyclerView;
    public final TypedAdapter secondaryView;
    public final UpsellContentView upsellView;

    public FragmentSpotForecastBinding(RelativeLayout rootView, RecyclerView recyclerView,
            TypedAdapter secondaryView, UpsellContentView upsellView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.secondaryView = secondaryView;
        this.upsellView = upsellView;
    }

    /** Inflates the page into container without attaching it, and finds its views. */
    public static FragmentSpotForecastBinding inflate(LayoutInflater inflater, ViewGroup container) {
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.fragment_spot_forecast_hours, container, false);
        RecyclerView list = root.findViewById(R.id.recycler_view);
        FrameLayout progress = root.findViewById(R.id.progress_container);
        UpsellContentView upsell = root.findViewById(R.id.upsellcontentview_forecast_upsell);
        if (list == null || progress == null || upsell == null) {
            throw new NullPointerException("Missing required view in fragment_spot_forecast_hours");
        }
        return new FragmentSpotForecastBinding(root, list, new TypedAdapter(progress, (byte) 0), upsell);
    }
}

/*
 * A fragment page that shows a spot's details and a map view of it. onCreate takes the Spot from
 * the arguments, and onStart binds the detail views with unit formatting from the context and
 * preferences. onResume names the screen, logs the view to analytics and binds the map view. A
 * missing Spot is only logged in onCreate and fails later, when onStart or onResume needs it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.core.os.BundleCompat;

import com.galtevia.data.Spot;

import java.util.Objects;

import app.base.GalteviaBaseActivity;
import timber.log.Timber;

public final class SpotMetaFragment extends SpotMapPage {
    public Spot spot;
    public final AppHelper mapHelper = new AppHelper((byte) 15);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        Spot spot = null;
        if (arguments != null) {
            // The Spot travels as a Serializable under the "SPOT" key, and BundleCompat reads it
            // as the given class.
            Spot spot2 = (Spot) BundleCompat.getSerializable(arguments, "SPOT", Spot.class);
            if (spot2 != null) {
                spot = spot2;
            } else {
                spot = null;
            }
        }
        if (spot != null) {
            this.spot = spot;
        } else {
            // The fragment keeps running without a spot. The null field makes onStart throw once a
            // view exists, and onResume throw in any case.
            Timber.Forest.e("No Spot given");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        // Inflated without attaching, since the fragment's view is added to its container for it.
        return layoutInflater.inflate(com.studioeleven.galtevia.R.layout.fragment_spotmeta, viewGroup, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen name is set only when baseActivity() returns an activity.
        GalteviaBaseActivity baseActivity = baseActivity();
        if (baseActivity != null) {
            baseActivity.setScreenName("SpotMeta");
        }
        AnalyticsTracker analyticsTracker = getAnalyticsService();
        FragmentActivity activity = getActivity();
        Spot spot = this.spot;
        if (spot != null) {
            // The analytics call comes before the view check, so it is logged even when no view
            // exists.
            analyticsTracker.logScreenView(activity, "SpotMeta", ScreenInfo.SPOTINFO, spot);
            View view = getView();
            if (view != null) {
                View findViewById = view.findViewById(com.studioeleven.galtevia.R.id.layout_spotmeta_map);
                Spot spot2 = this.spot;
                if (spot2 != null) {
                    Repository repository = getRepository();
                    Object obj = getMarkerFactoryProvider().get();
                    obj.getClass();
                    // mapHelper is only checked for null; bindSpotMap is called on the class.
                    this.mapHelper.getClass();
                    // The map view is bound again on every resume, with a marker factory fetched
                    // from its provider each time.
                    AppHelper.bindSpotMap(findViewById, spot2, repository, (MarkerDescriptorFactory) obj);
                    return;
                }
                ArgumentChecks.throwUninitialized("spot");
                throw null;
            }
            return;
        }
        ArgumentChecks.throwUninitialized("spot");
        throw null;
    }

    @Override
    public void onStart() {
        super.onStart();
        View view = getView();
        if (view != null) {
            // requireContext needs the fragment to be attached, so binding happens only while it
            // is attached and has a view.
            UnitFormatter unitFormatter = new UnitFormatter(Objects.requireNonNull(requireContext()), getPreferences());
            Spot spot = this.spot;
            if (spot != null) {
                SpotMetaBinder.bind(view, spot, unitFormatter);
                return;
            }
            ArgumentChecks.throwUninitialized("spot");
            throw null;
        }
    }
}

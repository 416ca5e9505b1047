/*
 * Shows a spot page for a spot without report data. onCreate takes the Spot from the "SPOT"
 * argument. bindViewModel registers a loading result under the "CURRENT_CONDITIONS_RESULT" key and
 * subscribes to it. onViewCreated puts a SpotMetaFragment into the report container, then binds
 * the spot metadata views and the spot map. Every getSpot call in onViewCreated depends on
 * onCreate having found a Spot.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.os.BundleCompat;

import com.studioeleven.galtevia.R;
import com.galtevia.data.Spot;

import java.util.Objects;

import timber.log.Timber;

public final class SpotReportNoDataFragment extends SpotMapPage implements PreferenceChangeSource {
    public View currentReportLayout;
    public final AppHelper spotMetaHelper = new AppHelper((byte) 15);
    public Spot spot;

    @Override
    public final void bindViewModel(ViewStateBinder logger2) {
        ValueSupplier saveValueSupplier = new ValueSupplier(this, (byte) 10);
        // The result is created for this page's view model holder with a supplier built on this
        // fragment. The same object is both registered and passed to the subscription below.
        MapMarkerDisplay startFromScope = LoadingResults.createFor(this.viewModelHolder, saveValueSupplier);
        logger2.register(startFromScope, "CURRENT_CONDITIONS_RESULT");
        logger2.subscribe(null, new SwitchedFunction(this, startFromScope, (byte) 13));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Spot spot;
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Missing arguments, or no Spot under "SPOT", only log a warning. In that case spot stays
        // null and the holder gets no owner, so a later getSpot call cannot return a spot.
        if (arguments == null || (spot = (Spot) BundleCompat.getSerializable(arguments, "SPOT", Spot.class)) == null) {
            Timber.Forest.w("No Spot given");
        } else {
            this.spot = spot;
            this.viewModelHolder.owner = this;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_spot_report_no_data, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        FragmentManager childFragmentManager = getChildFragmentManager();
        childFragmentManager.getClass();
        // Each new view replaces whatever fragment sits in the container, so a recreated view does
        // not stack a second SpotMetaFragment.
        FragmentTransaction aVar = childFragmentManager.beginTransaction();
        Spot spot = getSpot();
        SpotMetaFragment spotMetaFragment = new SpotMetaFragment();
        Bundle bundle2 = new Bundle();
        // The child receives the same Spot under the same "SPOT" key this fragment reads in
        // onCreate.
        bundle2.putSerializable("SPOT", spot);
        spotMetaFragment.setArguments(bundle2);
        aVar.replace(R.id.fragment_spot_report_container, spotMetaFragment, null);
        aVar.commit();
        this.currentReportLayout = view.findViewById(R.id.current_report_layout);
        // requireContext throws if the fragment is not attached. The formatter combines the
        // context with the page's preferences for the metadata views.
        UnitFormatter unitFormatter = new UnitFormatter(Objects.requireNonNull(requireContext()), getPreferences());
        SpotMetaBinder.bind(view, getSpot(), unitFormatter);
        View findViewById = view.findViewById(R.id.layout_spotmeta_map);
        Spot spot2 = getSpot();
        Repository repository = getRepository();
        // The provider's result is null-checked through getClass, then cast to the marker factory
        // used by the map binding.
        Object obj = getMarkerFactoryProvider().get();
        obj.getClass();
        MarkerDescriptorFactory markerDescriptorFactory = (MarkerDescriptorFactory) obj;
        this.spotMetaHelper.getClass();
        AppHelper.bindSpotMap(findViewById, spot2, repository, markerDescriptorFactory);
    }

    public final Spot getSpot() {
        Spot spot = this.spot;
        if (spot != null) {
            return spot;
        }
        // If spot was never set, throwUninitialized is called with the field name. Should it
        // return, throw null raises a NullPointerException, so getSpot never returns null.
        ArgumentChecks.throwUninitialized("spot");
        throw null;
    }
}

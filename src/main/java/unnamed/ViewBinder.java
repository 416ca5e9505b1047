package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Static helpers of the app's view bindings, as the shrinker merged them: finding a view by id
 * under a binding's root (what generated bindings call ViewBindings.findChildViewById).
 */
public final class ViewBinder {
    private ViewBinder() {
    }

    /** The first view with id among root's children (depth first), or null; root itself is not checked. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static View findChild(View root, int id) {
        return findChildViewById(root, id);
    }

    public static View findView(View root, int id) {
        return findChildViewById(root, id);
    }

    /**
     * Compose's IntSize.toSize: a size packed as two 32-bit ints (width high, height low) to the
     * same size packed as two floats' bits.
     */
    public static long toSize(long packedPx) {
        float width = (int) (packedPx >> 32);
        float height = (int) packedPx;
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 4294967295L;
    }

    /**
     * The state of a spot's map page, kept by the activity across configuration changes: one per spot
     * and forecast model, its overlay state loading with the app's services.
     */
    public static SpotMapViewModel obtainViewModel(androidx.fragment.app.FragmentActivity activity, SpotMapServices services,
            com.galtevia.data.Spot spot, com.galtevia.data.ForecastModel forecastModel) {
        androidx.lifecycle.ViewModelProvider.Factory factory = new androidx.lifecycle.ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
                return (T) new SpotMapViewModel(new MapOverlayViewModel(services.mapConfig), spot, forecastModel);
            }
        };
        return new androidx.lifecycle.ViewModelProvider(activity, factory)
                .get("spotmap:" + spot.getSpotId() + ":" + forecastModel.name(), SpotMapViewModel.class);
    }
}

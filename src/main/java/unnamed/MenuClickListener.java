/*
 * Click handler whose action is fixed by a byte code given at construction. Code 0 opens the app's
 * store listing, first through a market URI and, if no activity can handle that, through an http
 * store URL. Codes 1 and 2 both navigate to the global map destination, passing an otherwise empty
 * MapSelection whose final flag is false for 1 and true for 2. Any other code makes a click do
 * nothing.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.studioeleven.galtevia.R;
import com.galtevia.forecast.map.MapSelection;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import java.io.Serializable;
import java.util.Objects;

import timber.log.Timber;

public final class MenuClickListener implements View.OnClickListener {

    /**
     * Only 0, 1 and 2 select an action; every other value reaches the default branch.
     */
    public final byte actionType;

    public MenuClickListener(final byte actionType) {
        this.actionType = actionType;
    }

    private void noOpClick(final View view) {}

    @Override
    public final void onClick(final View view) {
        switch (actionType) {
            case 0:
                {
                    final Context context = view.getContext();
                    // ActivityNotFoundException means no installed app handles the market scheme,
                    // which sends control to the web fallback.
                    try {
                        context.startActivity(
                                new Intent(
                                        Intent.ACTION_VIEW,
                                        Objects.requireNonNull(Uri.parse("market://details?id=com.example.forecastapp&referrer=utm_source=forecastapp&utm_medium=app&utm_content=update&utm_campaign=update"))));
                    } catch (ActivityNotFoundException e) {
                        // This fallback is outside the try, so if no activity handles it either,
                        // the exception leaves onClick.
                        context.startActivity(
                                new Intent(
                                        Intent.ACTION_VIEW,
                                        Objects.requireNonNull(Uri.parse("http://play.google.com/store/apps/details?id=com.example.forecastapp&referrer=utm_source=forecastapp&utm_medium=app&utm_content=update&utm_campaign=update"))));
                    }
                    break;
                }
            case 1:
                {
                    // All eight leading fields are null; the final false is the only difference
                    // from case 2.
                    final MapSelection selection =
                            new MapSelection(null, null, null, null, null, null, null, null, false);
                    try {
                        // findNavController throws IllegalStateException when the view has no
                        // NavController; the catch below logs it and the click does nothing.
                        final NavController controller = Navigation.findNavController(view);
                        final Bundle bundle = new Bundle();
                        final Object parcelable = selection;
                        // The branch depends only on the MapSelection class, so it picks the same
                        // put method on every click; if neither check held, navigate would still
                        // run with an empty bundle.
                        if (Parcelable.class.isAssignableFrom(MapSelection.class)) {
                            bundle.putParcelable("mapSelection", (Parcelable) parcelable);
                        } else if (Serializable.class.isAssignableFrom(MapSelection.class)) {
                            bundle.putSerializable("mapSelection", (Serializable)selection);
                        }
                        // The null third argument means no NavOptions are passed.
                        controller.navigate(R.id.action_global_menuitem_map, bundle, null);
                    } catch (IllegalStateException ex) {
                        Timber.e(ex);
                    }
                    break;
                }
            case 2:
                {
                    // Same as case 1 except that the final flag is true.
                    final MapSelection selection =
                            new MapSelection(null, null, null, null, null, null, null, null, true);
                    try {
                        final NavController controller = Navigation.findNavController(view);
                        final Bundle bundle = new Bundle();
                        final Object parcelable = selection;
                        if (Parcelable.class.isAssignableFrom(MapSelection.class)) {
                            bundle.putParcelable("mapSelection", (Parcelable) parcelable);
                        } else if (Serializable.class.isAssignableFrom(MapSelection.class)) {
                            bundle.putSerializable("mapSelection", (Serializable)selection);
                        }
                        controller.navigate(R.id.action_global_menuitem_map, bundle, null);
                    } catch (IllegalStateException ex) {
                        Timber.e(ex);
                    }
                    break;
                }
            default:
                break;
        }
    }
}

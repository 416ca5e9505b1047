package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.studioeleven.galtevia.R;

/**
 * The forecast info sheet's links (kind 0 under the forecast model, kind 1 under the tide station): each
 * closes the sheet and opens the app's help, which explains the forecasts and their data.
 */
public final class InfoLinkClickListener implements View.OnClickListener {

    public final View root;

    public final ForecastInfoDialog dialog;

    public final byte kind;

    public InfoLinkClickListener(View root, ForecastInfoDialog dialog, byte kind) {
        this.root = root;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.Fragment parent = dialog.getParentFragment();
        dialog.dismiss();
        if (parent != null) {
            // the help page reads a "url" argument (null: its default page), as the more menu's action gives it
            android.os.Bundle arguments = new android.os.Bundle();
            arguments.putString("url", null);
            NavHostFragment.findNavController(parent).navigate(R.id.fragmentHelp, arguments);
        }
    }
}

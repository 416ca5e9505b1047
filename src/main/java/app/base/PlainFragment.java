package app.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

/** A plain page for a section of the main graph whose own screen is not in the build yet: it shows the section's label. */
public class PlainFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setTextSize(20f);
        // Outside a nav host (the spot screen in ActivityForecast) there is no section label.
        NavDestination destination = null;
        try {
            destination = NavHostFragment.findNavController(this).getCurrentDestination();
        } catch (IllegalStateException e) {
            // no nav controller
        }
        text.setText(destination != null ? destination.getLabel() : null);
        return text;
    }
}

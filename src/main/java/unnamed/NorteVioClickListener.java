/*
 * Click handler for a map fragment whose mode picks the action: 0 opens the filter bottom sheet,
 * and any other value selects the forecast overlay layer.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.galtevia.spot.map.FragmentNorteVio;
import com.galtevia.forecast.map.data.OverlayModel;

public final class NorteVioClickListener implements View.OnClickListener {

    public final byte mode;

    public final FragmentNorteVio fragment;

    public NorteVioClickListener(FragmentNorteVio fragmentNorteVio, byte b) {
        this.mode = b;
        this.fragment = fragmentNorteVio;
    }

    @Override
    public final void onClick(View view) {
        byte b;
        b = this.mode;
        final FragmentNorteVio fragmentNorteVio = this.fragment;
        switch (b) {
            case 0:
                // Does nothing while the filter sheet is null; otherwise it takes the behavior
                // from the sheet's third view, makes the second view visible, and passes 3 to the
                // behavior.
                SearchFilterSheet searchFilterSheet = fragmentNorteVio.filterBottomSheet;
                if (searchFilterSheet != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from((ViewGroup) searchFilterSheet.third);
                    ((ViewGroup) searchFilterSheet.second).setVisibility(0);
                    behavior.L(3);
                    return;
                }
                return;
            default:
                fragmentNorteVio.getMapComponents().layerController.selectLayer(OverlayModel.FORECAST);
                return;
        }
    }
}

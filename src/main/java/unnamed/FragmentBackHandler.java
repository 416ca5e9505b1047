/*
 * Handles a back press for one of several screens, chosen by the type byte fixed at construction.
 * b() casts the stored target to FragmentNorteVio for type 0, FragmentImprint for 1,
 * FragmentPurchaseAccount for 2, and mr2 for any other value. Type and target must therefore
 * match, or the cast fails. The purchase-account constructor passes true to the superclass and
 * sets type 2. The general constructor passes false.
 */
package unnamed;

import android.webkit.WebView;

import com.studioeleven.galtevia.R;
import com.galtevia.billing.FragmentPurchaseAccount;
import com.galtevia.help.FragmentImprint;
import com.galtevia.spot.map.FragmentNorteVio;
import com.galtevia.spot.map.data.PickerState;
import com.galtevia.map.data.MapMovingState;

public final class FragmentBackHandler extends rv0 {
    public final byte type;
    public final Object target;

    public FragmentBackHandler(FragmentPurchaseAccount fragmentPurchaseAccount) {
        super(true);
        this.type = 2;
        this.target = fragmentPurchaseAccount;
    }

    @Override
    public final void b() {
        byte b = this.type;
        Object obj = this.target;
        switch (b) {
            // Back leaves the innermost state first. An active map move is ended. Otherwise an
            // open picker is disabled and emptied. Otherwise an open sheet gets its filter state
            // applied and the search sheet dismissed. The location button state is refreshed in
            // every branch except the map-move one.
            case 0:
                FragmentNorteVio fragmentNorteVio = (FragmentNorteVio) obj;
                MapMarkerDisplay mapMarkerDisplay = fragmentNorteVio.mapMovingStateHolder;
                if (((MapMovingState) mapMarkerDisplay.value).active) {
                    mapMarkerDisplay.setValue(new MapMovingState(false, true));
                } else {
                    MapPickerPanel mapPickerPanel = fragmentNorteVio.mapPickerController;
                    // A null picker controller counts as closed, so the sheet checks run.
                    if (mapPickerPanel == null || mapPickerPanel.isClosed()) {
                        if (fragmentNorteVio.getViewModel().sheet.state.value != SheetState.CLOSED) {
                            SearchFilterSheet searchFilterSheet = fragmentNorteVio.filterBottomSheet;
                            if (searchFilterSheet != null) {
                                searchFilterSheet.applyFilterState();
                            }
                            SearchSheet searchSheet = fragmentNorteVio.searchBottomSheet;
                            if (searchSheet != null) {
                                searchSheet.dismiss();
                            }
                            fragmentNorteVio.updateLocationButtonState();
                        } else {
                            fragmentNorteVio.updateLocationButtonState();
                        }
                    } else {
                        MapMarkerDisplay mapMarkerDisplay2 = fragmentNorteVio.getViewModel().picker.pickerState;
                        PickerState.Companion.getClass();
                        // The picker is reset by publishing the disabled state together with an
                        // empty item list.
                        mapMarkerDisplay2.setValue(PickerState.getDisabled());
                        fragmentNorteVio.getViewModel().picker.items.setValue(kotlin.collections.EmptyList.INSTANCE);
                        fragmentNorteVio.updateLocationButtonState();
                    }
                }
                break;
            case 1:
                FragmentImprint fragmentImprint = (FragmentImprint) obj;
                WebView webView = fragmentImprint.webView;
                // With no web view, or no page history left, back leaves the imprint screen.
                // Otherwise it only moves the web view one page back.
                if (webView == null || !webView.canGoBack()) {
                    fragmentImprint.navigateUp();
                } else {
                    WebView webView2 = fragmentImprint.webView;
                    if (webView2 != null) {
                        webView2.goBack();
                    }
                }
                break;
            case 2:
                // Instead of popping, back follows the action from the purchase confirmation to
                // the account nudge destination.
                sc8.n((FragmentPurchaseAccount) obj).d(R.id.action_fragmentBillingPurchaseConfirm_to_fragmentBillingAccountNudge, null, null);
                break;
            default:
                kq2 controller = ((mr2) obj).b;
                // An empty controller.f makes back do nothing in this branch.
                if (!controller.f.isEmpty()) {
                    tq2 entry = controller.f();
                    entry.getClass();
                    if (controller.l(entry.b.b, true, false)) {
                        controller.b();
                    }
                }
                break;
        }
    }

    /**
     * Used for every type except the purchase-account case above; the byte picks the branch in
     * b().
     */
    public FragmentBackHandler(Object target, byte type) {
        super(false);
        this.type = type;
        this.target = target;
    }
}

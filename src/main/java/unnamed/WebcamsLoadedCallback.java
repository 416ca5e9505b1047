package unnamed;

import com.galtevia.data.ApiResult;
import com.galtevia.data.WebcamInfo;
import com.galtevia.service.AppFeature;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The webcams near the spot, loaded for the webcam overlay (kind 16): each webcam becomes a page
 * of its pager, all of them with Plus, else only the nearest one (the list comes nearest first);
 * then the pager turns to the webcam the overlay was opened for. A result without data leaves the
 * pager as it is. The merged MultiTypeDelegate holds the same role as its kind 16.
 */
public final class WebcamsLoadedCallback implements Consumer<ApiResult> {
    public final WebcamOverlayFragment fragment;
    public final byte kind;

    public WebcamsLoadedCallback(WebcamOverlayFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(ApiResult result) {
        List webcams = (List) result.getDataValue();
        if (webcams == null) {
            return;
        }
        List<WebcamListItem> items = new ArrayList<>();
        for (Object webcam : webcams) {
            items.add(new WebcamImageItem((WebcamInfo) webcam));
        }
        AppComponent component = ((com.galtevia.app.GalteviaApplication) fragment.requireContext().getApplicationContext()).component;
        boolean showAll = component.paymentAuthorizationServiceProvider.get().isAuthorized(AppFeature.PLUS);
        if (!showAll && items.size() > 1) {
            items = items.subList(0, 1);
        }
        fragment.webcamsAdapter.differ.submitList(items, fragment::scrollToCurrentWebcam);
    }
}

package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The webcam overlay's clicks: kind 0 (the data source line) opens the shown webcam's own page in
 * the browser, kind 1 (the close button) closes the overlay.
 */
public final class OverlayClickListener implements View.OnClickListener {
    public final WebcamOverlayFragment fragment;
    public final byte kind;

    public OverlayClickListener(WebcamOverlayFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            if (fragment.currentWebcam != null) {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.currentWebcam.getUrl())));
            }
        } else {
            fragment.dismiss();
        }
    }
}

package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import timber.log.Timber;

/**
 * The webcams page's buttons: kind 0 opens the page where users submit a webcam (the remote config's
 * WEBCAM_SUBMIT_URL) in the browser; any other kind (the empty state's retry, the error's retry) loads
 * the webcams again.
 */
public final class WebcamsClickListener implements View.OnClickListener {

    public final WebcamsFragment fragment;

    public final byte kind;

    public WebcamsClickListener(WebcamsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                String link = fragment.noWebcamsWebgaloreButtonLink;
                if (link == null || link.isEmpty()) {
                    return;
                }
                try {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (ActivityNotFoundException e) {
                    Timber.Forest.w(e, "No browser for %s", link);
                }
                break;
            }
            default:
                fragment.refreshWebcams();
                break;
        }
    }
}

package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The webcam detail sheet's clicks: kind 0 (the source line) opens the webcam's own page in the
 * browser, kind 1 (the close button) closes the sheet.
 */
public final class ClickListener implements View.OnClickListener {
    public final WebcamDetailFragment fragment;
    public final byte kind;

    public ClickListener(WebcamDetailFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            if (fragment.webcamInfo == null) {
                ArgumentChecks.throwUninitialized("webcamInfo");
                throw null;
            }
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.webcamInfo.getUrl())));
        } else {
            fragment.dismiss();
        }
    }
}

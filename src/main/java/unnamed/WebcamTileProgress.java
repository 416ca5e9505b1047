package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

import java.util.List;

/** A webcam's loading progress: the names of the tiles still loading, one a line. */
public final class WebcamTileProgress {
    public final TextView view;

    public WebcamTileProgress(TextView view) {
        this.view = view;
    }

    public void showTiles(List<String> tiles) {
        view.setText(TextUtils.join("\n", tiles));
    }
}

package unnamed;

import android.widget.ImageView;

/** The two layers of the purchase "success explosion" include: background and foreground. */
public final class SuccessExplosionViews {
    public final ImageView background;
    public final ImageView foreground;

    public SuccessExplosionViews(ImageView background, ImageView foreground) {
        this.background = background;
        this.foreground = foreground;
    }
}

package unnamed;

import android.widget.ImageView;

/**
 * The burst behind the purchase confirmation (layout checkout_success_explosion, included in
 * fragment_checkout_success): its background and foreground images.
 */
public final class CheckoutExplosionBinding {
    public final ImageView background;
    public final ImageView foreground;

    public CheckoutExplosionBinding(ImageView background, ImageView foreground) {
        this.background = background;
        this.foreground = foreground;
    }
}

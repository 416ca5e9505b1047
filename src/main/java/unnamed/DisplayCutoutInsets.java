/*
 * Insets implementation for platforms with display-cutout support. It delegates cutout access and
 * cutout consumption to the wrapped platform WindowInsets. Equality compares the platform insets,
 * the root visible insets and the system UI visibility.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutInsets extends BaseInsetsImpl {

    public DisplayCutoutInsets(InsetsWrapper rootWindowInsets, WindowInsets typeInsets) {
        super(rootWindowInsets, typeInsets);
    }

    @Override
    public InsetsWrapper consumeDisplayCutout() {
        // The platform's consumed copy is wrapped again with a null root, so root insets are not
        // carried over.
        return InsetsWrapper.wrap(this.platformInsets.consumeDisplayCutout(), null);
    }

    @Override
    public boolean equals(Object o) {
        DisplayCutoutInsets displayCutoutInsets = null;
        if (this == o) {
            return true;
        }
        if (o instanceof DisplayCutoutInsets) {
            displayCutoutInsets = (DisplayCutoutInsets) o;
        }
        if (displayCutoutInsets == null) {
            return false;
        }
        // Because instanceof is used, an instance of a subclass can compare equal. All three
        // fields must match.
        return Objects.equals(this.platformInsets, displayCutoutInsets.platformInsets)
                && Objects.equals(this.rootVisibleInsets, displayCutoutInsets.rootVisibleInsets)
                && InsetsImpl.visibilityEquals(this.systemUiVisibility, displayCutoutInsets.systemUiVisibility);
    }

    @Override
    public CutoutWrapper getDisplayCutout() {
        DisplayCutout cutout = this.platformInsets.getDisplayCutout();
        // No cutout on the platform side gives null rather than an empty wrapper.
        return cutout == null ? null : new CutoutWrapper(cutout);
    }

    @Override
    public int hashCode() {
        // Only the platform insets are hashed, which stays consistent with equals because equal
        // objects always share equal platform insets.
        return this.platformInsets.hashCode();
    }

}

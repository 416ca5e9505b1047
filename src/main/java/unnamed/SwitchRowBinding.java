package unnamed;

import androidx.appcompat.widget.SwitchCompat;

/** A row holding one switch: the switch itself. */
public final class SwitchRowBinding {
    public final SwitchCompat switchView;

    public SwitchRowBinding(SwitchCompat switchView) {
        this.switchView = switchView;
    }
}

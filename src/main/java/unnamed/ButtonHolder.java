package unnamed;

import android.view.View;

/** The map screen's buttons that its hint tooltips point at. */
public final class ButtonHolder {
    public final View searchButton;

    public ButtonHolder(View searchButton) {
        this.searchButton = searchButton;
    }
}

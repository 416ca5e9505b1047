package unnamed;

import android.widget.ImageButton;

/** A map control bar whose button TaggedDispatcher (kind 24) shows or hides. */
public class ButtonBar {
    public ImageButton button;
}

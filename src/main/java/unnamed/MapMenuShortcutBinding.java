package unnamed;

import android.view.View;
import android.widget.Button;

import io.reactivex.rxjava3.subjects.PublishSubject;

import com.galtevia.map.menu.MapMenuShortcutButton;
import com.studioeleven.galtevia.R;

/**
 * The views of a map screen found under one root: a section's shortcut pin in the map menu
 * (shortcut_button), and on the spot's map the time step buttons (one model step forward and back).
 * Views the root does not hold stay null.
 */
public final class MapMenuShortcutBinding {
    public final View root;
    public final MapMenuShortcutButton button;
    public final MapMenuShortcutButton shortcutButton;
    public final Button forwardButton;
    public final Button backwardButton;
    /** Resets of the map's time animation: a stop of the animation sends 0 (TaggedHolder4's default kind). */
    public final PublishSubject<Long> timeResets = PublishSubject.create();

    public MapMenuShortcutBinding(View root) {
        this.root = root;
        this.shortcutButton = root.findViewById(R.id.shortcut_button);
        this.button = this.shortcutButton;
        this.forwardButton = root.findViewById(R.id.forward_button);
        this.backwardButton = root.findViewById(R.id.backward_button);
    }
}

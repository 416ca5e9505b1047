package unnamed;

import android.view.View;

/** Stand-in for the accessibility "dismiss" action of Material's SwipeDismissBehavior: dismisses the view. */
public interface ViewActionCommand {
    boolean dismissView(View view);
}

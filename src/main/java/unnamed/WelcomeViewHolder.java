/*
 * Holds the welcome card's hint text and its two buttons, looked up once when the holder is
 * created so binding need not search the view again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.studioeleven.galtevia.R;

/** The welcome card above the favorites: its hint and two buttons. */
public final class WelcomeViewHolder extends RecyclerViewHolderBase {
    public final TextView hintText;
    public final View primaryButton;
    public final View secondaryButton;

    public WelcomeViewHolder(View view) {
        super(view);
        hintText = view.findViewById(R.id.textview_favorites_welcome_hint);
        primaryButton = view.findViewById(R.id.button_favorites_welcome_primary);
        secondaryButton = view.findViewById(R.id.button_favorites_welcome_secondary);
    }
}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.studioeleven.galtevia.R;

/**
 * The view binding of the account page (layout {@code account}): the verification banner with its
 * send button, the provider label, the user's name and email, the last sync, the log out and
 * delete buttons, and the progress container (an included layout with a FrameLayout root, held
 * as the nested binding {@code TypedAdapter} whose value is that FrameLayout).
 */
public final class AccountBinding {
    public final ConstraintLayout root;
    public final RelativeLayout verificationBanner;
    public final TextView loggedInLabel;
    public final TextView userText;
    public final TextView labelView;
    public final TypedAdapter progressContainer;
    public final ScrollView scrollView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;

    private AccountBinding(ConstraintLayout root) {
        this.root = root;
        this.verificationBanner = root.findViewById(R.id.verification_banner);
        this.loggedInLabel = root.findViewById(R.id.logged_in_label);
        this.userText = root.findViewById(R.id.user_text);
        this.labelView = root.findViewById(R.id.label_view);
        FrameLayout progress = root.findViewById(R.id.progress_container);
        this.progressContainer = new TypedAdapter(progress, (byte) 0);
        this.scrollView = root.findViewById(R.id.scroll_view);
        this.primaryButton = root.findViewById(R.id.primary_button);
        this.secondaryButton = root.findViewById(R.id.secondary_button);
        this.tertiaryButton = root.findViewById(R.id.tertiary_button);
    }

    /** Inflates the page without attaching it to the parent (the fragment's container). */
    public static AccountBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.account, parent, false);
        return new AccountBinding((ConstraintLayout) view);
    }
}

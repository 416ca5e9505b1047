package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galtevia.data.ApiResult;
import com.studioeleven.galtevia.R;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * A merged class of the app: it plays several roles, chosen by the constructor its callers use
 * ({@code kind} names the role where a caller passes one). Written from its callers; each role
 * holds only the members those callers read.
 * <ul>
 * <li>the view binding of the login pages' log in / sign up switch (layout {@code login_switch},
 * {@link #bind}): the question ({@link #label}, also read as {@link #textView}) and the switch
 * button ({@link #button});</li>
 * <li>a pair of values handed on together ({@code kind} given by the caller): {@link #first},
 * {@link #second}; kind 18, the account page (first) and the user's email (second), takes the
 * delete's result ({@link #accept});</li>
 * <li>a named tracer of a lock ({@link #tag}).</li>
 * </ul>
 */
public final class BitmapShareCallback implements Consumer<Object> {
    /** The role, as the constructing caller names it. */
    public final byte kind;
    /** Login switch binding: its root view. */
    public final View root;
    /** Login switch binding: the question above the switch button (a TextView). */
    public final Object label;
    /** The same question view, as the Google login page reads it. */
    public final Object textView;
    /** Login switch binding: the button that switches between log in and sign up. */
    public final Object button;
    /** A pair: the first value. */
    public final Object first;
    /** A pair: the second value. */
    public final Object second;
    /** Tracer: the name of what it traces. */
    public final String tag;

    private BitmapShareCallback(View root, TextView label, Button button) {
        this.kind = -1;
        this.root = root;
        this.label = label;
        this.textView = label;
        this.button = button;
        this.first = null;
        this.second = null;
        this.tag = null;
    }

    public BitmapShareCallback(Object first, Object second, byte kind) {
        this.kind = kind;
        this.root = null;
        this.label = null;
        this.textView = null;
        this.button = null;
        this.first = first;
        this.second = second;
        this.tag = null;
    }

    public BitmapShareCallback(String tag) {
        this.kind = -1;
        this.root = null;
        this.label = null;
        this.textView = null;
        this.button = null;
        this.first = null;
        this.second = null;
        this.tag = tag;
    }

    /**
     * Kind 18: the answer to deleting the account (DialogClickListener kind 0; data TRUE once the
     * server deleted the user, who is then signed out too). The progress stops and the user is told;
     * a deleted account closes the account screen (MultiTypeDelegate kind 13), a refused one leaves it open.
     */
    @Override
    public void accept(Object value) {
        AccountFragment fragment = (AccountFragment) first;
        fragment.progressIndicator.hide("PROGRESS_KEY_DELETE");
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        boolean deleted = Boolean.TRUE.equals(((ApiResult) value).getData());
        String message = deleted
                ? context.getString(R.string.account_deleted, second != null ? second : "")
                : context.getString(R.string.account_delete_failed);
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        if (deleted) {
            new MultiTypeDelegate(fragment, (byte) 13).accept(value);
        }
    }

    /** Binds an inflated {@code login_switch} layout; throws naming the first view it lacks. */
    public static BitmapShareCallback bind(View view) {
        int missingId = R.id.button_login_switch;
        Button button = view.findViewById(R.id.button_login_switch);
        if (button != null) {
            missingId = R.id.textview_login_switch;
            TextView question = view.findViewById(R.id.textview_login_switch);
            if (question != null) {
                return new BitmapShareCallback((LinearLayout) view, question, button);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}

package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.galtevia.data.ApiResult;
import com.studioeleven.galtevia.R;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The answer to deleting the account (DialogClickListener kind 0): the progress stops and the
 * user is told whether the account is gone (then it was signed out too) or is still there.
 */
public final class AccountDeleteCallback implements Consumer<ApiResult> {
    public final AccountFragment fragment;
    public final String userEmail;

    public AccountDeleteCallback(AccountFragment fragment, String userEmail) {
        this.fragment = fragment;
        this.userEmail = userEmail;
    }

    @Override
    public void accept(ApiResult result) {
        ui.ProgressIndicator progressIndicator = fragment.progressIndicator;
        if (progressIndicator != null) {
            progressIndicator.hide("PROGRESS_KEY_DELETE");
        }
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        String message = result.getError() != null
                ? context.getString(R.string.account_delete_failed)
                : context.getString(R.string.account_deleted, userEmail != null ? userEmail : "");
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}

package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galtevia.data.ApiResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.studioeleven.galtevia.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The buttons of the account page, told apart by kind: 0 (primary) logs out, 1 (secondary) asks
 * before deleting the account (the dialog's yes runs {@code DialogClickListener} kind 0), 2
 * (tertiary, in the verification banner) sends the verification mail again.
 */
public final class AccountClickListener implements View.OnClickListener {
    public final AccountFragment fragment;
    public final byte kind;

    public AccountClickListener(AccountFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                logOff();
                return;
            case 1:
                confirmDelete();
                return;
            default:
                sendVerification();
        }
    }

    /**
     * Signs out of the sign-in SDK and forgets the backend user (on the main thread: the sign-in
     * SDK's listeners and the user state's observers run where the sign-out happens); the result
     * (data TRUE) goes to
     * {@code TaskDispatcher2} kind 18 with the provider the user had, which logs it, hides the
     * progress and lets the account screen ask for a login again.
     */
    private void logOff() {
        AccountFragment fragment = this.fragment;
        fragment.progressIndicator.show(300, "PROGRESS_KEY_LOGOFF");
        String provider = fragment.getProviderId();
        UserSignOut session = fragment.sessionService;
        TaskDispatcher2 handler = new TaskDispatcher2(fragment, provider, (byte) 18);
        Disposable disposable = Single.fromCallable(() -> {
                    session.signOut();
                    return new ApiResult<Boolean>(null, Boolean.TRUE, 1);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handler::accept);
        fragment.disposables.add(disposable);
    }

    private void confirmDelete() {
        AccountFragment fragment = this.fragment;
        String email = fragment.getUserEmail();
        new AlertDialog.Builder(fragment.requireActivity())
                .setTitle(R.string.account_delete_title)
                .setMessage(fragment.getString(R.string.account_delete_label, email == null ? "" : email))
                .setPositiveButton(R.string.generic_yes_please, new DialogClickListener(fragment, (byte) 0))
                .setNegativeButton(R.string.generic_no, null)
                .show();
    }

    /** The mail's result goes to {@code CompositeCallback} kind 12 (stores the time, tells the user). */
    private void sendVerification() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        fragment.progressIndicator.show(300, "PROGRESS_KEY_VERIFICATION");
        user.sendEmailVerification().addOnCompleteListener(new CompositeCallback(fragment, user, (byte) 12));
    }
}

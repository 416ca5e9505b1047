/*
 * Serves three different dialogs through one click listener, and the type byte picks which. Type 0
 * deletes the signed-in user's account for an AccountFragment. Type 1 mutes alerts in a
 * FragmentAlertConfigList for a period chosen by the clicked item. Any other value runs a license
 * check on the target's secondary holder. The target must be the class its type expects, or the
 * cast throws ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;

import com.galtevia.api.exception.GalteviaNoUserException;
import com.galtevia.data.ApiResult;
import com.galtevia.data.user.UserId;
import com.galtevia.data.user.UserState;
import com.galtevia.windalertconfig.FragmentAlertConfigList;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Locale;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final byte type;
    public final Object target;

    /**
     * Arguments come as target first, then type, the reverse of the field order.
     */
    public DialogClickListener(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        byte type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                AccountFragment fragment = (AccountFragment) target;
                ui.ProgressIndicator progressIndicator = fragment.progressIndicator;
                if (progressIndicator == null) {
                    ArgumentChecks.throwUninitialized("progressIndicator");
                    throw null;
                }

                // The progress indicator is shown before any check, so it also appears when there
                // is no user and the result is an immediate error.
                progressIndicator.show(300, "PROGRESS_KEY_DELETE");
                // Read now and handed to the callback together with the result.
                String userEmail = fragment.getUserEmail();
                CompositeDisposable subscriptions = fragment.disposables;
                UserSignOut sessionService = fragment.sessionService;
                if (sessionService == null) {
                    ArgumentChecks.throwUninitialized("sessionService");
                    throw null;
                }

                UserState userState = sessionService.userStore.getUserState();
                Single result;
                // A missing user state and an invalid user id both give an error result that is
                // already complete, with no network call; the callback below still receives it.
                if (userState == null) {
                    GalteviaNoUserException error = new GalteviaNoUserException();
                    result = Single.just(ApiResult.Companion.ofError(error));
                } else {
                    UserId userId = userState.getUserId();
                    if (ArgumentChecks.areEqual(userId, UserId.getInvalid())) {
                        GalteviaNoUserException error = new GalteviaNoUserException();
                        result = Single.just(ApiResult.Companion.ofError(error));
                    } else {
                        UserIdParser api = sessionService.settings;
                        Object[] args = new Object[1];
                        args[0] = userState.getUserId();
                        // For a user id X this builds "v2/users/X". Locale.US keeps the formatting
                        // independent of the device locale.
                        String path = String.format(Locale.US, "v2/users/%s", Arrays.copyOf(args, args.length));
                        // The delete runs on the io scheduler, and failures are turned into a
                        // failed ApiResult by onErrorReturn, so the Single succeeds either way.
                        // The result is then delivered on the Android main thread.
                        Single request = api.source.delete(path, Schedulers.io()).onErrorReturn(SyncManager::failed).map(r -> AlertConfigApi.succeeded((ApiResult) r)).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
                        GalteviaTaskHolder mapper = new GalteviaTaskHolder(sessionService, (byte) 22);
                        // A deleted account is signed out before the callback hears of it.
                        result = request.doOnSuccess(mapper::accept);
                    }
                }

                BitmapShareCallback callback = new BitmapShareCallback(fragment, userEmail, (byte) 18);
                // Kept in the fragment's CompositeDisposable, so the subscription is disposed
                // together with the fragment's other subscriptions.
                Disposable observer = result.subscribe(callback);
                subscriptions.add(observer);
                return;
            }
            case 1: {
                FragmentAlertConfigList alertConfigList = (FragmentAlertConfigList) target;
                // which is the index of the clicked item. Items 0 to 2 each pass a different
                // duration, and any other index does nothing.
                switch (which) {
                    case 0:
                        alertConfigList.setAlertsMuted(0x5265c00L);
                        break;
                    case 1:
                        alertConfigList.setAlertsMuted(0xf731400L);
                        break;
                    case 2:
                        alertConfigList.setAlertsMuted(0x240c8400L);
                        break;
                    default:
                }
                return;
            }
            // Reached for every type byte other than 0 and 1.
            default:
                ((PolyHolder) ((TaggedHolder4) target).secondary).checkLicense();
        }

    }
}

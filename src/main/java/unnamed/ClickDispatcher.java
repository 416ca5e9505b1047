/*
 * Routes a view click to one of many screen-specific actions: the byte kind fixed at construction
 * picks the branch, and target is cast to the type that branch expects, so each listener instance
 * serves one kind of control. Branches open the store page or web links, dismiss dialogs and
 * sheets, reload content, drive the Apple and Google sign-in flows through the login view model,
 * toggle password visibility and switch buttons, and navigate to the map. Failures to start an
 * activity or to find a navigation controller are logged with Timber rather than passed on.
 */
package unnamed;

import app.base.GalteviaBaseActivity;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.OAuthProvider;
import androidx.fragment.app.DialogFragment;
import com.studioeleven.galtevia.R;
import com.galtevia.billing.FragmentBillingSuccess;
import com.galtevia.data.Spot;
import com.galtevia.favorites.FragmentFavorites;
import app.base.BaseFragment;
import com.galtevia.help.FragmentHelp;
import com.galtevia.help.FragmentImprint;
import com.galtevia.license.ActivityLicenseError;
import com.galtevia.login.ActivityLogin;
import com.galtevia.news.FragmentNews;
import com.galtevia.forecast.view.SwitchButton;
import com.galtevia.widget.ActivityWidgetConfigure;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import timber.log.Timber;
import app.ui.util.ViewHelpers;
import app.login2.LoginViewModel;
import app.login2.LoginViewState;
import app.login2.LoginType;
import app.login.AppleLoginFragment;
import app.login.GoogleSignInFragment;
import androidx.credentials.CredentialManager;
import androidx.credentials.GetCredentialRequest;
import com.galtevia.api.exception.GalteviaLoginException;
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.galtevia.forecast.map.MapSelection;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Branch selector read by onClick; any value not matched by a case, from zero to twenty-seven,
     * falls to the default webcam branch.
     */
    public final byte kind;
    /**
     * Object the chosen branch casts and acts on; it must match kind, since a mismatched pair
     * fails with ClassCastException on the first click.
     */
    public final Object target;

    public ClickDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ActivityLicenseError activity = (ActivityLicenseError) target;
                try {
                    // The store listing is addressed by the app's own package name, appended as
                    // the id query parameter.
                    String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                    Intent intent = new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse(url)));
                    // Pinning the Play Store package makes the start fail with
                    // ActivityNotFoundException when that app is absent, instead of falling back
                    // to a browser; the catch below only logs it.
                    intent.setPackage("com.android.vending");
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Timber.e(e);
                }
                break;
            }
            case 1: {
                ActivityWidgetConfigure activity = (ActivityWidgetConfigure) target;
                activity.finish();
                break;
            }
            case 2: {
                WindAlertConfigAdapter adapter = (WindAlertConfigAdapter) target;
                // The adapter's own listener gets the same clicked view; with none set the click
                // is ignored.
                View.OnClickListener listener = adapter.itemClickListener;
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
            }
            case 3: {
                SearchField field = (SearchField) target;
                EditText editText = field.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    // Focus moves back into the text field only when the clicked control itself
                    // holds it, so clearing does not pull focus from elsewhere.
                    if (view.hasFocus()) {
                        field.editText.requestFocus();
                    }
                    if (text != null) {
                        text.clear();
                    }
                    // Called after clearing so the refresh sees the emptied text; with a null edit
                    // text nothing in this branch runs.
                    field.refreshIconState();
                }
                break;
            }
            case 4: {
                androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) target;
                sheet.dismiss();
                break;
            }
            case 5: {
                ItemsFragment fragment = (ItemsFragment) target;
                fragment.retry();
                break;
            }
            case 6: {
                ForecastInfoDialog dialog = (ForecastInfoDialog) target;
                dialog.close();
                break;
            }
            case 7: {
                ForecastInfoMapDialog dialog = (ForecastInfoMapDialog) target;
                dialog.dismiss();
                break;
            }
            case 8: {
                DialogFragment fragment = (DialogFragment) target;
                // The dismissal event is logged before the dialog is looked up, so it is sent even
                // when no dialog is showing.
                injection.AppComponents.fromContext(fragment.requireContext()).analyticsServiceProvider.get().logEvent("account_info_dismiss");
                Dialog dialog = fragment.getDialog();
                // getDialog returns null when the fragment is not shown as a dialog, and then only
                // the event is logged.
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            case 9: {
                FragmentBillingSuccess fragment = (FragmentBillingSuccess) target;
                // An empty Bundle under the fragment's request key serves as a completion signal
                // to any result listener the parent fragment manager holds for that key; it is set
                // before the activity is finished.
                fragment.getParentFragmentManager().setFragmentResult(fragment.getRequestKey(), new Bundle());
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            case 10: {
                FragmentFavorites fragment = (FragmentFavorites) target;
                // Each click reloads the favorites, as the retry of the error view does.
                fragment.reloadFavorites();
                break;
            }
            case 11: {
                BaseFragment fragment = (BaseFragment) target;
                GalteviaBaseActivity activity = fragment.getBaseActivity();
                if (activity != null) {
                    String url = activity.getString(R.string.beta_feedback_form_url_android);
                    // An empty feedback URL string means no form is configured, so the email
                    // fallback is used instead.
                    if (url.length() > 0) {
                        try {
                            fragment.startActivity(new Intent("android.intent.action.VIEW",
                                    Objects.requireNonNull(Uri.parse(url))));
                            // Logged only after startActivity returned; if launching throws, the
                            // exception is logged and no analytics event is sent.
                            fragment.getAnalyticsService().logEvent("umap_beta_feedback");
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    } else {
                        // In the email branch the event is logged before the mail is prepared.
                        fragment.getAnalyticsService().logEvent("umap_beta_feedback");
                        ViewHelpers.sendFeedbackEmail(activity, "android-beta@app.example");
                    }
                }
                break;
            }
            case 12: {
                // The help and imprint branches reload their web view and do nothing while it is
                // null.
                WebView webView = ((FragmentHelp) target).webView;
                if (webView != null) {
                    webView.reload();
                }
                break;
            }
            case 13: {
                WebView webView = ((FragmentImprint) target).webView;
                if (webView != null) {
                    webView.reload();
                }
                break;
            }
            case 14: {
                AppleLoginFragment fragment = (AppleLoginFragment) target;
                FirebaseAuth auth = FirebaseAuth.getInstance();
                LoginViewModel loginState = fragment.getLoginViewModel();
                // The login state goes to LOADING before the provider flow starts, so progress
                // shows while the web page is open.
                loginState.getState().setValue(new LoginViewState(LoginViewState.Status.LOADING, LoginType.APPLE, null, null));
                FragmentActivity activity = fragment.requireActivity();
                // The sign-in SDK opens the provider's web page and answers once the user is back.
                OAuthProvider provider = OAuthProvider.newBuilder("apple.com")
                        .setScopes(java.util.Arrays.asList("email", "name")).build();
                Task task = auth.startActivityForSignInWithProvider(activity, provider);
                // Success and failure listeners are both attached, so the fragment always gets
                // exactly one outcome.
                DispatchLambda onSignedIn = new DispatchLambda(fragment, (byte) 22);
                // Success hands the result to DispatchLambda kind 22 together with the fragment;
                // failure wraps the cause in a GalteviaLoginException of type APPLE_SIGN_IN_FAILED
                // and ends the flow through loginState.finish with an ERROR state.
                task.addOnSuccessListener(onSignedIn::invoke)
                        .addOnFailureListener(e -> loginState.finish(new LoginViewState(LoginViewState.Status.ERROR, LoginType.APPLE, null, new GalteviaLoginException(GalteviaLoginException.ErrorType.APPLE_SIGN_IN_FAILED, null, LoginType.APPLE, e))));
                break;
            }
            case 15: {
                BaseLoginFragment fragment = (BaseLoginFragment) target;
                FragmentActivity activity = fragment.getActivity();
                ActivityLogin login = null;
                // Sign-up mode is flipped only when the fragment sits in ActivityLogin; in any
                // other host, or when getActivity returns null, the click does nothing.
                if (activity instanceof ActivityLogin) {
                    login = (ActivityLogin) activity;
                }
                if (login != null) {
                    // Each click inverts the current mode, so two clicks return to the starting
                    // mode.
                    fragment.getLoginViewModel().setSignUpMode(!fragment.getLoginViewModel().getSignUpMode());
                }
                break;
            }
            case 16: {
                GoogleSignInFragment fragment = (GoogleSignInFragment) target;
                LoginViewModel viewModel = fragment.getLoginViewModel();
                Context context = fragment.requireContext();
                String serverClientId = context.getString(R.string.default_web_client_id);
                // An empty client id skips the whole credential request and goes to the error
                // helper instead.
                if (serverClientId.length() > 0) {
                    // Eighty random bytes become a 108 character nonce: 80 bytes make 26 full
                    // groups of three plus two leftover bytes, giving 27 groups of four characters
                    // with one padding sign; flag 8 selects the URL-safe alphabet and NO_WRAP
                    // keeps it on one line.
                    byte[] nonceBytes = new byte[80];
                    new SecureRandom().nextBytes(nonceBytes);
                    String nonce = Base64.encodeToString(nonceBytes, 8 | Base64.NO_WRAP);
                    GetSignInWithGoogleOption option = new GetSignInWithGoogleOption.Builder(serverClientId).setNonce(nonce).build();
                    CredentialManager credentialClient = CredentialManager.create(context);
                    androidx.lifecycle.MutableLiveData loginState = viewModel.getState();
                    // LOADING is published before the asynchronous request; the result later
                    // reaches GoogleCredentialCallback, which holds the same view model.
                    loginState.setValue(new LoginViewState(LoginViewState.Status.LOADING, LoginType.GOOGLE, null, null));
                    ArrayList options = new ArrayList<>();
                    options.add(option);
                    GetCredentialRequest request = new GetCredentialRequest(options);
                    // No cancellation signal is passed, and the callback runs on the main thread
                    // through the context's main executor.
                    credentialClient.getCredentialAsync(context, request, null,
                            androidx.core.content.ContextCompat.getMainExecutor(context), new GoogleCredentialCallback(viewModel));
                } else {
                    Errors.throwIllegalArgument("serverClientId should not be empty");
                }
                break;
            }
            case 17: {
                LoginVerificationSentFragment fragment = (LoginVerificationSentFragment) target;
                // Each click pushes TRUE into the fragment's helper; whatever observes helper
                // decides what follows.
                fragment.helper.onNext(Boolean.TRUE);
                break;
            }
            case 18: {
                FragmentNews fragment = (FragmentNews) target;
                fragment.loadNews();
                break;
            }
            case 19: {
                // onSpotSelected holds the activity in first and the chosen spot in second; when
                // it is null the click is ignored.
                CapturedArgs onSpotSelected = ((WidgetConfigFragment) target).onSpotSelected;
                if (onSpotSelected != null) {
                    ActivityWidgetConfigure activity = (ActivityWidgetConfigure) onSpotSelected.first;
                    Spot spot = (Spot) onSpotSelected.second;
                    // The built activity configures the widget type it was opened for.
                    activity.onSpotChosen(spot);
                }
                break;
            }
            case 20: {
                com.google.android.material.snackbar.Snackbar step = (com.google.android.material.snackbar.Snackbar) target;
                // 3 is the manual dismiss event, the one dismiss() sends
                step.dismiss();
                break;
            }
            case 21: {
                FieldHolder holder = (FieldHolder) target;
                TextView editText = holder.editText;
                if (editText != null) {
                    // The cursor end is read before the transformation changes so it can be put
                    // back afterwards; a value of -1, meaning no selection, skips the restore.
                    int selectionEnd = editText.getSelectionEnd();
                    boolean passwordHidden = holder.editText != null
                            && holder.editText.getTransformationMethod() instanceof PasswordTransformationMethod;
                    // A hidden password is revealed by removing the transformation, and visible
                    // text is masked again, so each click toggles between the two.
                    if (passwordHidden) {
                        holder.editText.setTransformationMethod(null);
                    } else {
                        holder.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        holder.editText.setSelection(selectionEnd);
                    }
                    holder.refreshIconState();
                }
                break;
            }
            case 22: {
                SearchFilterSheet sheet = (SearchFilterSheet) target;
                sheet.dismiss();
                break;
            }
            case 23: {
                ResultHolder holder = (ResultHolder) target;
                // The dismiss event is sent only once an item is selected; the host's callback
                // must be a DismissSink or the cast fails.
                if (holder.selectedItem != null) {
                    ((DismissSink) holder.host.callback).channel.send(DismissEvent.INSTANCE);
                }
                break;
            }
            case 24: {
                Spot spot = (Spot) target;
                // The selection carries only the spot, with every other field null and the flag
                // false.
                MapSelection selection = new MapSelection(spot, null, null, null, null, null, null, null, false);
                try {
                    NavController navController = Navigation.findNavController(view);
                    Bundle bundle = new Bundle();
                    // The bundle entry depends on which interface MapSelection implements,
                    // Parcelable checked first; if it implements neither, the map is still opened
                    // with an empty bundle.
                    if (Parcelable.class.isAssignableFrom(MapSelection.class)) {
                        bundle.putParcelable("mapSelection", (Parcelable) (Object) selection);
                    } else if (Serializable.class.isAssignableFrom(MapSelection.class)) {
                        bundle.putSerializable("mapSelection", (Serializable) (Object) selection);
                    }
                    navController.navigate(R.id.action_global_menuitem_map, bundle, null);
                } catch (IllegalStateException e) {
                    Timber.e(e);
                }
                break;
            }
            case 25: {
                Intent intent = (Intent) target;
                // The intent is handed to DelayedViewAction kind 1, posted to run on the view 300
                // milliseconds after the click.
                view.postDelayed(new DelayedViewAction(view, intent, (byte) 1), 300L);
                break;
            }
            case 26: {
                SwitchButton button = (SwitchButton) target;
                ImageView secondButton = button.buttonEnd;
                ImageView firstButton = button.buttonStart;
                // The start button's activated state decides the direction: when it is active the
                // end side is chosen, otherwise the start side. A listener set for that side takes
                // over entirely; without one the two buttons' states are swapped here.
                if (firstButton.isActivated()) {
                    View.OnClickListener listener = button.buttonEndClickListener;
                    if (listener != null) {
                        listener.onClick(view);
                    } else {
                        SwitchButton.updateButtonState(firstButton, false);
                        SwitchButton.updateButtonState(secondButton, true);
                    }
                } else {
                    View.OnClickListener listener = button.buttonStartClickListener;
                    if (listener != null) {
                        listener.onClick(view);
                    } else {
                        SwitchButton.updateButtonState(firstButton, true);
                        SwitchButton.updateButtonState(secondButton, false);
                    }
                }
                break;
            }
            case 27: {
                FragmentActivity activity = ((WeatherWarningsDialogFragment) target).requireActivity();
                // requireActivity throws IllegalStateException when the dialog fragment is
                // detached, so this branch relies on clicks arriving only while it is attached.
                ViewHelpers.sendFeedbackEmail(activity, "android@app.example");
                break;
            }
            default: {
                // Every kind not matched above, negative values included, lands here; the target
                // is treated as a webcam item whose onClick callback receives its webcam.
                WebcamItem webcamItem = (WebcamItem) target;
                webcamItem.onClick.invoke(webcamItem.webcam);
                break;
            }
        }
    }
}

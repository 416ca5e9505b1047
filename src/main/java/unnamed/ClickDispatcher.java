package unnamed;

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
import com.google.firebase.auth.internal.GenericIdpActivity;
import com.studioeleven.galtevia.FragmentBillingAccountInfo;
import com.studioeleven.galtevia.R;
import com.galtevia.billing.FragmentCheckoutSuccess;
import com.galtevia.data.Spot;
import com.galtevia.favorites.FragmentFavorites;
import com.galtevia.feedback.FragmentFeedback;
import com.galtevia.help.FragmentHelp;
import com.galtevia.help.FragmentImprint;
import com.galtevia.license.ActivityLicenseError;
import com.galtevia.login.ActivityLogin;
import com.galtevia.news.FragmentNews;
import com.galtevia.spot.view.SwitchButton;
import com.galtevia.widget.ActivityWidgetConfigure;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import timber.log.Timber;
import com.galtevia.forecast.map.MapSelection;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

/**
 * One listener class for many click targets: "kind" picks the branch, and "target" must be the
 * type that branch casts to, or the click throws ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final byte kind;
    public final Object target;

    public ClickDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 27 have their own branches; any other value falls to the default branch.
        switch (kind) {
            case 0: {
                ActivityLicenseError activity = (ActivityLicenseError) target;
                try {
                    String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                    Intent intent = new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse(url)));
                    // Restricting the intent to the store app's package means that, if the app is
                    // missing, startActivity throws instead of opening a browser.
                    intent.setPackage("com.android.vending");
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // A missing store app is only logged, so the click does nothing visible.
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
                ItemClickListener listener = adapter.itemClickListener;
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
                    // Focus moves to the field only when the clicked view held it, so clearing
                    // never steals focus from elsewhere.
                    if (view.hasFocus()) {
                        field.editText.requestFocus();
                    }
                    // getText can return null, so the clear is guarded while the icon state still
                    // refreshes.
                    if (text != null) {
                        text.clear();
                    }
                    field.refreshIconState();
                }
                break;
            }
            case 4: {
                FilterSheet sheet = (FilterSheet) target;
                sheet.dismissSheet(false, false);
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
                dialog.close();
                break;
            }
            case 8: {
                FragmentBillingAccountInfo fragment = (FragmentBillingAccountInfo) target;
                fragment.getAnalyticsService().logEvent("account_info_dismiss");
                Dialog dialog = fragment.Q;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            case 9: {
                FragmentCheckoutSuccess fragment = (FragmentCheckoutSuccess) target;
                // The flag is set before the activity finishes, so code that runs as the activity
                // closes already sees the checkout as done.
                BillingState.checkoutCompleted = true;
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            case 10: {
                ObservableValue reloadTrigger = ((FragmentFavorites) target).reloadTrigger;
                // Each click writes a value one higher than the last, so observers always get a
                // changed value and reload. This assumes the stored value is a Number.
                reloadTrigger.set(((Number) reloadTrigger.value).intValue() + 1);
                break;
            }
            case 11: {
                FragmentFeedback fragment = (FragmentFeedback) target;
                BaseActivity activity = fragment.getBaseActivity();
                if (activity != null) {
                    String url = UiUtils.getString(activity, R.string.beta_feedback_form_url_android);
                    // An empty form URL is the switch between the two feedback paths: open the
                    // form, or fall back to email.
                    if (url.length() > 0) {
                        try {
                            fragment.startActivity(new Intent("android.intent.action.VIEW",
                                    Objects.requireNonNull(Uri.parse(url))));
                            // In the form branch, the event is logged only after startActivity
                            // returns without throwing.
                            fragment.getAnalytics().logEvent("umap_beta_feedback");
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    } else {
                        fragment.getAnalytics().logEvent("umap_beta_feedback");
                        EmailUtils.sendEmail(activity, "android-beta@app.example");
                    }
                }
                break;
            }
            case 12: {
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
                LoginAppleFragment fragment = (LoginAppleFragment) target;
                FirebaseAuth auth = FirebaseAuth.getInstance();
                FirebaseAppRef app = auth.a;
                PendingResultCache cache = auth.p.pendingResult;
                // A pending sign-in result is only reused while it is younger than one hour
                Task pendingTask;
                if (System.currentTimeMillis() - cache.timestampMillis < 3600000L) {
                    pendingTask = cache.task;
                } else {
                    pendingTask = null;
                }
                // An expired or absent pending result is only logged, and a fresh sign-in starts
                // either way.
                if (pendingTask != null) {
                    CallbackDispatcher callback = new CallbackDispatcher((byte) 7);
                    pendingTask.addOnSuccessListener(new TaskListenerDispatcher(callback, (byte) 16))
                            .addOnFailureListener(new FailureListenerDispatcher((byte) 27));
                } else {
                    Timber.d("pending: null");
                }
                Checks.checkNotEmpty("apple.com");
                Bundle extras = new Bundle();
                Bundle customParams = new Bundle();
                app.checkNotDeleted();
                // checkNotDeleted runs before each read of app fields, so a deleted app fails
                // before any bundle is sent.
                extras.putString("com.google.firebase.auth.KEY_API_KEY", app.options.apiKey);
                extras.putString("com.google.firebase.auth.KEY_PROVIDER_ID", "apple.com");
                extras.putBundle("com.google.firebase.auth.KEY_PROVIDER_CUSTOM_PARAMS", customParams);
                extras.putString("com.google.firebase.auth.internal.CLIENT_VERSION",
                        SdkVersionProvider.getInstance().getClientVersion());
                String tenantId;
                // The tenant id is read under the same lock that guards it on the auth object.
                synchronized (auth.i) {
                    tenantId = auth.j;
                }
                extras.putString("com.google.firebase.auth.KEY_TENANT_ID", tenantId);
                app.checkNotDeleted();
                extras.putString("com.google.firebase.auth.KEY_FIREBASE_APP_NAME", app.name);
                extras.putString("com.google.firebase.auth.KEY_CUSTOM_AUTH_DOMAIN", null);
                String[] scopes = {"email", "name"};
                ArrayList scopeList = new ArrayList<>(new ArrayCollection(scopes, false));
                extras.putStringArrayList("com.google.firebase.auth.KEY_PROVIDER_SCOPES", new ArrayList<>(scopeList));
                OAuthProviderConfig provider = new OAuthProviderConfig(extras);
                StateHolder loginState = fragment.getViewModel().loginState;
                loginState.setValue(ResultFactory.loading());
                FragmentActivity activity = fragment.requireActivity();
                Checks.checkNotNull(activity);
                TaskCompletionSource source = new TaskCompletionSource<>();
                ReceiverState receiverState = auth.p.receiverState;
                Task task;
                // Only one sign-in may be in flight. While a receiver is registered, the task
                // fails at once with a status error and no second activity is started.
                if (!receiverState.registered) {
                    SignInResultReceiver receiver = new SignInResultReceiver(receiverState, activity, source, auth);
                    receiverState.receiver = receiver;
                    // Register the receiver for the sign-in result broadcast
                    LocalBroadcasts broadcasts = LocalBroadcasts.getInstance(activity);
                    IntentFilter filter = new IntentFilter("com.google.firebase.auth.ACTION_RECEIVE_FIREBASE_AUTH_INTENT");
                    // Two maps are kept in step under the receivers lock: receiver to its entries,
                    // and action to its entries. Each entry is added to both, one per action in
                    // the filter.
                    synchronized ((HashMap) broadcasts.receivers) {
                        ReceiverEntry entry = new ReceiverEntry(filter, receiver);
                        ArrayList entries = (ArrayList) ((HashMap) broadcasts.receivers).get(receiver);
                        if (entries == null) {
                            entries = new ArrayList<>(1);
                            ((HashMap) broadcasts.receivers).put(receiver, entries);
                        }
                        entries.add(entry);
                        for (int i = 0; i < filter.countActions(); i++) {
                            String action = filter.getAction(i);
                            ArrayList actionEntries = (ArrayList) ((HashMap) broadcasts.actions).get(action);
                            if (actionEntries == null) {
                                actionEntries = new ArrayList<>(1);
                                ((HashMap) broadcasts.actions).put(action, actionEntries);
                            }
                            actionEntries.add(entry);
                        }
                    }
                    // The flag is set before the sign-in activity starts, so a repeated click
                    // during sign-in takes the failure branch.
                    receiverState.registered = true;
                    Context applicationContext = activity.getApplicationContext();
                    Checks.checkNotNull(applicationContext);
                    SharedPreferences.Editor editor = applicationContext.getSharedPreferences(
                            "com.google.firebase.auth.internal.ProcessDeathHelper", 0).edit();
                    FirebaseAppRef currentApp = auth.a;
                    currentApp.checkNotDeleted();
                    editor.putString("firebaseAppName", currentApp.name);
                    // commit writes synchronously, so the app name is stored before the sign-in
                    // activity is launched.
                    editor.commit();
                    Intent intent = new Intent("com.google.firebase.auth.internal.NONGMSCORE_SIGN_IN");
                    intent.setClass(activity, GenericIdpActivity.class);
                    intent.setPackage(activity.getPackageName());
                    intent.putExtras(provider.extras);
                    activity.startActivity(intent);
                    task = source.getTask();
                } else {
                    // The status code is passed as given and turned into an exception, so the
                    // failure listener below handles both paths.
                    task = Tasks.forException(AuthExceptions.fromStatus(new Status(17057, null, null, null)));
                }
                // Success and failure listeners are attached to whichever task was chosen, so the
                // fragment always gets exactly one outcome.
                FunctionDispatcher onSignedIn = new FunctionDispatcher(fragment, (byte) 22);
                task.addOnSuccessListener(new TaskListenerDispatcher(onSignedIn, (byte) 14))
                        .addOnFailureListener(new TaskListenerDispatcher(fragment, (byte) 15));
                break;
            }
            case 15: {
                BaseLoginFragment fragment = (BaseLoginFragment) target;
                FragmentActivity activity = fragment.getActivity();
                ActivityLogin login = null;
                if (activity instanceof ActivityLogin) {
                    login = (ActivityLogin) activity;
                }
                if (login != null) {
                    // The view model's current mode is inverted, so each click flips between
                    // sign-up and sign-in.
                    login.setSignUpMode(!fragment.getViewModel().signUpMode);
                }
                break;
            }
            case 16: {
                LoginGoogleFragment fragment = (LoginGoogleFragment) target;
                LoginViewModel viewModel = fragment.getViewModel();
                Context context = fragment.requireContext();
                String serverClientId = UiUtils.getString(context, R.string.default_web_client_id);
                // An empty client id goes to the error branch, and no loading state or request is
                // started.
                if (serverClientId.length() > 0) {
                    // 80 random bytes encode to 108 Base64 characters, 27 groups of four with the
                    // last one padded. Flag 8 selects the URL-safe alphabet.
                    byte[] nonceBytes = new byte[80];
                    new SecureRandom().nextBytes(nonceBytes);
                    String nonce = Base64.encodeToString(nonceBytes, 8);
                    SignInOption option = new SignInOption(serverClientId, nonce);
                    CredentialClient credentialClient = new CredentialClient(context);
                    StateHolder loginState = viewModel.loginState;
                    // The state is set to loading before the coroutine launches, so the UI shows
                    // progress before any result can arrive.
                    loginState.setValue(ResultFactory.loading());
                    ArrayList options = new ArrayList<>();
                    options.add(option);
                    CredentialRequest request = new CredentialRequest(CollectionUtils.toList(options));
                    Coroutines.launch(ViewModelScopes.get(viewModel), null, null,
                            new SignInCoroutine(credentialClient, context, request, viewModel, null), 3);
                } else {
                    Errors.throwIllegalArgument("serverClientId should not be empty");
                }
                break;
            }
            case 17: {
                LoginVerificationSentFragment fragment = (LoginVerificationSentFragment) target;
                fragment.resendClicks.emit(Boolean.TRUE);
                break;
            }
            case 18: {
                FragmentNews fragment = (FragmentNews) target;
                fragment.reloadNews();
                break;
            }
            case 19: {
                CapturedArgs onSpotSelected = ((WidgetConfigFragment) target).onSpotSelected;
                // With no captured selection, the click does nothing.
                if (onSpotSelected != null) {
                    ActivityWidgetConfigure activity = (ActivityWidgetConfigure) onSpotSelected.first;
                    Spot spot = (Spot) onSpotSelected.second;
                    WidgetOptions options = (WidgetOptions) onSpotSelected.third;
                    activity.finishConfiguration(spot, options);
                }
                break;
            }
            case 20: {
                ModifierStep step = (ModifierStep) target;
                step.perform(3);
                break;
            }
            case 21: {
                FieldHolder holder = (FieldHolder) target;
                TextView editText = holder.editText;
                if (editText != null) {
                    // The caret position is read before the transformation is swapped and restored
                    // afterwards, because changing the transformation can move the cursor. -1
                    // means no selection and is not restored.
                    int selectionEnd = editText.getSelectionEnd();
                    boolean passwordHidden = holder.editText != null
                            && holder.editText.getTransformationMethod() instanceof PasswordTransformationMethod;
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
                sheet.applyFilter();
                break;
            }
            case 23: {
                ResultHolder holder = (ResultHolder) target;
                if (holder.selectedItem != null) {
                    ((EventSink) holder.host.callback).channel.send(DismissEvent.INSTANCE);
                }
                break;
            }
            case 24: {
                Spot spot = (Spot) target;
                MapSelection selection = new MapSelection(spot, null, null, null, null, null, null, null, false);
                try {
                    NavController navController = Navigation.findNavController(view);
                    Bundle bundle = new Bundle();
                    // The key is written only if MapSelection is Parcelable or Serializable;
                    // otherwise the bundle goes out without it.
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
                // The action on the intent runs 300 ms later on the view's queue, not during the
                // click.
                view.postDelayed(new DelayedViewAction(view, intent, (byte) 1), 300L);
                break;
            }
            case 26: {
                SwitchButton button = (SwitchButton) target;
                ImageView secondButton = button.secondButton;
                ImageView firstButton = button.firstButton;
                // The first button's activated state decides which side is selected next. A
                // registered listener takes over the switch; without one, the buttons are toggled
                // directly.
                if (firstButton.isActivated()) {
                    View.OnClickListener listener = button.selectSecondListener;
                    if (listener != null) {
                        listener.onClick(view);
                    } else {
                        SwitchButton.setButtonActive(firstButton, false);
                        SwitchButton.setButtonActive(secondButton, true);
                    }
                } else {
                    View.OnClickListener listener = button.selectFirstListener;
                    if (listener != null) {
                        listener.onClick(view);
                    } else {
                        SwitchButton.setButtonActive(firstButton, true);
                        SwitchButton.setButtonActive(secondButton, false);
                    }
                }
                break;
            }
            case 27: {
                FragmentActivity activity = ((LoginVerificationHelperFragment) target).requireActivity();
                EmailUtils.sendEmail((BaseActivity) activity, "android@app.example");
                break;
            }
            default: {
                // Every kind without its own case lands here and must carry a WebcamItem.
                WebcamItem webcamItem = (WebcamItem) target;
                webcamItem.openWebcamLink.invoke(webcamItem.webcam);
                break;
            }
        }
    }
}

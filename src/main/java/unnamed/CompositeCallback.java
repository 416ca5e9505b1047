/*
 * Bundles many small callbacks into one class: each instance holds a target, a payload and a kind
 * byte, and each interface method casts target and payload to the types it expects, switching on
 * kind where one interface serves several purposes. A caller builds an instance with the right
 * pair and kind and hands it to the API expecting that interface, such as a Task listener, a
 * Firebase component factory, a Sentry scope callback or a bottom-bar item listener. The fields
 * are final and set once, so an instance keeps no state of its own and every change lands on the
 * objects it was given. A kind that does not match the objects passed in shows up as a
 * ClassCastException when the callback fires.
 */
package unnamed;

import ui.ProgressIndicator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.rxjava3.RxWorker;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.common.api.ApiException;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialInterruptedException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.NoCredentialException;
import androidx.credentials.playservices.controllers.CredentialProviderBaseController;
import com.studioeleven.galtevia.R;
import com.galtevia.account.ActivityAccount;
import com.galtevia.login.ActivityLogin;
import app.login2.PreferencesStore;
import com.galtevia.main.ActivityMain;
import com.galtevia.forecast.map.FragmentNorteVio;
import uistate.SearchPanel;


import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Each method depends on the constructor having received objects of the types that method casts
 * to; methods without a switch on kind never read it.
 */
public final class CompositeCallback implements ItemSelectedListener, RefreshCondition, OnCompleteListener, com.google.firebase.components.ComponentFactory, SuccessContinuation, Continuation, OnFailureListener, RunnableTask, FutureResolver, GuardedAction, io.sentry.Scope.IWithTransaction, io.sentry.ScopeCallback, io.sentry.android.core.SentryShakeDetector.Listener, java.util.concurrent.Callable {
   // selects which of the callbacks below this instance stands for
   public final byte kind;
   /**
    * Main object the callback acts on; its type depends on which method is called and, for
    * switching methods, on kind.
    */
   public final Object target;
   /**
    * Second object, an argument or companion state for target, cast per method in the same way.
    */
   public final Object payload;

   public CompositeCallback(Object target, Object payload, byte kind) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public boolean onNavigationItemSelected(MenuItem item) {
      // For this listener, target must be the NavController and payload the ActivityMain that owns
      // the bottom bar.
      androidx.navigation.NavController navController = (androidx.navigation.NavController) this.target;
      ActivityMain activity = (ActivityMain) this.payload;
      androidx.navigation.NavController state = navController;
      // With no back stack entry, the tapped item counts as current, so the tap is handled as a
      // reselection: nothing is navigated and, for the maps item, search opens.
      androidx.navigation.NavBackStackEntry currentEntry = state.getCurrentBackStackEntry();
      int currentId;
      if (currentEntry != null) {
         currentId = currentEntry.getDestination().getId();
      } else {
         currentId = item.getItemId();
      }

      int itemId = item.getItemId();
      FragmentNorteVio map = null;
      if (itemId == R.id.main_nav_favorites) {
         activity.getAnalytics().logEvent("btn_bottombar_favorites");
      } else if (itemId == R.id.main_nav_maps) {
         // The map event is logged only on a switch to the map; a reselection of the map is logged
         // as a search further down.
         if (currentId != item.getItemId()) {
            activity.getAnalytics().logEvent("btn_bottombar_map");
         }
      } else if (itemId == R.id.menuitem_alerts) {
         activity.getAnalytics().logEvent("btn_bottombar_alerts");
      } else if (itemId == R.id.main_nav_plus) {
         // The cast relies on the bar's first child being its menu view.
         View menuView = activity.getBottomBar().getChildAt(0);
         ViewGroup group = (com.google.android.material.navigation.NavigationBarMenuView) menuView;
         int childCount = group.getChildCount();
         com.google.android.material.navigation.NavigationBarItemView moreItem = null;
         // find the visible "more" entry of the bottom bar
         for (int index = 0; index < childCount; index++) {
            View child = group.getChildAt(index);
            if (child instanceof com.google.android.material.navigation.NavigationBarItemView) {
               com.google.android.material.navigation.NavigationBarItemView itemView = (com.google.android.material.navigation.NavigationBarItemView) child;
               androidx.appcompat.view.menu.MenuItemImpl itemData = itemView.getItemData();
               if (itemData != null && itemData.getItemId() == R.id.main_nav_plus && child.getVisibility() == View.VISIBLE) {
                  moreItem = itemView;
                  break;
               }
            }
         }

         AnalyticsTracker tracker;
         String eventName;
         // An activated more entry logs the _badge variant of the event, so those taps are counted
         // apart from plain ones.
         if (moreItem != null && moreItem.isActivated()) {
            tracker = activity.getAnalytics();
            eventName = "btn_bottombar_more_badge";
         } else {
            tracker = activity.getAnalytics();
            eventName = "btn_bottombar_more";
         }
         tracker.logEvent(eventName);
      }

      // Navigation only happens for a different item: first pop back to that destination, keeping
      // it on the stack, and only when it is not on the back stack navigate to it fresh, so tab
      // switches do not stack duplicate copies.
      if (currentId != item.getItemId() && !state.popBackStack(item.getItemId(), false, false)) {
         navController.navigate(item.getItemId(), null, null);
      }

      // Reselecting maps looks up the primary navigation fragment inside the nav host and opens
      // search if it is a FragmentNorteVio with a search panel; the search event is logged
      // whenever a child fragment exists, even one that is not the map.
      if (item.getItemId() == R.id.main_nav_maps && currentId == item.getItemId()) {
         Fragment primaryFragment = activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
         if (primaryFragment != null) {
            Fragment childFragment = primaryFragment.getChildFragmentManager().getPrimaryNavigationFragment();
            if (childFragment != null) {
               if (childFragment instanceof FragmentNorteVio) {
                  map = (FragmentNorteVio) childFragment;
               }
               if (map != null) {
                  SearchPanel searchPanel = map.searchPanel;
                  if (searchPanel != null) {
                     searchPanel.openSearch(true);
                  }
               }
               activity.getAnalytics().logEvent("btn_bottombar_search");
            }
         }
      }
      // Always true, so the bar shows the tapped item as selected.
      return true;
   }

   @Override
   public void onShake() {
      // The activity is held through a WeakReference, so this listener does not keep it alive; a
      // cleared reference yields null and nothing is shown.
      Reference activityRef = (WeakReference) this.payload;
      // Sentry's shake-to-report: the feedback form opens on a shake while the options ask for it.
      if (io.sentry.Sentry.getCurrentScopes().getOptions().getFeedbackOptions().isUseShakeGesture()) {
         Activity activity = (Activity) activityRef.get();
         // A finishing or destroyed activity is skipped because a dialog cannot be shown on it;
         // runOnUiThread moves dialog creation to the UI thread whichever thread reported the
         // shake.
         if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(() -> new io.sentry.android.core.SentryUserFeedbackDialog.Builder(activity).create().show());
         }
      }
   }

   @Override
   public boolean shouldRefresh() {
      // target is the PollingTask and payload its BackoffState; a finished task returns true at
      // once without refreshing.
      PollingTask task = (PollingTask) this.target;
      BackoffState backoff = (BackoffState) this.payload;
      boolean finished = task.finished;
      if (!finished) {
         task.refresh();
         // The new delay is derived from the previous delay through nextDelay and stored back, so
         // each call steps the backoff from where the last one left it.
         long delay = backoff.delay = BackoffState.nextDelay(task.clock, backoff.delay);
         // A false from schedule marks the task finished, so the next call returns true straight
         // away; a successful schedule returns false.
         return task.finished = !task.schedule(task.request, delay + backoff.offset);
      }
      return finished;
   }

   @Override
   public Object call() throws IOException {
      InputStream stream = (InputStream) this.target;
      byte[] buffer = (byte[]) this.payload;
      // A single read into the payload buffer; the byte count comes back boxed as an Integer, may
      // be less than the buffer length, and is -1 at end of stream.
      return stream.read(buffer);
   }

   @Override
   public void accept(io.sentry.ITransaction finishedSpan) {
      // All three kinds compare by identity: the scope's transaction is cleared only when the
      // finished one is the very object this callback was made for, so a newer transaction bound
      // in the meantime stays put.
      switch (this.kind) {
         case 22: {
            io.sentry.SentryTracer span = (io.sentry.SentryTracer) this.target;
            io.sentry.IScope scope = (io.sentry.IScope) this.payload;
            if (finishedSpan == span) {
               scope.clearTransaction();
            }
            return;
         }
         case 23: {
            io.sentry.ITransaction span = (io.sentry.ITransaction) this.target;
            io.sentry.IScope scope = (io.sentry.IScope) this.payload;
            if (finishedSpan == span) {
               scope.clearTransaction();
            }
            return;
         }
         default: {
            // The gesture listener's last UI transaction.
            io.sentry.ITransaction gestureTransaction = (io.sentry.ITransaction) this.target;
            io.sentry.IScope scope = (io.sentry.IScope) this.payload;
            if (finishedSpan == gestureTransaction) {
               scope.clearTransaction();
            }
            return;
         }
      }
   }

   @Override
   public void run(io.sentry.IScope scope) {
      // Kind 24 (the activity integration's) and the gesture listener's bind the same way.
      io.sentry.ITransaction transaction = (io.sentry.ITransaction) this.payload;
      // payload must be the transaction to bind; the check against the currently bound transaction
      // happens inside the scope's withTransaction callback.
      scope.withTransaction(current -> bindTransaction(scope, current, transaction));
   }

   @Override
   public Object apply(FutureCompleter completer) {
      switch (this.kind) {
         case 17: {
            // Converts the worker's Single into the future: the subscription runs on the worker's
            // background executor and the result is delivered on its serial task executor.
            RxWorker worker = (RxWorker) this.target;
            io.reactivex.rxjava3.core.Single single = (io.reactivex.rxjava3.core.Single) this.payload;
            Executor backgroundExecutor = worker.getBackgroundExecutor();
            io.reactivex.rxjava3.core.Single subscribed = single.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(backgroundExecutor));
            Executor serialExecutor = worker.getTaskExecutor().getSerialTaskExecutor();
            io.reactivex.rxjava3.core.Scheduler observeScheduler = io.reactivex.rxjava3.schedulers.Schedulers.from(serialExecutor);
            io.reactivex.rxjava3.core.Single observed = subscribed.observeOn(observeScheduler);
            try {
               // Success and error both finish the future through the completer, so the value
               // never travels through apply's return.
               observed.subscribe(completer::set, error -> completer.setException((Throwable) error));
               // The returned string is only the value apply gives back to its caller, not the
               // work's result.
               return "converted single to future";
            } catch (NullPointerException e) {
               throw e;
            } catch (Throwable e) {
               throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
            }
         }
         default: {
            // target is the Executor that runs the work and payload the function whose result
            // completes the future.
            Executor executor = (Executor) this.target;
            Function0 callable = (Function0) this.payload;
            AtomicBoolean cancelled = new AtomicBoolean(false);
            // A listener on the future sets the flag, and the queued runnable checks it first, so
            // a future cancelled before the executor gets to it never invokes the function; once
            // invoke has started, cancelling does not stop it.
            Runnable cancelListener = () -> cancelled.set(true);
            FutureHandle future = completer.future;
            // With no future on the completer no listener is added, and the work always runs.
            if (future != null) {
               future.addListener(cancelListener, DirectExecutor.INSTANCE);
            }
            // Exceptions thrown by the function go to setException instead of escaping into the
            // executor.
            executor.execute(() -> { if (!cancelled.get()) { try { completer.set(callable.invoke()); } catch (Throwable t) { completer.setException(t); } } });
            return Unit.INSTANCE;
         }
      }
   }

   @Override
   public Object onExecution() {
      // target is the SQLiteEventStore for both kinds; each returns null because the unit of work
      // has no result.
      SQLiteEventStore binding = (SQLiteEventStore) this.target;
      switch (this.kind) {
         case 19: {
            ArrayList ids = (ArrayList) this.payload;
            SQLiteEventStore store = binding;
            // An empty id list makes no store call, so only a non-empty batch is recorded as a
            // success.
            if (ids.iterator().hasNext()) {
               store.recordSuccess(ids);
            }
            return null;
         }
         default:
            // payload maps a log source name to a dropped-event count; each entry is recorded with
            // reason INVALID_PAYLOD and the Integer count widened to long.
            for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.payload).entrySet()) {
               SQLiteEventStore store = binding;
               long count = ((Integer) entry.getValue()).intValue();
               String key = (String) entry.getKey();
               store.recordLogEventDropped(count, LogEventDropped.Reason.INVALID_PAYLOD, key);
            }
            return null;
      }
   }

   @Override
   public void onComplete(Task task) {
      // Only the default branch fills email.
      String email = null;
      switch (this.kind) {
         case 2: {
            // target is the review client and payload the main activity; a failed review request
            // does nothing.
            ReviewClient client = (ReviewClient) this.target;
            Activity activity = (ActivityMain) this.payload;
            if (task.isSuccessful()) {
               ReviewResult result = (ReviewResult) task.getResult();
               Task flowTask;
               // A dismissed result completes right away with null; otherwise
               // PlayCoreDialogWrapperActivity gets the confirmation PendingIntent, the decor
               // view's system UI visibility flags and a result receiver on the client's handler
               // that completes source when the dialog reports back.
               if (((ReviewResultImpl) result).dismissed) {
                  flowTask = Tasks.forResult(null);
               } else {
                  Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                  intent.putExtra("confirmation_intent", ((ReviewResultImpl) result).pendingIntent);
                  intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                  TaskCompletionSource source = new TaskCompletionSource<>();
                  Handler handler = (Handler) client.handler;
                  intent.putExtra("result_receiver", new ResultReceiverAdapter(handler, source));
                  activity.startActivity(intent);
                  flowTask = source.getTask();
               }
               // Both branches end in one flowTask, so the same kind 4 listener is attached
               // whether or not the dialog was shown.
               flowTask.addOnCompleteListener(new EmptyCompleteListener((byte) 4));
            }
            return;
         }
         // Hands the payload intent to the messaging service on completion, whether or not the
         // task succeeded.
         case 11:
            ((FirebaseMessagingService) this.target).handleIntent((Intent) this.payload);
            return;
         case 12: {
            // target is the account fragment and payload the user the verification email went to;
            // a null binding skips all UI work, including hiding the progress indicator.
            AccountFragment fragment = (AccountFragment) this.target;
            FirebaseUser user = (FirebaseUser) this.payload;
            if (fragment.binding != null) {
               if (task.isSuccessful()) {
                  FragmentActivity hostActivity = fragment.getActivity();
                  ActivityAccount account;
                  // The timestamp is written only when the host is an ActivityAccount with a login
                  // state and the user has an email; the banner and dialog follow either way.
                  if (hostActivity instanceof ActivityAccount) {
                     account = (ActivityAccount) hostActivity;
                  } else {
                     account = null;
                  }
                  PreferencesStore loginState;
                  if (account != null) {
                     loginState = account.loginState;
                  } else {
                     loginState = null;
                  }
                  if (loginState != null) {
                     String userEmail = user.getEmail();
                     if (userEmail != null) {
                        SharedPreferences.Editor editor = loginState.getPreferences().edit();
                        // The key is KEY_LAST_VERIFICATION_ followed by the email's
                        // String.hashCode in decimal, formatted with Locale.US so the digits are
                        // ASCII on any device; an email hashing to -42 gives
                        // KEY_LAST_VERIFICATION_-42, the same key the default branch writes, with
                        // the current wall-clock millis as value.
                        editor.putLong(String.format(Locale.US, "KEY_LAST_VERIFICATION_%s", Integer.valueOf(userEmail.hashCode())),
                                System.currentTimeMillis());
                        editor.apply();
                     }
                  }
                  fragment.updateVerificationBanner(user);
                  FragmentActivity requiredActivity = fragment.requireActivity();
                  String title = fragment.getString(R.string.login_send_email_verification_title);
                  String userEmail = user.getEmail();
                  // A null email appears as an empty string in the message.
                  String message = fragment.getString(R.string.login_send_email_verification_label, userEmail == null ? "" : userEmail);
                  String okLabel = fragment.getString(android.R.string.ok);
                  ErrorDialogs.showAlertDialog(requiredActivity, title, message, okLabel, null, null);
               }
               // The indicator is hidden under the same key whether the send succeeded or failed.
               ProgressIndicator progressIndicator = fragment.progressIndicator;
               progressIndicator.hide("PROGRESS_KEY_VERIFICATION");
            }
            return;
         }
         default: {
            // target is the login preferences and payload the FirebaseAuth; on success the current
            // user's email, if any, gets a fresh timestamp under the kind 12 key, and apply writes
            // it asynchronously.
            PreferencesStore loginState = (PreferencesStore) this.target;
            FirebaseAuth auth = (FirebaseAuth) this.payload;
            if (task.isSuccessful()) {
               FirebaseUser user = auth.getCurrentUser();
               if (user != null) {
                  email = user.getEmail();
               }
               if (email != null) {
                  SharedPreferences.Editor editor = loginState.getPreferences().edit();
                  editor.putLong(String.format(Locale.US, "KEY_LAST_VERIFICATION_%s", Integer.valueOf(email.hashCode())),
                          System.currentTimeMillis());
                  editor.apply();
               }
            }
            return;
         }
      }
   }

   @Override
   public void onFailure(Exception error) {
      // target receives the error unless the payload cancellation signal has fired.
      RequestContext request = (RequestContext) this.target;
      CancellationSignal signal = (CancellationSignal) this.payload;
      String errorType;
      // An ApiException whose status code is in the controller's retryable set becomes
      // GET_INTERRUPTED; every other error, including non-ApiException ones, becomes
      // GET_NO_CREDENTIALS.
      if (!(error instanceof ApiException) || !CredentialProviderBaseController.Companion.getRetryables().contains(((ApiException) error).getStatusCode())) {
         errorType = "GET_NO_CREDENTIALS";
      } else {
         errorType = "GET_INTERRUPTED";
      }

      // The message keeps the original error text after a fixed prefix; a null message appends the
      // text null.
      StringBuilder message = new StringBuilder("During begin sign in, failure response from one tap: ");
      message.append(error.getMessage());
      byte match = 0;
      GetCredentialException credentialError;
      // Each case compares the hash first and then equals, leaving match at 0 for
      // GET_NO_CREDENTIALS, 1 for GET_CANCELED_TAG, 2 for GET_INTERRUPTED and -1 for anything
      // else; e.g. a retryable ApiException gives GET_INTERRUPTED, match 2, then
      // GetCredentialInterruptedException.
      switch (errorType.hashCode()) {
         case -1567968963:
            if (errorType.equals("GET_CANCELED_TAG")) {
               match = 1;
            } else {
               match = -1;
            }
            break;
         case -154594663:
            if (errorType.equals("GET_INTERRUPTED")) {
               match = 2;
            } else {
               match = -1;
            }
            break;
         case 1996705159:
            if (!errorType.equals("GET_NO_CREDENTIALS")) {
               match = -1;
            }
            break;
         default:
            match = -1;
      }

      switch (match) {
         case 1:
            credentialError = new GetCredentialCancellationException(message.toString());
            break;
         case 2:
            credentialError = new GetCredentialInterruptedException(message.toString());
            break;
         default:
            credentialError = new GetCredentialUnknownException(message.toString());
            break;
         // case 0 comes after default but is still matched directly, since a switch picks its case
         // by value, not by position.
         case 0:
            credentialError = new NoCredentialException(message.toString());
      }

      // A caller that already cancelled gets no error callback.
      if (!CancellationUtils.isCancelled(signal)) {
         request.postError(credentialError);
      }
   }

   @Override
   public Object create(com.google.firebase.components.ComponentContainer container) {
      // target is the component or entry name for both kinds.
      String name = (String) this.target;
      switch (this.kind) {
         case 3: {
            ComponentDescriptor descriptor = (ComponentDescriptor) this.payload;
            try {
               // Each creation shows up as a named section in system traces; endSection in finally
               // keeps begin and end paired even when the factory throws.
               Trace.beginSection(name);
               return descriptor.factory.create(container);
            } finally {
               Trace.endSection();
            }
         }
         default: {
            // The provider's kind picks the value: 17 target SDK, 18 minimum SDK, 19 device type,
            // any other the installer package; when a lookup finds nothing, value stays at its
            // initial value.
            RuntimeInfoProvider provider = (RuntimeInfoProvider) this.payload;
            Context context = (Context) container.get(Context.class);
            String value = "";
            switch (provider.kind) {
               case 17: {
                  ApplicationInfo applicationInfo = context.getApplicationInfo();
                  if (applicationInfo != null) {
                     value = String.valueOf(applicationInfo.targetSdkVersion);
                  }
                  break;
               }
               case 18: {
                  ApplicationInfo applicationInfo = context.getApplicationInfo();
                  if (applicationInfo != null) {
                     value = String.valueOf(applicationInfo.minSdkVersion);
                  }
                  break;
               }
               // Checks run in the order tv, watch, auto, embedded, and the first match wins.
               case 19:
                  if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                     value = "tv";
                     break;
                  }
                  if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                     value = "watch";
                     break;
                  }
                  if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                     value = "auto";
                     break;
                  }
                  // The embedded feature is checked only on API 26 and up.
                  if (Build.VERSION.SDK_INT >= 26
                          && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                     value = "embedded";
                  }
                  break;
               default: {
                  String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                  if (installerPackageName != null) {
                     // Spaces and slashes in the installer name become underscores, so a b/c
                     // becomes a_b_c.
                     value = installerPackageName.replace(' ', '_').replace('/', '_');
                  }
                  break;
               }
            }
            return new VersionEntry(name, value);
         }
      }
   }

   @Override
   public void run() {
      switch (this.kind) {
         case 0: {
            ActivityLogin login = (ActivityLogin) this.target;
            // The previous-user hint was acknowledged: the login ends as any successful one does
            // (DispatchLambda kind 2's path without the hint).
            login.trackLoginMethod();
            login.getAnalytics().logEvent("account_switch");
            // -1 is Activity.RESULT_OK.
            login.setResult(-1);
            login.finish();
            return;
         }
         case 4: {
            MessageDispatcher dispatcher = (MessageDispatcher) this.target;
            String message = (String) this.payload;
            ((StringListener) dispatcher.listener).onMessage(message);
            return;
         }
         default: {
            EventRelay relay = (EventRelay) this.target;
            String message = (String) this.payload;
            // Same forwarding as kind 4, to an EventRelay's listener.
            relay.listener.onMessage(message);
            return;
         }
      }
   }

   @Override
   public Object then(Task task) {
      // Every kind runs inside this try; the catch rethrows unchanged through sneakyThrow, so
      // checked exceptions can leave a method that declares none.
      try {
         switch (this.kind) {
            case 7:
               // Starts a fetch, passing 0L and the payload map through to the handler.
               return ((ConfigFetchHandler) this.target).fetch(task, 0L, (HashMap) this.payload);
            case 8: {
               ConfigFetchHandler fetchHandler = (ConfigFetchHandler) this.target;
               Date fetchTime = (Date) this.payload;
               // Records the fetch outcome under store.lock: success stores status -1 and the
               // payload fetch time; a failure with a RemoteFetchException stores 2, any other
               // exception 1; a failed task with no exception leaves the preferences unchanged.
               if (task.isSuccessful()) {
                  ConfigStore store = (ConfigStore) fetchHandler.configStore;
                  synchronized (store.lock) {
                     store.preferences.edit().putInt("last_fetch_status", -1)
                             .putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
                  }
               } else {
                  Exception exception = task.getException();
                  if (exception != null) {
                     boolean throttled = exception instanceof RemoteFetchException;
                     ConfigStore store = (ConfigStore) fetchHandler.configStore;
                     Object lock = store.lock;
                     if (throttled) {
                        synchronized (lock) {
                           store.preferences.edit().putInt("last_fetch_status", 2).apply();
                        }
                     } else {
                        synchronized (lock) {
                           store.preferences.edit().putInt("last_fetch_status", 1).apply();
                        }
                     }
                  }
               }
               // The incoming task is returned unchanged, so the chain still sees its result or
               // failure.
               return task;
            }
            case 9: {
               ConfigFetchTask fetchTask = (ConfigFetchTask) this.target;
               Task connectionTask = (Task) this.payload;
               InputStream inputStream = null;
               InputStream errorStream = null;
               Integer responseCode = null;
               try {
                  // A failed connection task becomes an IOException, handled by the catch below
                  // like any stream error.
                  if (!connectionTask.isSuccessful()) {
                     throw new IOException(connectionTask.getException());
                  }
                  fetchTask.connection = (HttpURLConnection) connectionTask.getResult();
                  inputStream = fetchTask.connection.getInputStream();
                  errorStream = fetchTask.connection.getErrorStream();
                  int code = fetchTask.connection.getResponseCode();
                  responseCode = code;
                  // Only a 200 response sets state 8, clears the backoff and starts listening on
                  // the connection, and listen runs before the finally closes the streams.
                  if (code == 200) {
                     synchronized (fetchTask) {
                        fetchTask.state = 8;
                     }
                     fetchTask.backoffStore.setBackoff(0, ConfigStore.NO_BACKOFF);
                     (fetchTask.streamHandler = fetchTask.createStreamHandler(fetchTask.connection)).listen();
                  }
               } catch (IOException e) {
                  // After stop, an IOException only sets state 8; otherwise it is logged and the
                  // finally decides what comes next.
                  if (fetchTask.stopped) {
                     synchronized (fetchTask) {
                        fetchTask.state = 8;
                     }
                  } else {
                     Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
                  }
               } finally {
                  fetchTask.closeStreams(inputStream, errorStream);
                  synchronized (fetchTask) {
                     fetchTask.connecting = false;
                  }
                  // The attempt counts as failed unless the task was stopped or a non-retryable
                  // code came back, so a missing code or a retryable one pushes the backoff
                  // forward.
                  boolean connectionFailed = !(fetchTask.stopped || responseCode != null && !ConfigFetchTask.isRetryableCode(responseCode));
                  if (connectionFailed) {
                     fetchTask.updateBackoff(new Date(System.currentTimeMillis()));
                  }
                  // When not counted as failed and a code other than 200 came back, a
                  // FetchErrorException is propagated with the parsed error body for 403 and a
                  // generic message otherwise; every other outcome calls retry.
                  if (!connectionFailed && responseCode != null && responseCode.intValue() != 200) {
                     String defaultMessage = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                             responseCode);
                     String errorMessage = responseCode.intValue() == 403 ? ConfigFetchTask.parseErrorMessage(fetchTask.connection.getErrorStream()) : defaultMessage;
                     fetchTask.propagateError(new FetchErrorException(responseCode.intValue(), 0, errorMessage));
                  } else {
                     fetchTask.retry();
                  }
               }
               // The connection and handler are cleared after each attempt, so the next one starts
               // without them.
               fetchTask.connection = null;
               fetchTask.streamHandler = null;
               return Tasks.forResult(null);
            }
            default: {
               // Removes the payload key from the pending map under the holder's lock once its
               // task completes, then passes the task on unchanged.
               TokenRequestDeduplicator holder = (TokenRequestDeduplicator) this.target;
               String key = (String) this.payload;
               synchronized (holder) {
                  holder.pending.remove(key);
               }
               return task;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public Task then(Object result) {
      // Caches a completed task with the payload state under the holder's lock and returns another
      // completed task holding the same state.
      TaskHolder holder = (TaskHolder) this.target;
      RolloutsState state = (RolloutsState) this.payload;
      synchronized (holder) {
         holder.cachedTask = Tasks.forResult(state);
      }
      return Tasks.forResult(state);
   }

   // rethrows any throwable without wrapping it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as an unchecked type at the call site, so no throws clause is needed; the
      // RuntimeException return type only lets callers write throw sneakyThrow(...), since the
      // method never returns normally.
      throw (T) thrown;
   }

   /** Sentry's scope binding: the transaction is bound to the scope unless one is bound already. */
   private static void bindTransaction(io.sentry.IScope scope, io.sentry.ITransaction current, io.sentry.ITransaction transaction) {
      if (current == null) {
         scope.setTransaction(transaction);
      }
   }
}

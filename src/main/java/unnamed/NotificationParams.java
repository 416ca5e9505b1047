/*
 * Wraps several unrelated behaviours in one class: the kind byte fixed at construction picks which
 * behaviour each callback runs, and target holds the object that behaviour reads or changes. The
 * notification-reading methods treat target as a Bundle, resolve keys with a fallback from the
 * "gcm.n." prefix to the "gcm.notification." prefix, and log and return null on bad values. The
 * callback methods (accept, apply, onApplyWindowInsets, onRangeChanged, the menu callbacks) cast
 * target to the type their kind expects, so a mismatched kind and target fail with
 * ClassCastException. A static instance, built from a Context and holding sign-in storage, is
 * shared through getInstance.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jaygoo.widget.RangeSeekBar;
import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;
import com.galtevia.api.exception.GalteviaClientOutdatedException;
import com.galtevia.api.exception.GalteviaException;
import com.galtevia.api.exception.GalteviaHTTPException;
import com.galtevia.api.exception.GalteviaJSONParsingException;
import com.galtevia.api.exception.GalteviaUnexpectedErrorException;
import com.galtevia.data.ApiResult;
import com.galtevia.data.MapMarker;
import com.galtevia.data.entitlement.PlayStoreEntitlements;
import com.galtevia.login.ActivityLogin;
import com.galtevia.map.marker.MapMarkerController;
import com.galtevia.map.marker.MapMarkerProps;
import com.galtevia.news.FragmentNews;
import com.galtevia.spot.map.MapLegendView;
import com.galtevia.windalertconfig.FragmentAlertConfigList;
import com.galtevia.windalertconfig.FragmentWindalertConfig;
import com.galtevia.data.ApiTimeData;
import com.galtevia.data.HttpResponse;
import com.galtevia.data.alertconfig.AlertConfigOptions;
import com.galtevia.service.FavoriteService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;

import timber.log.Timber;
import com.galtevia.data.OverlayRenderMode;
import com.galtevia.forecast.map.data.OverlayParameterType;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import model.NewsItem;
import app.ui.util.ViewHelpers;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.galtevia.data.alertconfig.AlertConfig;
import alertconfig.AlertConfigViewModel;

public final class NotificationParams implements io.reactivex.rxjava3.functions.Consumer, androidx.appcompat.view.menu.MenuPresenter.Callback, WindowInsetsListener, RangeChangeListener, Combiner {
   // Selects which of the merged behaviours this instance performs; target holds the object it works on.
   public final byte kind;
   public Object target;
   public static final LockObject instanceLock = new LockObject();
   public static NotificationParams instance;

   /**
    * Only kinds 12 and 21 create their target here; for every other kind the target stays null
    * until it is assigned. The ObjectList starts with 16 slots.
    */
   public NotificationParams(byte kind) {
      this.kind = kind;
      switch (kind) {
         case 12:
            this.target = ArgumentChecks.createAsyncHandler(Looper.getMainLooper());
            return;
         case 21:
            this.target = new ObjectList(new Object[16]);
            return;
         default:
            return;
      }
   }

   /**
    * Returns true when the raw value is "1" or any casing of "true"; a missing key gives a null
    * value, which Boolean.parseBoolean treats as false.
    */
   public boolean getBoolean(String key) {
      String value = this.getRawString(key);
      return "1".equals(value) || Boolean.parseBoolean(value);
   }

   /**
    * Returns null for a missing or empty value. A non-numeric value is logged and also gives null,
    * for example key "gcm.n.badge" holding "abc" logs "Couldn't parse value of badge(abc) into an
    * int".
    */
   public Integer getInt(String key) {
      String value = this.getRawString(key);
      if (TextUtils.isEmpty(value)) {
         return null;
      } else {
         try {
            return Integer.parseInt(value);
         } catch (NumberFormatException e) {
            StringBuilder message = new StringBuilder("Couldn't parse value of ");
            message.append(stripGcmPrefix(key));
            message.append("(");
            message.append(value);
            message.append(") into an int");
            io.sentry.android.core.SentryLogcatAdapter.w("NotificationParams", message.toString());
            return null;
         }
      }
   }

   /**
    * Same contract as getInt: empty or missing gives null, and text that JSONArray cannot parse is
    * logged with the prefix-stripped key and gives null.
    */
   public JSONArray getJsonArray(String key) {
      String value = this.getRawString(key);
      if (TextUtils.isEmpty(value)) {
         return null;
      } else {
         try {
            return new JSONArray(value);
         } catch (JSONException e) {
            StringBuilder message = new StringBuilder("Malformed JSON for key ");
            message.append(stripGcmPrefix(key));
            message.append(": ");
            message.append(value);
            message.append(", falling back to default");
            io.sentry.android.core.SentryLogcatAdapter.w("NotificationParams", message.toString());
            return null;
         }
      }
   }

   /**
    * Resolution order: a literal value under key wins; otherwise key+"_loc_key" names a string
    * resource in packageName, and key+"_loc_args" optionally supplies its format arguments as a
    * JSON array. Each failure along the way returns null so the caller can use its own default.
    */
   public String getLocalizedString(Resources res, String packageName, String key) {
      String value = this.getRawString(key);
      if (!TextUtils.isEmpty(value)) {
         return value;
      } else {
         String resourceKey = this.getRawString(key + "_loc_key");
         if (TextUtils.isEmpty(resourceKey)) {
            return null;
         } else {
            // getIdentifier returns 0 when no string resource with that name exists in the
            // package, which is the not-found case below.
            int identifier = res.getIdentifier(resourceKey, "string", packageName);
            if (identifier == 0) {
               StringBuilder message = new StringBuilder(stripGcmPrefix(key + "_loc_key"));
               message.append(" resource not found: ");
               message.append(key);
               message.append(" Default value will be used.");
               io.sentry.android.core.SentryLogcatAdapter.w("NotificationParams", message.toString());
               return null;
            } else {
               JSONArray argsArray = this.getJsonArray(key + "_loc_args");
               String[] formatArgs;
               if (argsArray == null) {
                  formatArgs = null;
               } else {
                  int length = argsArray.length();
                  formatArgs = new String[length];

                  // Each JSON element is converted with optString, so the format arguments are
                  // always strings whatever their JSON type.
                  for (int index = 0; index < length; index++) {
                     formatArgs[index] = argsArray.optString(index);
                  }
               }

               // Without an args array the resource is returned unformatted; with one, a resource
               // that needs more arguments than given raises MissingFormatArgumentException, which
               // is caught, but other formatting exceptions are not caught here.
               if (formatArgs == null) {
                  return res.getString(identifier);
               } else {
                  try {
                     return res.getString(identifier, (Object[]) formatArgs);
                  } catch (MissingFormatArgumentException e) {
                     StringBuilder message = new StringBuilder("Missing format argument for ");
                     message.append(stripGcmPrefix(key));
                     message.append(": ");
                     message.append(Arrays.toString(formatArgs));
                     message.append(" Default value will be used.");
                     io.sentry.android.core.SentryLogcatAdapter.w("NotificationParams", message.toString(), e);
                     return null;
                  }
               }
            }
         }
      }
   }

   /**
    * Reads a string from the target Bundle. When the key is absent and uses the "gcm.n." prefix,
    * the same key with "gcm.notification." is tried, e.g. "gcm.n.title" falls back to
    * "gcm.notification.title"; if neither exists the original key is read and yields null.
    */
   public String getRawString(String str) {
      Bundle bundle = (Bundle) this.target;
      if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
         String legacyKey;
         if (!str.startsWith("gcm.n.")) {
            legacyKey = str;
         } else {
            legacyKey = str.replace("gcm.n.", "gcm.notification.");
         }

         // The legacy key replaces the requested one only if it is actually present, so a missing
         // value is still looked up under the original name.
         if (bundle.containsKey(legacyKey)) {
            str = legacyKey;
         }
      }

      return bundle.getString(str);
   }

   /**
    * Checks the "e" flag under both key prefixes and counts only the exact string "1" as set, so
    * "true" or a missing key gives false.
    */
   public static boolean hasNotificationFlag(Bundle bundle) {
      return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
   }

   /**
    * Returns a copy holding only the "from" key and keys starting with "google.c.a."; the target
    * Bundle itself is not changed.
    */
   public Bundle filterBundle() {
      Bundle source = (Bundle) this.target;
      Bundle bundle = new Bundle(source);
      // Iteration runs over the source's key set while removals hit the copy, so the set being
      // iterated is never modified.
      for (String str : source.keySet()) {
         if (!str.startsWith("google.c.a.") && !str.equals("from")) {
            bundle.remove(str);
         }
      }
      return bundle;
   }

   /**
    * Kind 27 is the notification-reading mode; the Bundle copy constructor is used so later
    * changes to the caller's Bundle do not show through here.
    */
   public NotificationParams(Bundle bundle) {
      this.kind = 27;
      this.target = new Bundle(bundle);
   }

   /**
    * Example: "gcm.n.body" becomes "body"; keys without the prefix, including
    * "gcm.notification.body", come back unchanged. Used only to shorten keys in log messages.
    */
   public static String stripGcmPrefix(String key) {
      return key.startsWith("gcm.n.") ? key.substring("gcm.n.".length()) : key;
   }

   /**
    * Lazily builds the shared instance with the Context constructor (kind 0) on the first call and
    * returns that same object afterwards.
    */
   public static NotificationParams getInstance(Context context) {
      NotificationParams result;
      synchronized (NotificationParams.class) {
         // The application context is used so the shared instance does not keep a short-lived
         // Context such as an Activity.
         Context applicationContext = context.getApplicationContext();
         // Locking the class again inside the outer block is allowed because Java monitors are
         // reentrant, so this inner block adds no extra waiting.
         synchronized (NotificationParams.class) {
            result = instance;
            if (result == null) {
               result = new NotificationParams(applicationContext);
               instance = result;
            }
         }
      }
      return result;
   }

   /**
    * Kind 19 turns an ApiResult holding a raw HttpResponse into an ApiResult holding parsed data
    * or an error; every other kind treats the input as PlayStoreEntitlements and returns the
    * repository's sync result.
    */
   @Override
   public Object apply(Object input) {
      switch (this.kind) {
         case 19: {
            ApiResult result = (ApiResult) input;
            // getClass() is used only to throw NullPointerException on a null input.
            result.getClass();
            ApiResult converted;
            // Parsing is tried only for a non-null successful response; the body and the result's
            // ApiTimeData go to the ResponseConverter, and the same ApiTimeData is attached to the
            // success result.
            if (result.getDataValue() != null && ((HttpResponse) result.getDataValue()).isSuccessful()) {
               try {
                  ApiResult.Companion companion = ApiResult.Companion;
                  ApiTimeData timeData = result.getApiTimeData();
                  Object parsed = ((ResponseConverter) this.target).parse(((HttpResponse) result.getDataValue()).getBody(), result.getApiTimeData());
                  companion.getClass();
                  converted = companion.success(timeData, parsed);
               } catch (GalteviaJSONParsingException e) {
                  ApiResult.Companion.getClass();
                  converted = ApiResult.Companion.ofError(e);
               } catch (Exception e) {
                  Timber.Forest.d(e, "Unexpected parse error");
                  ApiResult.Companion companion = ApiResult.Companion;
                  GalteviaUnexpectedErrorException error = new GalteviaUnexpectedErrorException("HRM-01", e);
                  companion.getClass();
                  converted = companion.ofError(error);
               }
            } else {
               ApiResult.Companion companion = ApiResult.Companion;
               // A response that exists but is not successful becomes an HTTP error carrying its
               // response code; with no response at all the result's own error is forwarded.
               GalteviaException error = result.getDataValue() != null
                       ? new GalteviaHTTPException(((HttpResponse) result.getDataValue()).getResponseCode())
                       : result.getError();
               companion.getClass();
               converted = companion.ofError(error);
            }
            return converted;
         }
         default: {
            PlayStoreEntitlements entitlements = (PlayStoreEntitlements) input;
            entitlements.getClass();
            // The false argument is passed as is to syncEntitlements for every non-19 kind.
            return ((EntitlementRepository) this.target).syncEntitlements(entitlements, false);
         }
      }
   }

   /**
    * Only checks that target is non-null; getClass() throws NullPointerException otherwise and
    * nothing is freed.
    */
   public void release() {
      this.target.getClass();
   }

   /**
    * Writes one line to standard error of the form "<time>: logging error [Class.method:line]:
    * <format>". The timestamp is converted from nanoseconds to milliseconds, e.g. 1,500,000,000 ns
    * becomes 1500 ms after the epoch.
    */
   public static void printLogError(String format, LogEvent datum) {
      StringBuilder builder = new StringBuilder();
      Date date = new Date(datum.timestampNanos / 1000000L);
      // The pattern gives milliseconds and a numeric time-zone offset, formatted in the default
      // time zone.
      builder.append((new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")).format(date));
      builder.append(": logging error [");
      LogSite logSite = datum.logSite;
      // Without a log site nothing is printed and ErrorReporter.illegalState is called with the
      // message about postProcess() instead.
      if (logSite != null) {
         builder.append(logSite.className()).append('.').append(logSite.methodName()).append(':').append(logSite.lineNumber());
         builder.append("]: ");
         builder.append(format);
         System.err.println(builder);
         System.err.flush();
      } else {
         ErrorReporter.illegalState("cannot request log site information prior to postProcess()");
      }
   }

   /**
    * Kind 6: only the second view is kept as target; the first argument is not stored.
    */
   public NotificationParams(BalloonAnchorOverlayView balloonAnchorOverlayView, BalloonAnchorOverlayView anchorView) {
      this.kind = 6;
      this.target = anchorView;
   }

   /**
    * General constructor for kinds whose target is supplied directly; no check ties the kind to
    * the target's type.
    */
   public NotificationParams(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Kind 0, used by getInstance: target becomes the shared SignInStorage, which is initialized
    * before any read.
    */
   public NotificationParams(Context context) {
      this.kind = 0;
      SignInStorage storage = SignInStorage.getInstance(context);
      this.target = storage;
      storage.initialize();
      // When a default account id is stored, the sign-in options saved under a key built from
      // "googleSignInOptions" and that id are read and parsed; a missing entry or a JSONException
      // is ignored and construction still succeeds.
      String accountId = storage.readValue("defaultGoogleSignInAccount");
      if (!TextUtils.isEmpty(accountId)) {
         String optionsJson = storage.readValue(SignInStorage.buildKey("googleSignInOptions", accountId));
         if (optionsJson != null) {
            try {
               GoogleSignInOptions.zab(optionsJson);
            } catch (JSONException e) {
            }
         }
      }
   }

   /**
    * Kind 20 stores the view and creates a Lazy whose initializer is a ValueSupplier of kind 16
    * that gets this instance.
    */
   public NotificationParams(View view) {
      this.kind = 20;
      this.target = view;
      ValueSupplier initializer = new ValueSupplier(this, (byte) 16);
      // LazyThreadSafetyMode.NONE means the initializer runs with no synchronization, so such a
      // Lazy must only be used from one thread.
      kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, initializer);
   }

   /**
    * Menu-close callback: hands the closed menu to the ActivityDelegate held in target.
    */
   @Override
   public void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder menu, boolean closing) {
      ((ActivityDelegate) this.target).checkCloseActionMenu(menu);
   }

   /**
    * RxJava Consumer entry point. Each case casts x to the type its kind emits and casts target to
    * the object it updates; any kind without a case falls through to the default, which hands x to
    * an AuthInfo on a background coroutine.
    */
   @Override
   public void accept(Object x) {
      byte kind = this.kind;

      switch (kind) {
         case 2: {
            // The Boolean value is not read; any emission finishes the login activity.
            Boolean loginProgressVisible = (Boolean) x;
            ((ActivityLogin) this.target).finish();
            return;
         }
         case 3: {
            BannerState bannerState = (BannerState) x;
            bannerState.getClass();
            BannerAdController controller = (BannerAdController) this.target;
            Timber.Forest.e("bannerState -> %s", new Object[]{bannerState});
            // The ad is shown only when the controller is not ad-free and the state asks for it;
            // in every other case control falls through to the hiding branch below.
            if (!controller.isAdFree()) {
               boolean shouldShow = bannerState.shouldShow;
               boolean isLoaded = bannerState.isLoaded;
               if (shouldShow) {
                  View adLoadingContainer = controller.adContainer;
                  if (adLoadingContainer != null) {
                     adLoadingContainer.setVisibility(View.VISIBLE);
                  }

                  View adView = controller.getAdManagerAdView();
                  if (adView != null) {
                     // The ad view and the loading image are switched opposite ways: when loaded
                     // the ad shows and the image hides, and until then the image shows.
                     adView.setVisibility(isLoaded ? View.VISIBLE : View.GONE);
                  }

                  com.google.android.gms.ads.AdView adLifecycle = controller.getAdManagerAdView();
                  if (adLifecycle != null) {
                     adLifecycle.resume();
                  }

                  ImageView loadingView = controller.loadingImage;
                  if (loadingView != null) {
                     loadingView.setVisibility(isLoaded ? View.GONE : View.VISIBLE);
                  }

                  controller.refreshAd();
                  return;
               }
            }

            // Hiding path: the container and ad view are gone, the ad is paused, and a loading
            // image backed by an AnimationDrawable has its animation stopped.
            View adLoadingContainer = controller.adContainer;
            if (adLoadingContainer != null) {
               adLoadingContainer.setVisibility(View.GONE);
            }

            ImageView loadingView = controller.loadingImage;
            Drawable adDrawable;
            if (loadingView != null) {
               adDrawable = loadingView.getDrawable();
            } else {
               adDrawable = null;
            }

            AnimationDrawable loadingAnimationDrawable;
            // Only an AnimationDrawable can be stopped, so any other drawable, or no loading image
            // at all, is left alone.
            if (adDrawable instanceof AnimationDrawable) {
               loadingAnimationDrawable = (AnimationDrawable) adDrawable;
            } else {
               loadingAnimationDrawable = null;
            }

            if (loadingAnimationDrawable != null) {
               loadingAnimationDrawable.stop();
            }

            View adView = controller.getAdManagerAdView();
            if (adView != null) {
               adView.setVisibility(View.GONE);
            }

            com.google.android.gms.ads.AdView adLifecycle = controller.getAdManagerAdView();
            if (adLifecycle != null) {
               adLifecycle.pause();
            }

            return;
         }
         case 4: {
            ApiResult windAlertConfigResult = (ApiResult) x;
            windAlertConfigResult.getClass();
            AlertConfigViewModel controller = (AlertConfigViewModel) this.target;
            // isLoading is cleared first, then loading is posted, so observers see a loading state
            // before the final success, error or idle value.
            controller.isLoading = false;
            androidx.lifecycle.MutableLiveData alertConfig = controller.getAlertConfigs();
            int loadResultCode = ResultStates.defaultCode;
            alertConfig.setValue(ResultStates.loading());
            ArrayList alertConfigList = (ArrayList) controller.getLocalAlertConfigs();
            List userData = (List) windAlertConfigResult.getDataValue();
            if (userData != null) {
               // The local list is cleared before validation, so when an outdated config is found
               // the list stays empty rather than keeping older entries.
               alertConfigList.clear();
               boolean hasInvalidConfig = false;
               for (AlertConfig item : (List<AlertConfig>) userData) {
                  // A config counts as one this client cannot read when it has no content and its
                  // version is not 2; a single such item rejects the whole list.
                  if (item.getAlertConfigContent() == null && item.getVersion() != 2) {
                     hasInvalidConfig = true;
                  }
               }

               if (hasInvalidConfig) {
                  int outdatedCode = ResultStates.defaultCode;
                  // Each error is followed by an idle state, so an observer gets the error once
                  // and then returns to idle.
                  alertConfig.setValue(ResultStates.error(new GalteviaClientOutdatedException((Throwable) null)));
                  alertConfig.setValue(ResultStates.idle());
               } else {
                  alertConfigList.addAll(userData);
                  int successCode = ResultStates.defaultCode;
                  alertConfig.setValue(ResultStates.success(alertConfigList));
               }
            } else if (windAlertConfigResult.getError() != null) {
               alertConfig.setValue(ResultStates.error(windAlertConfigResult.getError()));
               alertConfig.setValue(ResultStates.idle());
            } else {
               alertConfig.setValue(ResultStates.idle());
            }

            return;
         }
         case 8: {
            ApiResult result = (ApiResult) x;
            result.getClass();
            SpotCacheRepository repository = (SpotCacheRepository) this.target;
            Map spotCacheItemMap = (Map) result.getDataValue();
            // A null map means nothing is cached. Each entry is written with its key passed
            // through SpotCacheRepository.cacheKey.
            if (spotCacheItemMap != null) {
               for (Map.Entry entry : (Set<Map.Entry>) spotCacheItemMap.entrySet()) {
                  CacheStore spotCache = repository.client;
                  String key = SpotCacheRepository.cacheKey((String) entry.getKey());
                  Object value = entry.getValue();
                  io.reactivex.rxjava3.core.Single single = io.reactivex.rxjava3.core.Single.just(1);
                  io.reactivex.rxjava3.core.Scheduler scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io();
                  FieldSerializerConsumer consumer = new FieldSerializerConsumer(spotCache, value, key, (byte) 1);
                  // Single.just(1) only supplies a trigger so the FieldSerializerConsumer write
                  // runs on the IO scheduler; each entry gets its own subscription, and errors go
                  // to RxJava's missing-error handler, which reports them to RxJavaPlugins.
                  single.subscribeOn(scheduler).subscribe(consumer, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING);
               }
            }

            return;
         }
         case 14: {
            SyncState syncState = (SyncState) x;
            syncState.getClass();
            // Only the SYNCED_UPDATED and SYNCED_PUSH states reload the list; every other sync
            // state is ignored.
            if (syncState == SyncState.SYNCED_UPDATED || syncState == SyncState.SYNCED_PUSH) {
               ((FragmentAlertConfigList) this.target).reload();
            }

            return;
         }
         case 16: {
            ApiResult apiResult = (ApiResult) x;
            apiResult.getClass();
            NewsItem[] newsItems = (NewsItem[]) apiResult.getData();
            GalteviaException apiError = apiResult.getException();
            FragmentNews fragmentNews = (FragmentNews) this.target;
            if (newsItems != null) {
               ArrayAdapter adapter = fragmentNews.adapter;
               if (adapter == null) {
                  // throwUninitialized raises an exception for an unset lateinit field, so the
                  // throw null after it is never reached.
                  ArgumentChecks.throwUninitialized("adapter");
                  throw null;
               }

               // Received items replace the adapter's whole contents, and the list becomes visible
               // while the empty-state view is hidden.
               adapter.clear();
               for (NewsItem listItem : newsItems) {
                  ArrayAdapter itemAdapter = fragmentNews.adapter;
                  if (itemAdapter == null) {
                     ArgumentChecks.throwUninitialized("adapter");
                     throw null;
                  }

                  itemAdapter.add(listItem);
               }

               BaseAdapter baseAdapter = fragmentNews.adapter;
               if (baseAdapter == null) {
                  ArgumentChecks.throwUninitialized("adapter");
                  throw null;
               }

               baseAdapter.notifyDataSetChanged();
               View emptyState = fragmentNews.emptyView;
               if (emptyState == null) {
                  ArgumentChecks.throwUninitialized("emptyState");
                  throw null;
               }

               ListView listView = fragmentNews.listView;
               if (listView == null) {
                  ArgumentChecks.throwUninitialized("listView");
                  throw null;
               }

               View[] contentViews = {listView};
               emptyState.setVisibility(View.GONE);
               View view = contentViews[0];
               if (view != null) {
                  view.setVisibility(View.VISIBLE);
               }
            } else {
               // With no items the empty-state view shows the error, and a ClickDispatcher of kind
               // 18 on the fragment is passed as the retry action.
               View emptyState = fragmentNews.emptyView;
               if (emptyState == null) {
                  ArgumentChecks.throwUninitialized("emptyState");
                  throw null;
               }

               ClickDispatcher retryAction = new ClickDispatcher(fragmentNews, (byte) 18);
               ListView listView = fragmentNews.listView;
               if (listView == null) {
                  ArgumentChecks.throwUninitialized("listView");
                  throw null;
               }

               ViewHelpers.showErrorState(emptyState, apiError, retryAction, listView);
            }

            // When items and an error arrive together, the items are shown and the error is also
            // reported through the main activity.
            if (apiError != null && newsItems != null) {
               fragmentNews.getMainActivity().showError(apiError);
            }

            return;
         }
         case 17: {
            OverlayRenderMode mapType = (OverlayRenderMode) x;
            mapType.getClass();
            MapLegendView mapLegendView = ((LocalMapFragment) this.target).legendView;
            if (mapLegendView != null) {
               // The legend becomes a gradient only for OverlayRenderMode.GRADIENT; every other
               // mode sets it to false.
               mapLegendView.setIsGradient(mapType == OverlayRenderMode.GRADIENT);
            }

            return;
         }
         case 22: {
            ((ApiResult) x).getClass();
            ((EntitlementRepository) this.target).refresh();
            return;
         }
         case 23: {
            MapMarkerController.MapMarkers mapMarkers = (MapMarkerController.MapMarkers) x;
            mapMarkers.getClass();
            MarkerPropsPublisher mapPresenter = (MarkerPropsPublisher) this.target;
            mapPresenter.getClass();
            // Builds the final marker list group by group, in this order: spots, stations,
            // webcams, reports, forecast markers, cluster markers, then favorites when enabled.
            // Before each group the ids already in the list are collected into a set, and only
            // markers with new ids are appended, so the first group to hold an id wins.
            ArrayList allMarkers = ListJoiner.toMutableList((Collection) mapMarkers.getSpots());
            Iterable newSpotsCollection = (Iterable) mapMarkers.getSpots();
            ArrayList newSpotIdList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(newSpotsCollection, 10));
            for (MapMarker marker : (Iterable<MapMarker>) newSpotsCollection) {
               newSpotIdList.add(marker.getId());
            }
            // Ids of the spots group are saved here; later a marker is flagged through this set
            // only when its id came in as a spot.
            Set newSpotIds = kotlin.collections.CollectionsKt.toSet(newSpotIdList);

            ArrayList stationIdList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allMarkers, 10));
            for (MapMarker marker : (ArrayList<MapMarker>) allMarkers) {
               stationIdList.add(marker.getId());
            }
            Set newStationIds = kotlin.collections.CollectionsKt.toSet(stationIdList);
            Iterable recentStationsCollection = mapMarkers.getStations();
            ArrayList recentStationsDestination = new ArrayList<>();
            // Example: spots [A, B] and stations [B, C] give [A, B, C], because station B is
            // dropped as a duplicate id; the spots group itself is not deduplicated.
            for (Object element : recentStationsCollection) {
               if (!newStationIds.contains(((MapMarker) element).getId())) {
                  recentStationsDestination.add(element);
               }
            }
            allMarkers.addAll(recentStationsDestination);

            ArrayList markerIdList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allMarkers, 10));
            for (MapMarker marker : (ArrayList<MapMarker>) allMarkers) {
               markerIdList.add(marker.getId());
            }
            Set markerIdSet = kotlin.collections.CollectionsKt.toSet(markerIdList);
            Iterable stationMarkersMap = mapMarkers.getWebcams();
            ArrayList stationMarkersList = new ArrayList<>();
            for (Object element : stationMarkersMap) {
               if (!markerIdSet.contains(((MapMarker) element).getId())) {
                  stationMarkersList.add(element);
               }
            }
            allMarkers.addAll(stationMarkersList);

            ArrayList webcameraIdList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allMarkers, 10));
            for (MapMarker marker : (ArrayList<MapMarker>) allMarkers) {
               webcameraIdList.add(marker.getId());
            }
            Set webcameraIds = kotlin.collections.CollectionsKt.toSet(webcameraIdList);
            Iterable webcameraMap = mapMarkers.getReports();
            ArrayList webcameraList = new ArrayList<>();
            for (Object element : webcameraMap) {
               if (!webcameraIds.contains(((MapMarker) element).getId())) {
                  webcameraList.add(element);
               }
            }
            allMarkers.addAll(webcameraList);

            ArrayList webcamerasIdList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allMarkers, 10));
            for (MapMarker marker : (ArrayList<MapMarker>) allMarkers) {
               webcamerasIdList.add(marker.getId());
            }
            Set webcamerasIds = kotlin.collections.CollectionsKt.toSet(webcamerasIdList);
            Iterable webcamerasMap = mapMarkers.getForecastMarkers();
            ArrayList webcamerasList = new ArrayList<>();
            for (Object element : webcamerasMap) {
               if (!webcamerasIds.contains(((MapMarker) element).getId())) {
                  webcamerasList.add(element);
               }
            }
            allMarkers.addAll(webcamerasList);

            ArrayList itemsIdList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allMarkers, 10));
            for (MapMarker marker : (ArrayList<MapMarker>) allMarkers) {
               itemsIdList.add(marker.getId());
            }
            Set itemsIds = kotlin.collections.CollectionsKt.toSet(itemsIdList);
            Iterable itemsIterable = mapMarkers.getClusterMarkers();
            ArrayList itemsCollection = new ArrayList<>();
            for (Object element : itemsIterable) {
               if (!itemsIds.contains(((MapMarker) element).getId())) {
                  itemsCollection.add(element);
               }
            }
            allMarkers.addAll(itemsCollection);

            if (mapMarkers.isFavoritesEnabled()) {
               ArrayList favoriteMarkerIdList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allMarkers, 10));
               for (MapMarker marker : (ArrayList<MapMarker>) allMarkers) {
                  favoriteMarkerIdList.add(marker.getId());
               }
               Set favoriteMarkerIds = kotlin.collections.CollectionsKt.toSet(favoriteMarkerIdList);
               Iterable favoritesIterable = mapMarkers.getFavorites();
               ArrayList favoritesCollection = new ArrayList<>();
               for (Object element : favoritesIterable) {
                  if (!favoriteMarkerIds.contains(((MapMarker) element).getId())) {
                     favoritesCollection.add(element);
                  }
               }
               allMarkers.addAll(favoritesCollection);
            }

            // Always-shown markers and the selected marker are appended without the id check, so
            // they can appear twice in the final list.
            allMarkers.addAll(mapMarkers.getAlwaysShown());
            MapMarker selectedMarker = mapMarkers.getSelectedMarker();
            if (selectedMarker != null) {
               allMarkers.add(selectedMarker);
            }

            FavoriteService favoriteRepository = mapPresenter.favoriteService;
            if (favoriteRepository == null) {
               ArgumentChecks.throwUninitialized("favoriteService");
               throw null;
            }

            Set favoriteIdSet = kotlin.collections.CollectionsKt.toSet(favoriteRepository.getAll());
            ArrayList targetCollection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allMarkers, 10));
            for (MapMarker markerItem : (ArrayList<MapMarker>) allMarkers) {
               // The second flag is true for ids from the spots group, the favorite flag needs
               // favorites enabled and the id stored in FavoriteService, the report timestamp is
               // set only for REPORT markers, and the last flag marks the marker whose id matches
               // the selected id.
               targetCollection.add(new MapMarkerProps(markerItem, newSpotIds.contains(markerItem.getId()),
                       mapMarkers.isFavoritesEnabled() && favoriteIdSet.contains(markerItem.getId()), markerItem.getDetails(),
                       markerItem.getType() == MarkerType.REPORT ? mapMarkers.getReportTimestamp() : null,
                       markerItem.getId() == mapMarkers.getSelectedId()));
            }

            // The complete props list is emitted in one call, replacing whatever the subscriber
            // showed before.
            mapPresenter.markerSubject.emit(targetCollection);
            return;
         }
         case 24: {
            ((Unit) x).getClass();
            AccountBinding accountBinding = (AccountBinding) this.target;
            (new PopupMenuBuilder2((Context) accountBinding.context, (FeatureCheck) accountBinding.primaryStore, (FeatureCheck) accountBinding.secondaryStore, (MapOverlayViewModel) accountBinding.viewModel))
                    .show((ImageButton) accountBinding.anchorButton, new MenuItemHandler(accountBinding, (byte) 0));
            return;
         }
         case 25: {
            Boolean isMapActive = (Boolean) x;
            MapControlsController controlsController = (MapControlsController) this.target;
            // Toggles the marker parameter between WIND and GUSTS only when the premium check
            // returns true; any other current value stays unchanged, and the Boolean passed in is
            // not read.
            if ((Boolean) ((BooleanProvider) controlsController.premiumCheck.supplier).invoke()) {
               MapMarkerDisplay mapMarkerDisplay = controlsController.viewModel.markerDisplay;
               Object norteVioSetting = mapMarkerDisplay.current;
               OverlayParameterType windSetting = OverlayParameterType.WIND;
               OverlayParameterType gustsSetting = OverlayParameterType.GUSTS;
               if (norteVioSetting == gustsSetting) {
                  mapMarkerDisplay.setValue(windSetting);
               } else if (norteVioSetting == windSetting) {
                  mapMarkerDisplay.setValue(gustsSetting);
               }
            }

            return;
         }
         default: {
            x.getClass();
            AuthInfo holder = (AuthInfo) this.target;
            // A new coroutine scope on the IO dispatcher is created for each call and is not tied
            // to any lifecycle, so setTarget runs later on a background thread.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> { holder.setTarget(x); return kotlin.Unit.INSTANCE; });
            return;
         }
      }
   }

   @Override
   public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
      // Converts the slider range into the set of whole numbers it covers, stores it as the
      // selected values, then redraws the fragment.
      FragmentWindalertConfig alertConfigFragment = (FragmentWindalertConfig) this.target;
      // The float bounds are truncated toward zero, e.g. left 2.7 and right 5.2 select {2, 3, 4,
      // 5}; if the truncated left is greater than the right the set stays empty.
      int current = (int) leftValue;
      int rightValueMax = (int) rightValue;
      LinkedHashSet selectedValues = new LinkedHashSet<>();
      if (current <= rightValueMax) {
         while (true) {
            selectedValues.add(current);
            // The loop stops on equality before incrementing, so a right bound of
            // Integer.MAX_VALUE ends the loop instead of overflowing.
            if (current == rightValueMax) {
               break;
            }

            current++;
         }
      }

      AlertConfigOptions alertConfigOptions = alertConfigFragment.alertConfigOptions;
      if (alertConfigOptions == null) {
         ArgumentChecks.throwUninitialized("alertConfigOptions");
         throw null;
      }

      alertConfigOptions.setSelectedValues(selectedValues);
      alertConfigFragment.refreshViews();
   }

   @Override
   public void onStartTrackingTouch(RangeSeekBar view) {
   }

   @Override
   public void onStopTrackingTouch(RangeSeekBar view) {
   }

   /**
    * Kind 7 rebuilds the bottom sheet's insets callback; every other kind treats target as a
    * CoordinatorLayout and passes the insets on to child behaviours.
    */
   @Override
   public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets) {
      switch (this.kind) {
         case 7: {
            ModalSheetDialog controller = (ModalSheetDialog) this.target;
            InsetsSheetCallback previousCallback = controller.insetsCallback;
            // The previous callback is removed first so only the one built from the latest insets
            // stays registered.
            if (previousCallback != null) {
               controller.behavior.removeBottomSheetCallback(previousCallback);
            }

            (controller.insetsCallback = new InsetsSheetCallback(controller.sheetView, insets)).setWindow(controller.getWindow());
            BottomSheetBehavior behavior = controller.behavior;
            InsetsSheetCallback callback = controller.insetsCallback;
            // addBottomSheetCallback adds a callback only once.
            behavior.addBottomSheetCallback(callback);

            // The insets are returned unchanged, so this listener consumes nothing.
            return insets;
         }
         default: {
            androidx.core.view.WindowInsetsCompat insetsImpl = insets;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
            // Work is done only when the insets differ from the layout's last ones; Objects.equals
            // also covers a null previous value.
            if (!Objects.equals(coordinatorLayout.getLastWindowInsets(), insets)) {
               boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
               // The layout skips drawing only when there is no top inset and no background.
               coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
               if (!insetsImpl.isConsumed()) {
                  int childCount = coordinatorLayout.getChildCount();
                  for (int i = 0; i < childCount; i++) {
                     View child = coordinatorLayout.getChildAt(i);
                     WeakHashMap viewTags = ViewRegistry.tags;
                     CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior();
                     // Only children that fit system windows and have a behaviour see the insets,
                     // in child order; the first behaviour that consumes them stops the loop.
                     if (child.getFitsSystemWindows() && behavior != null) {
                        insetsImpl = behavior.onApplyWindowInsets(coordinatorLayout, child, insetsImpl);
                        if (insetsImpl.isConsumed()) {
                           break;
                        }
                     }
                  }
               }

               // A relayout is requested whenever the insets changed, even if a child consumed
               // them.
               coordinatorLayout.requestLayout();
            }

            // Returns the insets as left by the last child behaviour, which may be consumed.
            return insetsImpl;
         }
      }
   }

   @Override
   public boolean onOpenSubMenu(androidx.appcompat.view.menu.MenuBuilder menu) {
      // Forwards the submenu to the window's callback under feature id 108 when a callback is set;
      // returning true reports the submenu as handled either way.
      Window.Callback windowCallback = ((ActivityDelegate) this.target).window.getCallback();
      if (windowCallback != null) {
         windowCallback.onMenuOpened(108, menu);
      }

      return true;
   }

   /**
    * Erases every stored sign-in value. The method's own monitor and the storage's ReentrantLock
    * are both held, and the finally block releases the lock even if the edit throws.
    */
   public synchronized void clearStore() {
      SignInStorage store = (SignInStorage) this.target;
      ReentrantLock lock = store.lock;
      lock.lock();
      try {
         // apply() commits in memory at once and writes to disk asynchronously, so the clear is
         // not yet on disk when the method returns.
         store.prefs.edit().clear().apply();
      } finally {
         lock.unlock();
      }
   }

   public TransportRuntime createComponents() {
      Context context = (Context) this.target;
      // target must be a Context here; when it is null the exception message is the Context
      // class's canonical name followed by " must be set".
      if (context == null) {
         StringBuilder message = new StringBuilder();
         message.append(Context.class.getCanonicalName());
         message.append(" must be set");
         throw new IllegalStateException(message.toString());
      } else {
         // The transport runtime builds its own components (executor, event store, scheduler,
         // uploader) once per process.
         TransportRuntime.initialize(context);
         return TransportRuntime.getInstance();
      }
   }
}

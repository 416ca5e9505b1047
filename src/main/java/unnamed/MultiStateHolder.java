/*
 * Holds one of many unrelated behaviours in the same four slots, first, second, third and flag,
 * whose meaning is fixed by the constructor used. Each public method assumes the slots were filled
 * by its matching constructor, so calling it on another kind fails with a ClassCastException or
 * NullPointerException. The roles include a disk cache editor, Firebase Messaging auto-init state,
 * track wrapping for an extractor, an Rx observer that falls back to a second source, per-widget
 * forecast loading, a Custom Tabs intent builder, a cached preference string and track candidate
 * creation. Only apply reads kind, and only to tell 3 from other values.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;
import android.app.ActivityOptions;
import android.content.ComponentName;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.Spatializer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.LocaleList;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.firebase.messaging.FirebaseMessaging;
import com.galtevia.common.tuples.Tuple;
import com.galtevia.data.ApiResult;
import com.galtevia.data.Spot;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;
import com.galtevia.data.ForecastModel;
import com.galtevia.service.WidgetType;

public class MultiStateHolder
    implements Combiner, Observer, PlatformFactory, ExtractorTarget {
  /**
   * Its role depends on the constructor: "already initialised" for Firebase, "nothing emitted yet"
   * for the Rx fallback, "a track of another type was opened" for extractors, and the instant-apps
   * choice for Custom Tabs.
   */
  public boolean flag;
  /**
   * Set by every constructor, and by the caller in the widget and byte constructors.
   */
  public final byte kind;
  public Object first;
  public Object second;
  public Object third;

  @Override
  public TrackTarget openTrack(int i, int i2) {
    ExtractorTarget target = (ExtractorTarget) first;
    if (i2 != 3 && i2 != 5) {
      this.flag = true;
    }
    if (i2 != 3) {
      return target.openTrack(i, i2);
    }
    // Type 3 tracks are wrapped once per id and reused afterwards
    SparseArray outputs = (SparseArray) this.third;
    TranscodingTrackTarget existing = (TranscodingTrackTarget) outputs.get(i);
    if (existing != null) {
      return existing;
    }
    // The wrapper is built only once per id, so later opens for the same id never reach the target
    // again.
    TranscodingTrackTarget created =
        new TranscodingTrackTarget(
            target.openTrack(i, 3), (TranscoderFactory) second);
    outputs.put(i, created);
    return created;
  }

  /**
   * Each source's disposable goes into the shared SequentialDisposable, so the fallback source's
   * subscription replaces the first one's and downstream disposal reaches whichever is current.
   */
  @Override
  public void onSubscribe(Disposable disposable) {
    ((SequentialDisposable) third).update(
        disposable);
  }

  /**
   * Only valid for the FileCache and DiskCacheEntry constructor, where third is the cache.
   */
  public void commit() throws IOException {
    ((FileCache) third).completeEditing(this, false);
  }

  /**
   * Runs its body once per instance because flag is set at the end. It caches the stored or
   * manifest choice in second. When neither exists, it subscribes so that a later change to the
   * data-collection default fetches a token whenever auto-init now reports enabled.
   */
  public synchronized void ensureInitialized() {
    if (this.flag) {
      return;
    }
    if ((this.second = readAutoInitFlag())
        == null) {
      com.google.firebase.events.EventHandler changeHandler = event -> { if (isAutoInitEnabled()) ((FirebaseMessaging) third).getToken(); };
      com.google.firebase.events.Subscriber dispatcher =
          (com.google.firebase.events.Subscriber) first;
      // Acts as a null check on the subscriber before use.
      dispatcher.getClass();
      dispatcher.subscribe(com.google.firebase.DataCollectionDefaultChange.class, changeHandler);
    }
    this.flag = true;
  }

  /**
   * An explicit choice in second wins. Otherwise the app-wide data-collection default decides,
   * read while holding the FirebaseApp's lock.
   */
  public synchronized boolean isAutoInitEnabled() {
    boolean b;
    ensureInitialized();
    Boolean bool = (Boolean) second;
    if (bool != null) {
      return bool;
    }
    com.google.firebase.FirebaseApp app =
        com.google.firebase.FirebaseApp.getInstance();
    Object settings =
        app;
    synchronized (settings) {
      b = app.isDataCollectionDefaultEnabled();
    }
    return b;
  }

  public OutputStream newOutputStream(int i) {
    // Holding the cache's lock keeps the editor check and the written-flag update consistent with
    // other editors of the same cache.
    synchronized (((FileCache) this.third)) {
      DiskCacheEntry entry = (DiskCacheEntry) this.first;
      // Only the entry's current editor may write; a stale editor gets IllegalStateException.
      if (entry.currentEditor != this) {
        throw new IllegalStateException();
      }
      // For an entry not yet readable, second is the per-value array sized valueCount, so an index
      // outside that range throws here.
      if (!entry.readable) {
        ((boolean[]) second)[i] = true;
      }
      File file = entry.getTargetFile(i);
      try {
        return new GuardedOutputStream(
            this,
            io.sentry.instrumentation.file.SentryFileOutputStream.Factory.create(
                new FileOutputStream(file), file));
      } catch (FileNotFoundException unused) {
        // The cache directory may have been removed; recreate it and retry once
        ((FileCache) this.third).directory.mkdirs();
        try {
          return new GuardedOutputStream(
              this,
              io.sentry.instrumentation.file.SentryFileOutputStream.Factory.create(
                  new FileOutputStream(file), file));
        } catch (FileNotFoundException unused2) {
          // When the retry also fails, writes go to a stream that drops them, so callers see no
          // exception from opening.
          return FileCache.DISCARD_STREAM;
        }
      }
    }
  }

  @Override
  public void invalidateAll() {
    ((ExtractorTarget) first).invalidateAll();
    // With flag set, every type-3 wrapper opened so far is told its tracks have ended, after the
    // target itself is invalidated.
    if (this.flag) {
      SparseArray outputs = (SparseArray) this.third;
      for (int i = 0; i < outputs.size(); i++) {
        ((TranscodingTrackTarget)
                outputs.valueAt(i))
            .tracksEnded = true;
      }
    }
  }

  @Override
  public void attachListener(PositionIndex positionIndex) {
    ((ExtractorTarget) first).attachListener(positionIndex);
  }

  /**
   * Looks first at the "auto_init" preference, then at the manifest meta-data entry (128 is
   * PackageManager.GET_META_DATA). It returns null when neither is present or the package is not
   * found, and that null is what makes ensureInitialized subscribe to default changes.
   */
  public Boolean readAutoInitFlag() {
    com.google.firebase.FirebaseApp app =
        com.google.firebase.FirebaseApp.getInstance();
    Context context = app.getApplicationContext();
    SharedPreferences sharedPreferences =
        context.getSharedPreferences(
            "com.google.firebase.messaging",
            0);
    if (sharedPreferences.contains("auto_init")) {
      return sharedPreferences.getBoolean(
          "auto_init", false);
    }
    try {
      PackageManager packageManager =
          context.getPackageManager();
      if (packageManager != null) {
        ApplicationInfo applicationInfo =
            packageManager.getApplicationInfo(
                context.getPackageName(),
                128);
        if (applicationInfo != null
            && applicationInfo.metaData != null
            && applicationInfo.metaData
            .containsKey(
                "firebase_messaging_auto_init_enabled")) {
          return applicationInfo.metaData
              .getBoolean(
                  "firebase_messaging_auto_init_enabled");
        }
      }
      return null;
    } catch (PackageManager.NameNotFoundException unused) {
      return null;
    }
  }

  @Override
  public Object apply(Object obj) {
    // Both branches do the same work and differ only in the last byte given to WidgetEntryMapper:
    // 0 for kind 3 and 1 for any other kind.
    byte kind =
        this.kind;
    RequestSource requestSource = RequestSource.WIDGET;
    WidgetType widgetType =
        WidgetType.SUPERFORECAST_LARGE_PANEL;
    WidgetType widgetType2 = WidgetType.SUPERFORECAST;
    int i2 = 0;
    Observable result =
        Observable.empty();
    switch (kind) {
      case 3:
        Tuple tuple = (Tuple) obj;
        WidgetType
            widgetType3 =
            (WidgetType)
                this.third;
        WidgetDataProvider provider =
            (WidgetDataProvider)
                this.second;
        tuple.getClass();
        // The tuple's first ApiResult carries a map from spot key to Spot and its second carries a
        // list. A null map yields an empty Observable.
        Map map =
            (Map)
                ((ApiResult)
                    tuple.getFirst())
                    .getDataValue();
        List list =
            (List)
                ((ApiResult)
                    tuple.getSecond())
                    .getDataValue();
        if (map != null) {
          int[] widgetIds =
              (int[]) this.first;
          int length = widgetIds.length;
          // For each widget id in order, its spot key is resolved and looked up. A widget is
          // skipped without error when the resolver, key, spot or either loader is missing.
          while (i2 < length) {
            int widgetId = widgetIds[i2];
            SpotKeyResolver keyResolver =
                provider.spotKeyResolver;
            String spotKey =
                keyResolver != null
                    ? keyResolver.resolve(widgetId, widgetType3)
                    : null;
            if (spotKey != null) {
              Spot spot =
                  (Spot) map.get(spotKey);
              if (spot != null) {
                // The SUPERFORECAST and SUPERFORECAST_LARGE_PANEL widget types use SFC; every
                // other type uses GFS.
                ForecastModel forecastModel =
                    widgetType3 != widgetType2
                        && widgetType3 != widgetType
                        ? ForecastModel.GFS
                        : ForecastModel.SFC;
                ForecastLoader forecastLoader = provider.forecastSource;
                Observable forecastSingle =
                    forecastLoader != null
                        ? forecastLoader.load(spot, forecastModel)
                        : null;
                SpotDataLoader spotDataLoader = provider.spotDataSource;
                Observable spotSingle =
                    spotDataLoader != null
                        ? spotDataLoader.load(spot.getSpotId(), requestSource)
                        : null;
                // concat subscribes to each zipped pair only after the previous one completes, so
                // entries arrive in widget-id order. For example, with ids {4, 7} where 7's key is
                // absent from the map, the result is concat(empty, zip for 4) and emits one entry.
                if (forecastSingle != null && spotSingle != null)
                  result =
                      Observable.concat(
                          result,
                          Observable.zip(
                              forecastSingle,
                              spotSingle,
                              new WidgetEntryMapper(spot, widgetId, this.flag, list, spotKey, (byte) 0)));
              }
            }
            i2++;
          }
        }
        return result;
      default:
        Tuple tuple2 = (Tuple) obj;
        WidgetType
            widgetType4 =
            (WidgetType)
                this.third;
        WidgetDataProvider provider2 =
            (WidgetDataProvider)
                this.second;
        tuple2.getClass();
        Map map2 =
            (Map)
                ((ApiResult)
                    tuple2.getFirst())
                    .getDataValue();
        List list2 =
            (List)
                ((ApiResult)
                    tuple2.getSecond())
                    .getDataValue();
        if (map2 != null) {
          int[] widgetIds2 =
              (int[]) this.first;
          int length2 = widgetIds2.length;
          while (i2 < length2) {
            int widgetId = widgetIds2[i2];
            SpotKeyResolver keyResolver2 =
                provider2.spotKeyResolver;
            String spotKey2 =
                keyResolver2 != null
                    ? keyResolver2.resolve(widgetId, widgetType4)
                    : null;
            if (spotKey2 != null) {
              Spot spot2 =
                  (Spot) map2.get(spotKey2);
              if (spot2 != null) {
                ForecastModel forecastModel2 =
                    widgetType4 != widgetType2
                        && widgetType4 != widgetType
                        ? ForecastModel.GFS
                        : ForecastModel.SFC;
                ForecastLoader forecastLoader2 = provider2.forecastSource;
                Observable forecastSingle2 =
                    forecastLoader2 != null
                        ? forecastLoader2.load(spot2, forecastModel2)
                        : null;
                SpotDataLoader spotDataLoader2 = provider2.spotDataSource;
                Observable spotSingle2 =
                    spotDataLoader2 != null
                        ? spotDataLoader2.load(spot2.getSpotId(), requestSource)
                        : null;
                if (forecastSingle2 != null && spotSingle2 != null)
                  result =
                      Observable.concat(
                          result,
                          Observable.zip(
                              forecastSingle2,
                              spotSingle2,
                              new WidgetEntryMapper(spot2, widgetId, this.flag, list2, spotKey2, (byte) 1)));
              }
            }
            i2++;
          }
        }
        return result;
    }
  }

  @Override
  public void onError(Throwable th) {
    ((Observer) first).onError(th);
  }

  @Override
  public void onComplete() {
    // flag still true means the first source completed without emitting, so the fallback in second
    // is subscribed with this same observer. Once flag is cleared, the next completion is
    // forwarded downstream.
    if (this.flag) {
      this.flag = false;
      ((ObservableSource) this.second).subscribe(this);
    } else {
      ((Observer) this.first).onComplete();
    }
  }

  @Override
  public void onNext(Object obj) {
    // Any emission clears flag, so a source that emitted never triggers the fallback.
    if (this.flag)
      this.flag = false;
    ((Observer) this.first).onNext(obj);
  }

  public BitmapShareCallback buildCustomTabsIntent() {
    Intent intent = (Intent) this.first;
    // A Custom Tabs intent needs the session key present, so a null binder is stored when no
    // session supplied one.
    if (!intent.hasExtra(
        "android.support.customtabs.extra.SESSION")) {
      Bundle bundle = new Bundle();
      bundle.putBinder(
          "android.support.customtabs.extra.SESSION",
          null);
      intent.putExtras(bundle);
    }
    // Both constructors that build a Custom Tabs intent set flag to true.
    intent.putExtra(
        "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS",
        this.flag);
    ((MiscHelper) this.second)
        .getClass();
    intent.putExtras(new Bundle());
    intent.putExtra(
        "androidx.browser.customtabs.extra.SHARE_STATE",
        0);
    // Uses the first adjusted default locale as an Accept-Language header, merged into any
    // existing headers bundle and never overriding a caller's own value.
    LocaleList localeList =
        LocaleList.getAdjustedDefault();
    String languageTag =
        localeList.size() > 0
            ? localeList.get(0).toLanguageTag()
            : null;
    if (!TextUtils.isEmpty(languageTag)) {
      Bundle bundle2 =
          intent.hasExtra("com.android.browser.headers")
              ? intent.getBundleExtra(
              "com.android.browser.headers")
              : new Bundle();
      if (!bundle2.containsKey("Accept-Language")) {
        bundle2.putString(
            "Accept-Language", languageTag);
        intent.putExtra(
            "com.android.browser.headers",
            bundle2);
      }
    }
    int i = Build.VERSION.SDK_INT;
    // ActivityOptions is created lazily and only on API 34 and above. Below that, third stays null
    // and the returned options bundle is null.
    if (i >= 34) {
      if (((ActivityOptions) this.third)
          == null)
        this.third =
            ActivityOptions.makeBasic();
      ((ActivityOptions) this.third)
          .setShareIdentityEnabled(false);
    }
    if (i >= 36) {
      if (((ActivityOptions) this.third)
          == null)
        this.third =
            ActivityOptions.makeBasic();
      // The platform's API 36 switch is not on this class path (nor in androidx.browser 1.8):
      // the browser reads the choice from the intent's DISABLE_BACKGROUND_INTERACTION extra.
    }
    ActivityOptions activityOptions =
        (ActivityOptions) this.third;
    // Pairs the intent with the options bundle, if any, for launching.
    return new BitmapShareCallback(
        intent,
        activityOptions != null
            ? activityOptions.toBundle()
            : null,
        (byte) 14);
  }

  /**
   * Builds kind 0. Without a session, the intent has no package or session extra until
   * buildCustomTabsIntent adds a null session key.
   */
  public MultiStateHolder(CustomTabsSession display) {
    this.kind = 0;
    Intent intent = new Intent("android.intent.action.VIEW");
    this.first = intent;
    this.second = new MiscHelper((byte) 28);
    this.flag = true;
    if (display != null) {
      // The session's package and binder, as the library's own builder pins them
      Intent sessionIntent = new CustomTabsIntent.Builder(display).build().intent;
      intent.setPackage(sessionIntent.getPackage());
      IBinder sessionBinder = sessionIntent.getExtras().getBinder("android.support.customtabs.extra.SESSION");
      Bundle bundleExtras = new Bundle();
      bundleExtras.putBinder("android.support.customtabs.extra.SESSION", sessionBinder);
      intent.putExtras(bundleExtras);
    }
  }

  public MultiStateHolder(Object obj, io.reactivex.rxjava3.functions.Function resultHandler) {
    this.kind = 13;
    this.flag = false;
    this.first = obj;
    this.second = resultHandler;
    this.third = null;
  }

  public MultiStateHolder(Registration registration) {
    this.kind = 13;
    this.flag = false;
    this.first = null;
    this.second = null;
    this.third = registration;
  }

  /**
   * Kind 11. With no context or audio manager, or when bool is true, every slot stays null and
   * flag is false.
   */
  public MultiStateHolder(Context context, Runnable runnable, Boolean bool) {
    this.kind = 11;
    AudioManager audioManager = context == null ? null : (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    if (audioManager == null || (bool != null && bool.booleanValue())) {
      this.first = null;
      this.flag = false;
      this.second = null;
      this.third = null;
      return;
    }
    Spatializer spatializer = audioManager.getSpatializer();
    this.first = spatializer;
    // A nonzero immersive level means the device reports some spatial audio support.
    this.flag = spatializer.getImmersiveAudioLevel() != 0;
    // Must run on a thread with a Looper, otherwise requireNonNull throws. Spatializer state
    // changes are then delivered through that thread's handler.
    Handler handler = new Handler((Looper) Objects.requireNonNull(Looper.myLooper()));
    this.second = handler;
    SpatializerListener spatializerListener = new SpatializerListener(this, runnable);
    this.third = spatializerListener;
    spatializer.addOnSpatializerStateChangedListener(new HandlerExecutor(handler, (byte) 3), spatializerListener);
  }

  public MultiStateHolder(ExtractorTarget target, TranscoderFactory transcoderFactory) {
    this.kind = 12;
    this.first = target;
    this.second = transcoderFactory;
    this.third = new SparseArray();
  }

  /**
   * Kind 5 starts with flag true, meaning nothing has been emitted yet, and shares one
   * SequentialDisposable across both subscriptions.
   */
  public MultiStateHolder(Observer flowableSubscriber, ObservableSource flowable) {
    this.kind = 5;
    this.first = flowableSubscriber;
    this.second = flowable;
    this.flag = true;
    this.third = new SequentialDisposable();
  }

  public MultiStateHolder(com.galtevia.service.RemoteConfigService remoteConfigRepository, Object silentLoginrepository, Object deviceInformationRepository) {
    this.kind = 7;
    this.first = remoteConfigRepository;
    this.second = silentLoginrepository;
    this.third = deviceInformationRepository;
    this.flag = true;
  }

  /**
   * Kind 16 leaves flag false, so the first loadStoredValue reads the preferences.
   */
  public MultiStateHolder(ConfigHelper configHelper, String key) {
    this.kind = 16;
    this.third = configHelper;
    Checks.validateKey(key);
    this.first = key;
  }

  public String loadStoredValue() {
    // The read happens once. A missing key is cached as null and not read again.
    if (!this.flag) {
      this.flag = true;
      ConfigHelper configHelper =
          (ConfigHelper) this.third;
      String string =
          (String) this.first;
      this.second =
          configHelper
              .getPreferences()
              .getString(string, null);
    }
    return (String) this.second;
  }

  public void storeValue(String str) {
    SharedPreferences.Editor editorEdit =
        ((ConfigHelper) this.third)
            .getPreferences().edit();
    editorEdit.putString(
        (String) this.first, str);
    editorEdit.apply();
    // Updates the cache at once, so loadStoredValue returns the new value even though apply writes
    // to disk later.
    this.second = str;
  }

  @Override
  public lg8 create(
      int i,
      TrackBundle trackBundle,
      int[] trackSupport) {
    FormatRanking formatRanking = new FormatRanking(
        (SelectionContext) this.first,
        (mb5)
            this.second);
    // third holds one int per renderer index i, so i must be within its length.
    int i2 = ((int[]) this.third)[i];
    int i3 = trackBundle.length;
    ListIndexView listIndexView =
        df8.b;
    ArgumentChecks.requireNonNegative(4, "initialCapacity");
    Object[] objArr = new Object[4];
    int i4 = 0;
    // Creates one TrackCandidate per track, with that track's support value, the shared
    // FormatRanking and flag.
    for (int i5 = 0; i5 < i3; i5++) {
      TrackCandidate candidate =
          new TrackCandidate(
              i,
              trackBundle,
              i5,
              (mb5)
                  this.second,
              trackSupport[i5],
              this.flag,
              formatRanking);
      // The array starts with four slots and is copied to a larger capacity when needed. With five
      // tracks, the fifth candidate needs five slots and forces one copy.
      int capacity = CapacityPolicy.expandedCapacity(
          objArr.length, i4 + 1);
      if (capacity > objArr.length)
        objArr = Arrays.copyOf(
            objArr, capacity);
      objArr[i4] = candidate;
      i4++;
    }
    // The count is passed because the array may have spare trailing slots.
    return df8.p(
        i4, objArr);
  }

  public MultiStateHolder(
      FileCache fileCache,
      DiskCacheEntry cacheEntry) {
    this.kind = 1;
    this.third = fileCache;
    this.first = cacheEntry;
    // Only an entry that has never been readable gets a written-flag array sized valueCount.
    // Readable entries keep null, and newOutputStream skips them.
    this.second =
        cacheEntry.readable
            ? null
            : new boolean[
            fileCache.valueCount];
  }

  /**
   * Kind 2 leaves flag false, so the first ensureInitialized or isAutoInitEnabled call does the
   * one-time read.
   */
  public MultiStateHolder(FirebaseMessaging firebaseMessaging, com.google.firebase.events.Subscriber eventSubscriber) {
    this.kind = 2;
    this.third = firebaseMessaging;
    this.first = eventSubscriber;
  }

  public MultiStateHolder(int i) {
    this.kind = 6;
    this.first = new ReentrantLock();
    // Two parallel arrays of length i; a negative i throws NegativeArraySizeException.
    this.second = new long[i];
    this.third = new boolean[i];
  }

  /**
   * kind comes from the caller; apply treats 3 differently from every other value.
   */
  public MultiStateHolder(int[] indices, Object service, WidgetType widgetType, boolean z, byte b) {
    this.kind = b;
    this.first = indices;
    this.second = service;
    this.third = widgetType;
    this.flag = z;
  }

  /**
   * Kind 10 supplies the selection context, parameters, per-renderer ints and flag used by create.
   */
  public MultiStateHolder(SelectionContext selectionContext, mb5 trackSelectionParameters,
                          boolean z, int[] iArr) {
    this.kind = 10;
    this.first = selectionContext;
    this.second = trackSelectionParameters;
    this.flag = z;
    this.third = iArr;
  }

  public MultiStateHolder(byte b) {
    this.kind = b;
    Object obj = null;
    switch (b) {
      case 4:
        this.second = new ArrayList();
        this.third = new ArrayList();
        this.first = new Object();
        this.flag = true;
        break;
      case 9:
        this.first = null;
        this.second = io.sentry.ScopeBindingMode.AUTO;
        this.flag = false;
        this.third = "manual";
        break;
      case 14:
        this.first = new ArrayList();
        // second gets the shared instance only while the guard is inactive; otherwise it stays
        // null.
        if (!RegistrationGuard.current.active.get()) {
          try {
            // Keeps the checked catch clause below valid
            if (false) {
              throw (GeneralSecurityException) null;
            }
            obj = SharedInstances.sharedLogger;
          } catch (GeneralSecurityException e) {
            ErrorLogger.rethrow(e);
            throw null;
          }
        }
        this.second = obj;
        this.third = new HashMap();
        this.flag = false;
        break;
      case 15:
        this.first = new ArrayList();
        // Same as case 14, with the configuration guard and shared default deciding second.
        if (!ConfigurationGuard.current.active.get()) {
          try {
            // Keeps the checked catch clause below valid
            if (false) {
              throw (GeneralSecurityException) null;
            }
            obj = SharedDefaults.sharedDefault;
          } catch (GeneralSecurityException e) {
            ErrorLogger.rethrow(e);
            throw null;
          }
        }
        this.second = obj;
        this.third = new HashMap();
        this.flag = false;
        break;
      default:
        // Any other byte builds a Custom Tabs holder like the session constructor, but without a
        // session.
        this.first = new Intent("android.intent.action.VIEW");
        this.second = new MiscHelper((byte) 28);
        this.flag = true;
        break;
    }
  }
}

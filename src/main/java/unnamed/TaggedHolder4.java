/*
 * Bundles many unrelated callbacks and helpers into one class whose byte kind, set by each
 * constructor, decides how two untyped slots, primary and secondary, are read. Interface methods
 * such as accept, get, onComplete and onSubscribe switch on kind and cast the slots back to
 * whatever that constructor stored. The plain methods each assume one fixed slot layout: view
 * holder records in a SimpleArrayMap and LongSparseArray, an int[] of slots with a pending list, a
 * FirebaseApp with its cached installation file, a UnitFormatter with a UTC date format, or a
 * licence-checking activity. The two slots are the only shared state, so a method works only on an
 * instance built by the matching constructor, and on any other layout its casts throw.
 */
package unnamed;

import app.base.GalteviaBaseActivity;
import kotlin.Unit;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.internal.ViewUtils;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.galtevia.api.data.AutoCompleteSearchResult;
import com.galtevia.api.exception.GalteviaJSONParsingException;
import com.galtevia.data.ApiResult;
import com.galtevia.data.NorteVioModelData;
import com.galtevia.data.MapMarker;
import com.galtevia.data.MapMarkerType;
import com.galtevia.data.ValidationResult;
import com.galtevia.map.marker.MapMarkerController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import com.galtevia.data.WeatherData;

/**
 * Each constructor fixes kind and fills the two slots with the objects one group of methods later
 * casts back, so callers must pair a method with the constructor that prepared its layout.
 */
public final class TaggedHolder4 implements io.reactivex.rxjava3.functions.Consumer, gz, javax.inject.Provider, SingleObserver, dagger.Lazy, WindowInsetsListener, OnCompleteListener, h06 {
   // selects which of the combined behaviours this instance performs
   public final byte kind;
   /**
    * Holds the first object of the current layout, for example the record map, the int[] slot
    * array, the resolved persistence File, the UnitFormatter or the licence activity.
    */
   public Object primary;
   /**
    * Holds the second object of the current layout, for example the holder LongSparseArray, the
    * pending list, the FirebaseApp, the date format or the downstream observer.
    */
   public Object secondary;

   /**
    * Kind 18 prepares the record map and holder array used by putPostCallback, removeCallback,
    * clearPreFlag and removeKey; kind 4 and every other kind get two fresh empty containers of a
    * type chosen by the switch.
    */
   public TaggedHolder4(byte kind) {
      this.kind = kind;
      switch (kind) {
         case 4:
            this.primary = new yo2();
            this.secondary = new yo2();
            return;
         case 18:
            this.primary = new SimpleArrayMap(0);
            this.secondary = new androidx.collection.LongSparseArray();
            return;
         default:
            this.primary = new rr4(0);
            this.secondary = new rr4(0);
      }
   }

   /**
    * Leaves both slots null, which is the layout ensureCapacity and clearSlots accept: the first
    * ensureCapacity call allocates the slot array.
    */
   public TaggedHolder4(byte kind, boolean flag) {
      this.kind = kind;
   }

   /**
    * Kind 24 keeps the status in primary and the callback in secondary.
    */
   public TaggedHolder4(Status status, k57 callback, String first, String second) {
      this.kind = 24;
      this.primary = status;
      this.secondary = callback;
   }

   /**
    * General form where the caller picks kind and the slot contents, so the caller must store
    * exactly the types the chosen kind's methods cast to.
    */
   public TaggedHolder4(Object primary, Object secondary, byte kind) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * The source goes into primary and the component into secondary, the reverse of the argument
    * order.
    */
   public TaggedHolder4(AdComponent component, k36 source) {
      this.kind = 23;
      this.secondary = component;
      this.primary = source;
   }

   /**
    * handler.getClass() throws on a null handler only when a listener is given; with no listener
    * the handler is dropped, so postOnHandler then posts nothing.
    */
   public TaggedHolder4(Handler handler, wa9 listener) {
      this.kind = 25;
      if(listener != null) {
         handler.getClass();
      } else {
         handler = null;
      }

      this.primary = handler;
      this.secondary = listener;
   }

   /**
    * The completion source goes into primary and the owner into secondary, which is the layout the
    * default branch of onComplete reads when it removes the source from the owner.
    */
   public TaggedHolder4(h65 owner, TaskCompletionSource source) {
      this.kind = 22;
      this.primary = source;
      Objects.requireNonNull(owner);
      this.secondary = owner;
   }

   /**
    * The 4-byte scratch buffer in primary is reused by d for every 4-byte entry it reads, so d
    * allocates nothing per entry.
    */
   public TaggedHolder4(j06 extractor) {
      this.kind = 29;
      this.secondary = extractor;
      this.primary = new ao7(new byte[4], 4);
   }

   /**
    * Kind 2 is the report formatter layout: primary is the unit formatter used by formatWind, and
    * secondary is the date format used for event_datetime values.
    */
   public TaggedHolder4(UnitFormatter formatter, Context context) {
      this.kind = 2;
      this.primary = formatter;
      TimeZone timeZone = TimeZone.getTimeZone("UTC");
      timeZone.getClass();
      Locale locale = Locale.getDefault();
      // getBestDateTimePattern turns the skeleton into the locale's own field order, and the
      // 24-hour skeleton is chosen when the device uses 24-hour time, so a value shows as 14:05
      // rather than 2:05 PM.
      SimpleDateFormat format = new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(locale, android.text.format.DateFormat.is24HourFormat(context)?"EEEddMMyyHmm":"EEEddMMyyhmma"), locale);
      // The format works in UTC, so formatted report times show UTC wall-clock time rather than
      // the device's local time.
      format.setTimeZone(timeZone);
      this.secondary = format;
   }

   /**
    * The counter starts at 0 and is the once-only guard that cancel flips to 1.
    */
   public TaggedHolder4(kotlin.jvm.functions.Function0 action) {
      this.kind = 5;
      this.primary = action;
      this.secondary = new java.util.concurrent.atomic.AtomicInteger(0);
   }

   /**
    * primary starts null and is filled lazily by getPersistenceFile, so secondary must hold the
    * FirebaseApp before any persistence method runs.
    */
   public TaggedHolder4(FirebaseApp app) {
      this.kind = 6;
      this.secondary = app;
   }

   /**
    * Reads a JSON object whose every key maps to an object with formatted and raw members, and
    * returns one FormattedReportValue per key that has a raw value. Text that cannot be tokenised
    * is logged as JA-03 and yields null; a top-level value that is not an object, such as an
    * array, throws GalteviaJSONParsingException JA-04.
    */
   public static HashSet parseFormattedValues(String json) {
      try {
         HashSet values = new HashSet();
         // A null argument throws NullPointerException here, which the outer catch passes on
         // unchanged.
         json.getClass();
         JSONTokener tokener = new JSONTokener(json);
         JSONObject root = null;

         Object value;
         try {
            value = tokener.nextValue();
            value.getClass();
         } catch (JSONException e) {
            ErrorLogger.m("JA-03", e);
            return null;
         }

         if(value instanceof JSONObject) {
            root = (JSONObject)value;
         }

         if(root == null) {
            throw new GalteviaJSONParsingException("JA-04");
         }

         Iterator<String> keys = root.keys();
         keys.getClass();

         while(keys.hasNext()) {
            String key = keys.next();
            // A key whose value is not an object makes getJSONObject throw JSONException; the
            // outer catch rethrows it to the caller as it is, without wrapping.
            JSONObject entry = root.getJSONObject(key);
            String formatted = entry.optString("formatted");
            // opt returns null for a missing raw member, so entries without one are skipped rather
            // than stored with a null value.
            Object raw = entry.opt("raw");
            if(formatted != null && raw != null) {
               values.add(new FormattedReportValue(Objects.requireNonNull(key), formatted, raw));
            }
         }

         return values;
      } catch (Throwable e) {
         // rethrow lets checked exceptions such as JSONException leave this method without a
         // throws clause.
         throw rethrow(e);
      }
   }

   @Override
   public void accept(Object value) {
      switch (this.kind) {
         case 0:
            ApiResult markersResult = (ApiResult)value;
            markersResult.getClass();
            Iterable markers = (List)markersResult.getData();
            if(markers != null) {
               MapOverlayViewModel presenter = (MapOverlayViewModel)this.primary;
               WeatherParameter parameter = (WeatherParameter)this.secondary;
               presenter.getClass();
               ArrayList filtered = new ArrayList();
               Iterator markerIterator = markers.iterator();

               while(markerIterator.hasNext()) {
                  Object item = markerIterator.next();
                  MapMarker marker = (MapMarker)item;
                  // Clusters are always kept; single markers are kept only when their weather data
                  // has a real value for the selected parameter.
                  if(marker.getType() == MapMarkerType.CLUSTER) {
                     filtered.add(item);
                  } else {
                     WeatherData forecast = marker.getWeatherData();
                     if(forecast != null) {
                        // Ordinal 0 tests wind speed, 1 air temperature, 2 air pressure and 3 wave
                        // height; with ordinal 2, a marker with NaN pressure but a valid wind
                        // speed is dropped.
                        int ordinal = parameter.ordinal();
                        if(ordinal != 0) {
                           if(ordinal != 1) {
                              if(ordinal != 2) {
                                 if(ordinal != 3) {
                                    // Any other ordinal is reported and the method returns before
                                    // the display is updated, so the previous markers stay shown.
                                    ErrorReporter.p();
                                    return;
                                 }

                                 if(!Float.isNaN(forecast.getWaveHeight())) {
                                    filtered.add(item);
                                 }
                              } else if(!Float.isNaN(forecast.getAirPressure())) {
                                 filtered.add(item);
                              }
                           } else if(!Float.isNaN(forecast.getAirTemperature())) {
                              filtered.add(item);
                           }
                        } else if(!Float.isNaN(forecast.getWindSpeed())) {
                           filtered.add(item);
                        }
                     }
                  }
               }

               MapMarkerDisplay display = presenter.markers;
               MapMarkerController.MapMarkers current = (MapMarkerController.MapMarkers)display.value;
               current.getClass();
               // The report type is looked up by the parameter's name, so valueOf throws if
               // ReportMarkerType has no constant with that exact name.
               display.set(MapMarkerController.MapMarkers.copy(current, null, null, filtered, com.galtevia.forecast.map.data.ReportMarkerType.valueOf(parameter.name()), null, false, null, null, null, null, null, 4083));
            }

            return;
         case 1:
            ((Unit)value).getClass();
            AccountBinding binding = (AccountBinding)this.primary;
            // Builds a popup menu from the binding's context, feature check and view model, and
            // shows it anchored to the image button held in secondary.
            PopupMenuBuilder menuBuilder = new PopupMenuBuilder((Context)binding.k, (FeatureCheck)binding.j, (MapOverlayViewModel)binding.g, (byte)0);
            menuBuilder.show((ImageButton)this.secondary, new LayerMenuSelection(binding));
            return;
         case 7:
            ApiResult validationResponse = (ApiResult)value;
            validationResponse.getClass();
            KeyValidationRepository repository = (KeyValidationRepository)this.primary;
            String key = (String)this.secondary;
            MapMarkerDisplay keysState = repository.invalidKeys;
            ValidationResult validation = (ValidationResult)validationResponse.getDataValue();
            if(validation != null) {
               // Works on a mutable copy of the current key set and publishes it with set, so the
               // state receives a new set instead of a mutated one.
               Set keySet = kotlin.collections.CollectionsKt.toMutableSet((Iterable)keysState.value);
               ValidationResult.Companion.getClass();
               // A definite invalid result adds the key; a valid result or the shared error result
               // removes it. For example, a network error clears a key that was previously marked
               // invalid.
               if(validation != ValidationResult.getError() && !validation.isValid()) {
                  if(!keySet.contains(key)) {
                     keySet.add(key);
                  }
               } else if(keySet.contains(key)) {
                  keySet.remove(key);
               }

               keysState.set(keySet);
            }

            return;
         case 12:
            ApiResult searchResponse = (ApiResult)value;
            searchResponse.getClass();
            AutoCompleteSearchResult searchResult = (AutoCompleteSearchResult)searchResponse.getDataValue();
            if(searchResult != null) {
               EmptySearchQueries target = (EmptySearchQueries)this.primary;
               String query = (String)this.secondary;
               // Only queries whose search came back empty are recorded, so later lookups can skip
               // them.
               if(searchResult.isEmpty()) {
                  target.queries.add(query);
               }
            }

            return;
         default:
            ((Unit)value).getClass();
            MapOverlayViewModel viewModel = (MapOverlayViewModel)this.primary;
            // Stops playback first, then sends 0 on timeResets, then snaps the current forecast
            // time to the nearest timestamp the loaded model data has; without model data the time
            // is left as it is.
            viewModel.animationPlaying.setValue(Boolean.FALSE);
            ((MapMenuShortcutBinding)this.secondary).timeResets.onNext(0L);
            long time = ((Number)viewModel.forecastTime.value).longValue();
            NorteVioModelData modelData = (NorteVioModelData)viewModel.dataSource.value;
            if(modelData != null) {
               viewModel.updateForecastTime(modelData.getNearestTimestamp(time));
            }
      }

   }

   /**
    * Gets or creates the record for the holder, stores the post-layout info in field c and sets
    * bit 8, which removeCallback with flag 8 later reads back and clears.
    */
   public void putPostCallback(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
      SimpleArrayMap records = (SimpleArrayMap)this.primary;
      nt4 record = (nt4)records.get(holder);
      if(record == null) {
         record = nt4.a();
         records.put(holder, record);
      }

      record.c = info;
      record.a |= 8;
   }

   @Override
   public void onSubscribe(Disposable disposable) {
      switch (this.kind) {
         case 10:
            // Both branches use replace, which stores the new disposable in the shared reference
            // without disposing the one it replaces.
            DisposableHelper.replace((AtomicReference)this.primary, disposable);
            return;
         default:
            DisposableHelper.replace((AtomicReference)this.primary, disposable);
      }
   }

   @Override
   public void cancel() {
      // compareAndSet(0, 1) succeeds only for the first cancel, so the action runs once.
      if(((java.util.concurrent.atomic.AtomicInteger)this.secondary).compareAndSet(0, 1)) {
         ((kotlin.jvm.functions.Function0)this.primary).invoke();
      }

   }

   @Override
   public void a(TimestampAdjuster adjuster, il5 output, o06 generator) {
   }

   @Override
   public void d(lq7 section) {
      // Each 4-byte entry carries a 16-bit number, three skipped bits and a 13-bit id; entries
      // with number 0 have their id skipped, and every other id gets a reader in the extractor's
      // map unless one is already there.
      j06 extractor = (j06)this.secondary;
      SparseArray readers = extractor.f;
      // the first header byte must be 0 and the second must have its top bit set
      if(section.I() == 0 && (section.I() & 0x80) != 0) {
         section.E(6);
         // The length read from the section is divided by 4 to give the entry count, so a length
         // of 12 yields three entries.
         int entryCount = section.B() / 4;

         for(int index = 0; index < entryCount; index++) {
            ao7 bits = (ao7)this.primary;
            section.F(bits.a, 0, 4);
            bits.d(0);
            int entryNumber = bits.h(16);
            bits.f(3);
            if(entryNumber == 0) {
               bits.f(13);
            } else {
               int entryId = bits.h(13);
               if(readers.get(entryId) == null) {
                  readers.put(entryId, new i06(new ad5(extractor, entryId)));
               }
            }
         }

         // Key 0 is removed after the loop, so no reader stays registered under id 0 even if an
         // entry registered one.
         readers.remove(0);
      }
   }

   /**
    * A check that finished recently runs the allowed task on the UI thread straight away;
    * otherwise postUpdate(0) posts a success result.
    */
   public void refresh() {
      Activity activity = (GalteviaBaseActivity)this.primary;
      long now = System.currentTimeMillis();
      LicenseCheckTiming state = LicenseCheckTiming.instance;
      // a timestamp within the last ten minutes skips the update
      if(state.startMillis != 0L && state.endMillis >= now - 600000L) {
         // No task is posted to an activity that is finishing.
         if(!activity.isFinishing()) {
            activity.runOnUiThread(new LicenseAllowedTask(this));
         }

         return;
      }

      this.postUpdate(0);
   }

   /** The licence checker's allow callback (PolyHolder's cached answer, i62's service answer). */
   public void onLicenseAllowed() {
      this.refresh();
   }

   /** The licence checker's refusal or error callback with its reason code. */
   public void onLicenseError(int code) {
      // Passes the reason straight to postUpdate, where 0 counts as success and 4233 sets the
      // matched flag.
      this.postUpdate(code);
   }

   /**
    * Resets every slot to -1 but keeps the array and its length, and drops the pending list.
    */
   public void clearSlots() {
      int[] slots = (int[])this.primary;
      if(slots != null) {
         Arrays.fill(slots, -1);
      }

      this.secondary = null;
   }

   /**
    * Posts a LicenseCheckTask carrying two flags: succeeded when code is 0 and matched when code
    * equals 4233; nothing is posted while the activity is finishing.
    */
   public void postUpdate(int code) {
      Activity activity = (GalteviaBaseActivity)this.primary;
      boolean succeeded = false;
      boolean matched = 4233 == code;
      if(code == 0) {
         succeeded = true;
      }

      if(!activity.isFinishing()) {
         activity.runOnUiThread(new LicenseCheckTask(this, matched, succeeded));
      }
   }

   @Override
   public Object get() {
      switch (this.kind) {
         case 8:
            cu0 module = (cu0)this.primary;
            Context context = (Context)((javax.inject.Provider)this.secondary).get();
            module.getClass();
            context.getClass();
            // Opens the preferences file named after the package with the suffix _preferences in
            // mode 0, which is MODE_PRIVATE.
            return new bc3(Objects.requireNonNull(context.getSharedPreferences(context.getPackageName() + "_preferences", 0)));
         case 11:
            go0 first = new go0((byte)21);
            gv0 second = new gv0((byte)19);
            // The lazy in primary is resolved now, while the lazy in secondary is passed on
            // unresolved for qp3 to resolve later.
            Object provided = ((dagger.Lazy)this.primary).get();
            dagger.Lazy provider = (dagger.Lazy)this.secondary;
            gt3 dependency = (gt3)provided;
            en constant = en.f;
            return new qp3(first, second, constant, dependency, provider);
         default:
            go0 factory = (go0)this.primary;
            tp1 source = (tp1)((javax.inject.Provider)this.secondary).get();
            factory.getClass();
            source.getClass();
            return new eo0(source);
      }
   }

   @Override
   public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets) {
      ViewUtils.OnApplyWindowInsetsListener listener = (ViewUtils.OnApplyWindowInsetsListener)this.primary;
      ViewUtils.RelativePadding padding = (ViewUtils.RelativePadding)this.secondary;
      // The listener gets a fresh copy of the stored padding on each call, so changes it makes do
      // not build up in the initial padding kept in secondary.
      ViewUtils.RelativePadding paddingCopy = new ViewUtils.RelativePadding(padding);
      return listener.onApplyWindowInsets(view, insets, paddingCopy);
   }

   /**
    * Looks up an encoder by the value's exact runtime class and runs it against a context that
    * wraps the stream and both encoder maps.
    */
   public void encode(Object value, ByteArrayOutputStream stream) throws IOException {
      HashMap encoders = (HashMap)this.primary;
      ye3 context = new ye3(stream, encoders, (HashMap)this.secondary);
      cx0 encoder = (nw2)encoders.get(value.getClass());
      // Because the lookup uses the exact class, a subclass of a registered type has no encoder
      // and throws fx0.
      if(encoder == null) {
         throw new fx0("No encoder for " + String.valueOf(value.getClass()));
      }

      encoder.a(value, context);
   }

   /**
    * Makes index a valid position in the slot array, with every new slot set to -1.
    */
   public void ensureCapacity(int index) {
      int[] slots = (int[])this.primary;
      if(slots == null) {
         // A first call with index 3 allocates max(3, 10) + 1 = 11 slots.
         int[] created = new int[Math.max(index, 10) + 1];
         this.primary = created;
         Arrays.fill(created, -1);
      } else {
         if(index >= slots.length) {
            int length = slots.length;
            // The length doubles until it exceeds index, so an 11-slot array asked for index 30
            // grows to 22 and then 44; old values are copied and only the added tail is set to -1.
            while(length <= index) {
               length *= 2;
            }

            int[] grown = new int[length];
            System.arraycopy(slots, 0, grown, 0, slots.length);
            this.primary = grown;
            Arrays.fill(grown, slots.length, grown.length, -1);
         }

      }
   }

   /**
    * event_datetime strings are reformatted through the UTC date format, windspeed and windgusts
    * go through formatWind, and every other key keeps its formatted text.
    */
   public String formatValue(FormattedReportValue field) {
      String key = field.key;
      String formatted = field.formatted;
      Object raw = field.raw;
      if(key.equals("event_datetime") && raw instanceof String) {
         String text = (String)raw;
         try {
            long timeInMillis = IsoDateParser.parseIso8601(text, false).getTimeInMillis();
            String date = ((SimpleDateFormat)this.secondary).format(Long.valueOf(timeInMillis));
            date.getClass();
            return date;
         } catch (Exception e) {
            return formatted;
         }
      }

      if(key.equals("windspeed")) {
         return this.formatWind(raw, formatted);
      }

      if(key.equals("windgusts")) {
         return this.formatWind(raw, formatted);
      }

      return formatted;
   }

   /**
    * Only a numeric String or a Float is converted; any other raw type, a non-numeric string, or a
    * formatter exception returns fallback unchanged.
    */
   public String formatWind(Object raw, String fallback) {
      boolean isText = raw instanceof String;
      Float speed = null;
      if(isText) {
         String text = (String)raw;

         try {
            if(kotlin.text.StringsKt.toFloatOrNull(text) != null) {
               speed = Float.parseFloat(text);
            }
         } catch (NumberFormatException e) {
         }
      }

      if(raw instanceof Float) {
         speed = (Float)raw;
      }

      if(speed != null) {
         try {
            fallback = ((UnitFormatter)this.primary).formatSpeed(speed, false);
         } catch (Exception e) {
         }
      }

      return fallback;
   }

   public File getPersistenceFile() {
      // Double-checked lazy resolution: the outer check avoids locking once the file is known, and
      // the inner check stops two threads from resolving it twice.
      if((File)this.primary == null) {
         synchronized(this) {
            if((File)this.primary == null) {
               String name = "PersistedInstallation." + ((FirebaseApp)this.secondary).getPersistenceKey() + ".json";
               FirebaseApp app = (FirebaseApp)this.secondary;
               File noBackupFilesDir = app.getApplicationContext().getNoBackupFilesDir();
               // The no-backup directory is preferred, and primary is set to that path before the
               // older location is checked.
               File file = new File(noBackupFilesDir, name);
               this.primary = file;
               if(file.exists()) {
                  return (File)this.primary;
               }

               FirebaseApp backupApp = (FirebaseApp)this.secondary;
               File filesDir = backupApp.getApplicationContext().getFilesDir();
               File backupFile = new File(filesDir, name);
               // An existing file in the ordinary files directory is moved into the no-backup
               // directory; if the move fails, this call returns the old file, while later calls
               // return the no-backup path held in primary.
               if(backupFile.exists() && !backupFile.renameTo((File)this.primary)) {
                  io.sentry.android.core.SentryLogcatAdapter.e("PersistedInstallation", "Unable to move the file from back up to non back up directory", new IOException("Unable to move the file from back up to non back up directory"));
                  return backupFile;
               }
            }
         }
      }

      return (File)this.primary;
   }

   /**
    * Serialises every field of the entry, with the registration status as its ordinal, which
    * readPersisted uses as the index into values().
    */
   public void writePersisted(PersistedInstallationEntry entry) {
      try {
         JSONObject json = new JSONObject();
         json.put("Fid", entry.getFirebaseInstallationId());
         json.put("Status", entry.getRegistrationStatus().ordinal());
         json.put("AuthToken", entry.getAuthToken());
         json.put("RefreshToken", entry.getRefreshToken());
         json.put("TokenCreationEpochInSecs", entry.getTokenCreationEpochInSecs());
         json.put("ExpiresInSecs", entry.getExpiresInSecs());
         json.put("FisError", entry.getFisError());
         FirebaseApp app = (FirebaseApp)this.secondary;
         // Writing to a temp file and then renaming it over the persistence file means a reader
         // sees either the old content or the complete new content.
         File tempFile = File.createTempFile("PersistedInstallation", "tmp", app.getApplicationContext().getFilesDir());
         FileOutputStream output = io.sentry.instrumentation.file.SentryFileOutputStream.Factory.create(new FileOutputStream(tempFile), tempFile);
         try {
            output.write(json.toString().getBytes("UTF-8"));
         } finally {
            output.close();
         }
         if(!tempFile.renameTo(this.getPersistenceFile())) {
            throw new IOException("unable to rename the tmpfile to PersistedInstallation");
         }
      } catch (JSONException | IOException e) {
      }
   }

   /**
    * Opens count slots of -1 at start by shifting later slots right and moves pending positions at
    * or after start up by count. For example, [5, 6, 7] with insertGap(1, 2) becomes [5, -1, -1,
    * 6, 7].
    */
   public void insertGap(int start, int count) {
      int[] slots = (int[])this.primary;
      // Does nothing when no array exists yet or start lies past its end.
      if(slots != null && start < slots.length) {
         int end = start + count;
         this.ensureCapacity(end);
         int[] grown = (int[])this.primary;
         // The copy keeps the array length, so the last count values shift off the end after the
         // array has been grown to hold index end.
         System.arraycopy(grown, start, grown, end, grown.length - start - count);
         Arrays.fill((int[])this.primary, start, end, -1);
         List pending = (ArrayList)this.secondary;
         if(pending != null) {
            // Walks the pending list backwards, and an item at position 4 after insertGap(2, 3)
            // moves to 7.
            for(int index = pending.size() - 1; index >= 0; --index) {
               r64 item = (r64)((ArrayList)this.secondary).get(index);
               int position = item.a;
               if(position >= start) {
                  item.a = position + count;
               }
            }
         }

      }
   }

   @Override
   public void onComplete(Task task) {
      // Both branches remove the completion source from the owner's collection once the task
      // finishes; kind 21 does it while holding the owner's lock object f.
      switch (this.kind) {
         case 21:
            w45 owner = (w45)this.primary;
            TaskCompletionSource source = (TaskCompletionSource)this.secondary;
            synchronized(owner.f) {
               owner.e.remove(source);
               return;
            }
         default:
            ((h65)this.secondary).c.remove((TaskCompletionSource)this.primary);
      }
   }

   @Override
   public void onError(Throwable error) {
      switch (this.kind) {
         // Both kinds forward the error unchanged to the downstream observer in secondary.
         case 10:
            ((SingleObserver)this.secondary).onError(error);
            return;
         default:
            ((SingleObserver)this.secondary).onError(error);
      }
   }

   @Override
   public void onSuccess(Object value) {
      switch (this.kind) {
         // Both kinds forward the value unchanged to the downstream observer in secondary.
         case 10:
            ((SingleObserver)this.secondary).onSuccess(value);
            return;
         default:
            ((SingleObserver)this.secondary).onSuccess(value);
      }
   }

   /**
    * Deletes count slots at start by shifting later slots left and filling the freed tail with -1.
    * Pending items inside the removed range are dropped, and those after it move down by count.
    */
   public void removeRange(int start, int count) {
      int[] slots = (int[])this.primary;
      if(slots != null && start < slots.length) {
         int end = start + count;
         this.ensureCapacity(end);
         int[] grown = (int[])this.primary;
         System.arraycopy(grown, end, grown, start, grown.length - start - count);
         int[] current = (int[])this.primary;
         // The last count slots are cleared because their values were copied down and would
         // otherwise appear twice.
         Arrays.fill(current, current.length - count, current.length, -1);
         List pending = (ArrayList)this.secondary;
         if(pending != null) {
            // Iterating from the end lets removals happen without skipping items; with
            // removeRange(2, 3), an item at 3 is removed and one at 6 moves to 3.
            for(int index = pending.size() - 1; index >= 0; --index) {
               r64 item = (r64)((ArrayList)this.secondary).get(index);
               int position = item.a;
               if(position >= start) {
                  if(position < end) {
                     ((ArrayList)this.secondary).remove(index);
                  } else {
                     item.a = position - count;
                  }
               }
            }
         }

      }
   }

   /**
    * Flag 4 returns field b and flag 8 returns field c, clearing that bit; the result is null when
    * the holder has no record or the bit is not set.
    */
   public RecyclerView.ItemAnimator.ItemHolderInfo removeCallback(RecyclerView.ViewHolder holder, int flag) {
      SimpleArrayMap records = (SimpleArrayMap)this.primary;
      int index = records.indexOfKey(holder);
      if(index >= 0) {
         nt4 record = (nt4)records.valueAt(index);
         if(record != null) {
            int flags = record.a;
            if((flags & flag) != 0) {
               int remaining = record.a = flags & ~flag;
               RecyclerView.ItemAnimator.ItemHolderInfo info;
               if(flag == 4) {
                  info = record.b;
               } else {
                  if(flag != 8) {
                     // Any flag other than 4 or 8 throws, but only after the flag's bit was found
                     // set and cleared in the record.
                     throw new IllegalArgumentException("Must provide flag PRE or POST");
                  }

                  info = record.c;
               }

               // 12 covers both bits, so the record leaves the map and is reset and returned to
               // the pool only after both infos are taken: with flags 12, removing 8 keeps it, and
               // removing 4 next releases it.
               if((remaining & 12) == 0) {
                  records.removeAt(index);
                  record.a = 0;
                  record.b = null;
                  record.c = null;
                  nt4.d.c(record);
               }

               return info;
            }
         }
      }

      return null;
   }

   /**
    * Reads the whole file in 16 KB chunks and builds an entry from its JSON. A missing file or
    * malformed content falls back to an empty object, so the entry gets null strings, status
    * ordinal 0 and zero times.
    */
   public PersistedInstallationEntry readPersisted() {
      try {
         ByteArrayOutputStream buffer = new ByteArrayOutputStream();
         byte[] chunk = new byte[16384];
         JSONObject json;
         try {
            File file = this.getPersistenceFile();
            try (FileInputStream input = io.sentry.instrumentation.file.SentryFileInputStream.Factory.create(new FileInputStream(file), file)) {
               while(true) {
                  int read = input.read(chunk, 0, 16384);
                  if(read < 0) {
                     String content = buffer.toString();
                     json = new JSONObject(content);
                     break;
                  }

                  buffer.write(chunk, 0, read);
               }
            }
         } catch (IOException | JSONException e) {
            json = new JSONObject();
         }

         String fid = json.optString("Fid", null);
         int status = json.optInt("Status", 0);
         String authToken = json.optString("AuthToken", null);
         String refreshToken = json.optString("RefreshToken", null);
         long tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L);
         long expiresInSecs = json.optLong("ExpiresInSecs", 0L);
         String fisError = json.optString("FisError", null);
         // bit 1: expiresInSecs set, bit 2: tokenCreationEpochInSecs set
         byte setFields = (byte)((byte)(0 | 2) | 1);
         // The stored ordinal indexes values() directly, so an ordinal beyond the enum's range
         // throws ArrayIndexOutOfBoundsException, which the outer catch rethrows.
         PersistedInstallation.RegistrationStatus registrationStatus = PersistedInstallation.RegistrationStatus.values()[status];
         if(registrationStatus != null) {
            byte builtFields = (byte)((byte)(setFields | 2) | 1);
            if(builtFields == 3 && registrationStatus != null) {
               return PersistedInstallationEntry.builder().setFirebaseInstallationId(fid).setRegistrationStatus(registrationStatus).setAuthToken(authToken).setRefreshToken(refreshToken).setExpiresInSecs(expiresInSecs).setTokenCreationEpochInSecs(tokenCreationEpochInSecs).setFisError(fisError).build();
            }

            StringBuilder missing = new StringBuilder();
            if(registrationStatus == null) {
               missing.append(" registrationStatus");
            }

            if((builtFields & 1) == 0) {
               missing.append(" expiresInSecs");
            }

            if((builtFields & 2) == 0) {
               missing.append(" tokenCreationEpochInSecs");
            }

            throw new IllegalStateException("Missing required properties:" + missing);
         }

         ErrorReporter.nullValue("Null registrationStatus");
         return null;
      } catch (Throwable e) {
         // rethrow passes the exception on unwrapped and undeclared.
         throw rethrow(e);
      }
   }

   public void clearPreFlag(RecyclerView.ViewHolder holder) {
      nt4 record = (nt4)((SimpleArrayMap)this.primary).get(holder);
      if(record != null) {
         // Clears only bit 1; the record stays in the map even when no bits remain.
         record.a &= -2;
      }

   }

   /**
    * Removes the holder from both structures: the first match from the end of the LongSparseArray,
    * compared by identity, then its record, which is reset and returned to the pool.
    */
   public void removeKey(RecyclerView.ViewHolder holder) {
      androidx.collection.LongSparseArray holders = (androidx.collection.LongSparseArray)this.secondary;
      int index = holders.size();

      while(true) {
         --index;
         if(index < 0) {
            break;
         }

         if(holder == holders.valueAt(index)) {
            holders.removeAt(index);
            break;
         }
      }

      nt4 record = (nt4)((SimpleArrayMap)this.primary).remove(holder);
      if(record != null) {
         record.a = 0;
         record.b = null;
         record.c = null;
         nt4.d.c(record);
      }

   }

   public void notifyListeners(en2 event) {
      yo2 targets = (yo2)this.primary;
      // The entry stored for the event in secondary is either a so2 whose array a holds b items or
      // a single item; each item is passed to un2.c together with primary and a new am1 for the
      // event.
      Object registered = ((yo2)this.secondary).g(event);
      if(registered != null) {
         if(registered instanceof so2) {
            so2 group = (so2)registered;
            Object[] items = group.a;
            int size = group.b;

            for(int index = 0; index < size; ++index) {
               Object item = items[index];
               item.getClass();
               un2.c(targets, (cn2)item, new am1(event, (byte)9));
            }

         } else {
            un2.c(targets, (cn2)registered, new am1(event, (byte)9));
         }
      }
   }

   /**
    * A null status completes the source with result; otherwise an exception is built from the
    * status. The try forms leave a source that is already complete unchanged.
    */
   public void setResult(Object result, Status status) {
      TaskCompletionSource source = (TaskCompletionSource)this.secondary;
      com.google.android.gms.common.internal.Preconditions.checkNotNull(source, "completion source cannot be null");
      if(status != null) {
         mp5 call = (mp5)this.primary;
         if(call.k != null) {
            FirebaseAuth auth = FirebaseAuth.getInstance(call.c);
            cl2 resolver = call.k;
            if(!"reauthenticateWithCredential".equals(call.a())) {
               "reauthenticateWithCredentialWithData".equals(call.a());
            }

            SparseArray errors = on5.a;
            resolver.getClass();
            List hints = (List)resolver.c;
            Pair error = (Pair)on5.a.get(17078);
            String code = (String)error.first;
            String message = (String)error.second;
            ArrayList firstHints = new ArrayList(hints);
            ArrayList phoneHints = new ArrayList();
            // Splits the resolver's hints into phone and TOTP lists; a hint of any other type
            // throws IllegalArgumentException before the source is completed.
            for(gn2 hint : (ArrayList<gn2>)firstHints) {
               if(hint instanceof f73) {
                  phoneHints.add((f73)hint);
               }
            }

            ArrayList secondHints = new ArrayList(hints);
            ArrayList totpHints = new ArrayList();
            for(gn2 hint : (ArrayList<gn2>)secondHints) {
               if(hint instanceof ej4) {
                  totpHints.add((ej4)hint);
               }
            }

            ArrayList allHints = new ArrayList(hints);
            com.google.android.gms.common.internal.Preconditions.checkNotEmpty((String)resolver.b);
            ArrayList phoneFactors = new ArrayList();
            ArrayList totpFactors = new ArrayList();
            for(gn2 hint : (ArrayList<gn2>)allHints) {
               if(hint instanceof f73) {
                  phoneFactors.add((f73)hint);
                  continue;
               }

               if(hint instanceof ej4) {
                  totpFactors.add((ej4)hint);
                  continue;
               }

               throw new IllegalArgumentException("MultiFactorInfo must be either PhoneMultiFactorInfo or TotpMultiFactorInfo. The factorId of this MultiFactorInfo: ".concat(hint.c()));
            }

            FirebaseApp app = auth.getApp();
            com.google.android.gms.common.internal.Preconditions.checkNotEmpty(app.getName());
            // In this branch the exception always uses the code and message stored under 17078,
            // whatever status was passed.
            source.trySetException(new m31(code, message));
            return;
         }

         if(call.j != null) {
            SparseArray errors = on5.a;
            int statusCode = status.getStatusCode();
            s31 exception;
            // Only statuses 17012, 17007 and 17025 become p31 with a table message, falling back
            // to the generic internal-error text when no entry exists; every other code goes
            // through on5.a.
            if(statusCode != 17012 && statusCode != 17007 && statusCode != 17025) {
               exception = on5.a(status);
            } else {
               Pair error = (Pair)on5.a.get(statusCode);
               String message = on5.c(error != null ? (String)error.second : "An internal error has occurred.", status);
               String code = on5.b(statusCode);
               exception = new p31(code, message);
            }

            source.trySetException(exception);
            return;
         }

         source.trySetException(on5.a(status));
         return;
      }

      source.trySetResult(result);
   }

   /**
    * Posts an ij8 task carrying the size to the stored handler; when the constructor dropped the
    * handler because no listener was given, nothing is posted.
    */
   public void postOnHandler(zl6 size) {
      Handler handler = (Handler)this.primary;
      if(handler != null) {
         handler.post(new ij8(this, size, (byte)16));
      }

   }

   /**
    * The cast to T is erased at runtime, so any throwable, checked or not, is thrown unchanged;
    * the RuntimeException return type only lets callers write throw rethrow(e).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}

/*
 * Lazily computes one of many unrelated values, chosen by a kind byte set at construction, from
 * one stored object that invoke casts to the type that kind expects. Branches range from plain
 * casts to side effects that return Unit, such as removing a path from a shared registry, marking
 * a hint shown or requesting a remeasure. Others build Rx streams of spot conditions, measure
 * window size or check a Preferences file extension. A value of the wrong type for its kind fails
 * only with ClassCastException when invoke runs.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import java.util.concurrent.TimeUnit;
import kotlin.text.StringsKt;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.ui.node.LayoutNode;
import androidx.navigation.NavBackStackEntry;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import androidx.navigation.fragment.NavHostFragment;

import com.studioeleven.galtevia.R;
import com.galtevia.data.Spot;
import com.galtevia.favorites.FragmentFavorites;
import com.galtevia.service.SpotService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ValueSupplier implements Function0 {
   /**
    * Values 0 to 28 have their own branches; any other value falls to the Preferences file check.
    */
   public final byte kind;
   public final Object value;

   @Override
	public final Object invoke() {
      switch (this.kind) {
         case 0:
            return ((androidx.compose.ui.graphics.Paint) this.value).asFrameworkPaint();
         case 1:
            Object[] values = (Object[])this.value;
            // Wraps the stored array in an iterator of its mode 1 flavour.
            return new EnumIterator(values, (byte)1);
         case 2:
            return (FieldSet)this.value;
         case 3:
            ViewAnchor anchor = (ViewAnchor)this.value;
            // The window is measured only when SizeValues.isSame(0L, 0L) holds; otherwise both
            // sizes derive from a zero pixel size.
            boolean sizeMatches = SizeValues.isSame(0L, 0L);
            View view = anchor.view;
            if (sizeMatches) {
               Context context = view.getContext();
               Context current = context;

               // Unwrap the context until an Activity, input method service or Application is found
               Context windowContext;
               // Activity, InputMethodService and Application are all ContextWrappers, so the type
               // test comes second. A null base context makes the next pass end with no window
               // context.
               while (true) {
                  if (!(current instanceof ContextWrapper)) {
                     windowContext = null;
                     break;
                  }

                  if (current instanceof Activity || current instanceof InputMethodService || current instanceof Application) {
                     windowContext = current;
                     break;
                  }

                  ContextWrapper wrapper = (ContextWrapper)current;
                  current = wrapper.getBaseContext() != null ? wrapper.getBaseContext() : null;
               }

               if (windowContext != null) {
                  MetricsCalculatorFactory.instance.getClass();
                  DefaultMetricsCalculator calculator = DefaultMetricsCalculator.instance;
                  MetricsDecorator decorator = DefaultMetricsCalculator.decorator;
                  int sdk = Build.VERSION.SDK_INT;
                  // Picks the calculator by SDK level: 34 and up, 30 to 33, and the legacy one
                  // below 30. For example, SDK 31 uses Api30Metrics.
                  WindowBounds bounds = (sdk >= 34 ? Api34Metrics.instance : sdk >= 30 ? Api30Metrics.instance : LegacyMetrics.instance)
                        .computeMetrics(windowContext, decorator.compatMode).bounds;
                  int width = bounds.toRect().width();
                  int height = bounds.toRect().height();
                  // Packs the width into the high 32 bits and the height into the low 32 bits. The
                  // mask stops sign extension from the int. Example: 1080 x 2400 gives
                  // 0x0000043800000960.
                  long pxSize = (long)width << 32 | (long)height & 4294967295L;
                  long dpSize = StreamUtils.densityOf(windowContext).pxSizeToDp(ViewBinder.toSize(pxSize));
                  return new WindowSizeInfo(pxSize, dpSize);
               } else {
                  Configuration config = context.getResources().getConfiguration();
                  DensityConverter density = StreamUtils.densityOf(context);
                  long dpSize = DpSizes.pack(config.screenWidthDp, config.screenHeightDp);
                  long pxSize = density.dpSizeToPx(dpSize);
                  // Reads each half of pxSize as float bits and truncates it to an int before
                  // repacking. For example, halves of 1079.6 and 2399.9 become 1079 and 2399.
                  long roundedPx = (long)(int)Float.intBitsToFloat((int)(pxSize >> 32)) << 32 | (long)(int)Float.intBitsToFloat((int)(pxSize & 4294967295L)) & 4294967295L;
                  return new WindowSizeInfo(roundedPx, dpSize);
               }
            } else {
               // Without a measurement, the pixel size is 0 and the dp size is converted from that
               // zero size.
               long fallbackDp = StreamUtils.densityOf(view.getContext()).pxSizeToDp(ViewBinder.toSize(0L));
               return new WindowSizeInfo(0L, fallbackDp);
            }
         case 4:
            String databaseName = ":memory:";
            return ((TaskDispatcher2)this.value).open(databaseName);
         case 5:
            File file = (File)this.value;
            synchronized (ActiveFileRegistry.lock) {
               // Keyed by absolute path, so relative and absolute File forms of one file match.
               // The shared lock keeps this removal from interleaving with other users of the
               // registry.
               ActiveFileRegistry.activePaths.remove(file.getAbsolutePath());
            }

            return Unit.INSTANCE;
         case 6:
            ((Flusher)this.value).flush();
            return Unit.INSTANCE;
         // Records the tooltip sequence as done in the hint service and reports true.
         case 7:
            ((TooltipSequenceObserver)this.value).hintService.setHintShown(AnalyticsEvent.TOOLTIP_SEQUENCE_DONE, true);
            return Boolean.TRUE;
         case 8:
            // The favorites' floating announcement action: the built fragment passes the same one
            // ({ showConfigDialog() }) to its disruption handler.
            ((FragmentFavorites)this.value).showConfigDialog();
            return Unit.INSTANCE;
         case 9:
            SpotReportFragment reportFragment = (SpotReportFragment)this.value;
            CurrentConditionsSource spotService = reportFragment.getCurrentConditionsService();
            Spot spot = reportFragment.spot;
            // A null spot never reaches the service. The helper is called, and if it returns,
            // throw null raises NullPointerException.
            if (spot == null) {
               ArgumentChecks.throwUninitialized("spot");
               throw null;
            }

            // Each emission is shifted by 100 ms, then delivered on the Android main thread.
            return spotService.getCurrentConditions(spot.getSpotId(), ReportSource.APP).delay(100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
         case 10:
            // Same stream as kind 9, but the spot comes from getSpot() with no local null check.
            return ((SpotReportNoDataFragment)this.value).getCurrentConditionsService().getCurrentConditions(((SpotReportNoDataFragment)this.value).getSpot().getSpotId(), ReportSource.APP).delay(100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
         case 11:
            // The webcam overlay's distance formatter (its distanceUnit).
            Context overlayContext = ((WebcamOverlayFragment)this.value).requireContext();

            WindDataSource preferences;
            // A null appSettings gives the uninitialized-property error for "preferences" instead
            // of a formatter.
            if ((preferences = ((WebcamOverlayFragment)this.value).appSettings) != null) {
               return new UnitFormatter(overlayContext, preferences);
            }

            ArgumentChecks.throwUninitialized("preferences");
            throw null;
         case 12:
            SupportSQLiteOpenHelper.Configuration params = (SupportSQLiteOpenHelper.Configuration)this.value;
            // Framework SQLite's helper: in the no-backup directory when a name is given and the
            // configuration asks for it.
            return new FrameworkSQLiteOpenHelperFactory().create(params);
         case 13:
            return (List)this.value;
         case 14:
            Http2Connection connection = (Http2Connection)this.value;
            // The degraded ping; a failed write fails the connection with PROTOCOL_ERROR.
            connection.writePing(false, 2, 0);

            return Unit.INSTANCE;
         case 15:
            // Builds a new scope on the holder's context on every call. If that context has no
            // Job, CoroutineScope adds one, so scopes from separate calls then get separate Jobs.
            return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(((CoroutineScopeHolder)this.value).getCoroutineContext());
         case 16:
            Object inputService = ((View)((NotificationParams)this.value).target).getContext().getSystemService("input_method");
            // The system service lookup can return null, and the cast lets that null through.
            return (InputMethodManager)inputService;
         case 17:
            GateState gateState = ((StateGate)this.value).state;
            boolean gateOpen;
            // The gate is closed only when the state is enabled and not overridden. Examples:
            // enabled and not overridden gives false; disabled gives true whatever the override.
            // The result is returned boxed.
            if (gateState.isEnabled() && !gateState.isOverridden()) {
               gateOpen = false;
            } else {
               gateOpen = true;
            }

            return gateOpen;
         case 18:
            // requestRemeasure() with its defaults (not forced, schedules measure and layout, drops intrinsics)
            ((LayoutNode)this.value).requestRemeasure$ui_release(false, true, true);
            return Unit.INSTANCE;
         case 19:
            ViewState viewState = (ViewState)this.value;
            // Unboxing throws if the handler holds null. The listener fires only while the handler
            // value is false and a listener is set.
            if (!(Boolean)viewState.handler.getValue()) {
               EventListener listener;
               if ((listener = viewState.listener) != null) {
                  listener.fire();
               }
            }

            return Unit.INSTANCE;
         case 20:
            return ((SelectionState)this.value).current().selection;
         case 21:
            ManagedValuesStore store = (ManagedValuesStore)((StoreInstaller)this.value).holder.store;
            // A detached store is skipped entirely. Entered is set only after onEnter returns, so
            // a throwing onEnter leaves the store unmarked.
            if (!store.detached) {
               if (store.entered) {
                  CompositionErrors.report("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
               }
               store.onEnter();
               store.entered = true;
            }

            return Unit.INSTANCE;
         case 22:
            // Dagger's check throws NullPointerException when the provider yields null, so callers
            // never see null here.
            return dagger.internal.Preconditions.checkNotNullFromProvides(((javax.inject.Provider)this.value).get());
         case 23:
            NavBackStackEntry entry = (NavBackStackEntry)this.value;
            // The entry's saved state handle; Navigation checks the entry's state itself.
            return entry.getSavedStateHandle();
         case 24:
            String argName = (String)this.value;
            // The builder lambda sets nothing, so the argument keeps Navigation's default type and
            // has no default value.
            return androidx.navigation.NamedNavArgumentKt.navArgument(argName, builder -> Unit.INSTANCE);
         case 25:
            NavHostFragment fragment = (NavHostFragment)this.value;
            // The host's controller, as Navigation's NavHostFragment makes and restores it.
            return fragment.getNavController();
         case 26:
            CoroutineScopeHolder scopeHolder = (CoroutineScopeHolder)((CoroutineScopeOwner)this.value).scope;
            return scopeHolder;
         case 27:
            StateFactory stateFactory = (StateFactory)this.value;
            // The factory creates the state on each invoke; nothing here caches the result.
            return stateFactory.create();
         case 28:
            Drawable drawable;
            // The icon is sized at 14 dp using the system density, not the context's, and
            // truncated to whole pixels. Example: density 2.625 gives 36.75, so 36 px per side. A
            // missing drawable returns null.
            if ((drawable = ((Context)((NorteVioOverlay)this.value).context).getDrawable(R.drawable.ic_grid_snowflake)) != null) {
               return BitmapUtils.fromDrawable((int)(14.0F * Resources.getSystem().getDisplayMetrics().density), (int)(14.0F * Resources.getSystem().getDisplayMetrics().density), drawable);
            }

            return null;
         default:
            File producedFile = (File)((FileProducer)this.value).invoke();
            String fileName = producedFile.getName();
            // Searches backward from the last character, so only the text after the final dot
            // counts as the extension.
            int dotIndex = StringsKt.lastIndexOf(fileName, '.', StringsKt.getLastIndex(fileName), false);
            // A name with no dot, or ending in a dot, yields an empty extension. Example:
            // "settings.preferences_pb" yields "preferences_pb", while "prefs.json" yields "json".
            fileName = dotIndex != -1 ? fileName.substring(dotIndex + 1, fileName.length()) : "";
            if (fileName.equals("preferences_pb")) {
               return producedFile.getAbsoluteFile();
            }

            // Every other extension, including a bare "preferences_pb" name with no dot, goes to
            // the failure helper, and null is returned if the helper returns.
            MessageErrors.failWithMessage(producedFile, " does not match required extension for Preferences file: preferences_pb", "File extension for file: ");
            return null;
      }
   }

   /**
    * Any kind outside 0 to 28 selects the Preferences file branch.
    */
   public ValueSupplier(Object value, byte kind) {
      this.kind = kind;
      this.value = value;
   }

   /**
    * The token is ignored; this form always selects kind 0, so the value must be a Compose Paint
    * when invoked.
    */
   public ValueSupplier(Paint2 value, long token) {
      this.kind = 0;
      this.value = value;
   }
}

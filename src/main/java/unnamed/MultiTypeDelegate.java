/*
 * Bundles many small, unrelated behaviours behind one class. A byte kind, fixed at construction,
 * selects the behaviour, and a target object holds the state that behaviour works on. Methods that
 * read target cast it to the type their behaviour needs, and accept, apply and stopScroll also
 * branch on kind, so an instance only works through the interfaces that match how it was built.
 * Constructors either create the target themselves (a concurrent map, atomic reference, Region,
 * HashSet, Calendar or view controller) or take one that is passed in. The shared kind-1 instance
 * from getInstance keeps a concurrent map of service connections in step across bindService,
 * bindTracked and unbind, so a connection bound through it should also be unbound through it.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.MoreExecutors;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.studioeleven.galtevia.R;
import com.galtevia.account.ActivityAccount;
import com.galtevia.data.Position;
import com.galtevia.billing.FragmentBillingChooseProduct;
import com.galtevia.common.tuples.Tuple4;
import com.galtevia.common.tuples.Tuple5;
import com.galtevia.data.ApiResult;
import com.galtevia.data.GoogleMapType;
import com.galtevia.data.MapMarker;
import com.galtevia.data.Optional;
import com.galtevia.data.Spot;
import com.galtevia.data.WebcamMarkerInfo;
import com.galtevia.data.maps.MarkerBitmapDescriptor;
import com.galtevia.map.marker.LabelMarkerBitmap;
import com.galtevia.map.marker.MapMarkerProps;
import com.galtevia.map.marker.ReportBitmapResult;
import com.galtevia.service.ISessionService;
import com.galtevia.service.subscriptions.PurchaseSuccessInfo;
import com.galtevia.widget.ActivityWidgetConfigure;

import com.google.android.gms.common.wrappers.Wrappers;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import com.galtevia.billing.BillingFlowViewModel;
import com.galtevia.map.marker.MapMarkerController;
import com.galtevia.service.WidgetType;
import ui.ProgressIndicator;
import kotlin.jvm.internal.Intrinsics;

/**
 * The class implements every listed interface at once, but each implemented method reads target as
 * one specific type. Calling an interface method on an instance whose target is of another type
 * fails with a ClassCastException rather than doing nothing.
 */
public final class MultiTypeDelegate implements ProtoSerializer, MenuPresenter.Callback, ValueConsumer, io.reactivex.rxjava3.functions.Consumer, Function,
        SpotSelectionListener, SingleObserver, OnApplyWindowInsetsListener, ViewActionCommand, ChangeStore,
        DefaultInstanceSupplier {
   /**
    * This is the monitor that getInstance synchronizes on while it creates sharedInstance. It is
    * assigned once in the static initializer, so it exists before any thread can reach
    * getInstance.
    */
   public static final Object lock;
   /**
    * The field is volatile so that the unsynchronized first read in getInstance sees a fully
    * constructed instance once another thread has published it inside the lock.
    */
   public static volatile MultiTypeDelegate sharedInstance;
   public static volatile MultiTypeDelegate cachedInstance;
   // Selects which of the shared behaviours this instance implements.
   public final byte kind;
   /**
    * This is the state object the selected behaviour works on, and it is fixed for the instance's
    * lifetime. Its runtime type must match what the called method casts it to: for example,
    * bindTracked and unbind expect a ConcurrentHashMap and getDayOfYear expects a Calendar.
    */
   public final Object target;

   /**
    * The constructor creates a fresh target by kind: kind 1 gets the ConcurrentHashMap used for
    * connection tracking, kind 7 an empty AtomicReference, kind 27 an empty Region, and every
    * other kind a HashSet. Each case returns early so that target is assigned exactly once, which
    * the final field requires.
    */
   public MultiTypeDelegate(final byte kind) {
      this.kind = kind;
      switch (kind) {
         case 1:
            this.target = new ConcurrentHashMap<>();
            return;
         case 7:
            this.target = new AtomicReference<>(null);
            return;
         case 27:
            this.target = new Region();
            return;
         default:
            this.target = new HashSet<>();
      }
   }

   /**
    * Lazily creates the kind-1 singleton with double-checked locking. The second null check inside
    * the synchronized block stops two threads that both saw null from each creating their own
    * instance, which would split connection tracking across two maps.
    */
   public static MultiTypeDelegate getInstance() {
      if (MultiTypeDelegate.sharedInstance == null) {
         synchronized (lock) {
            if (MultiTypeDelegate.sharedInstance == null) {
               MultiTypeDelegate.sharedInstance = new MultiTypeDelegate((byte) 1);
            }
         }
      }

      MultiTypeDelegate instance = MultiTypeDelegate.sharedInstance;
      // The volatile field is read once into a local, so the null check and the returned value
      // refer to the same object even if the field were written again in between.
      com.google.android.gms.common.internal.Preconditions.checkNotNull(instance);
      return instance;
   }

   @Override
   public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
      if (menu instanceof SubMenuBuilder) {
         menu.getRootMenu().close(false);
      }

      // The host's callback is optional; with none registered, only the menu close above takes
      // effect.
      MenuPresenter.Callback callback = ((ActionMenuHost) this.target).callback;
      if (callback != null) {
         callback.onCloseMenu(menu, allMenusAreClosing);
      }
   }

   @Override
   public void accept(Object value) {
      byte kind = this.kind;
      ActivityAccount account = null;
      switch (kind) {
         // Ignores the value and clears the tracker's pending request while holding the tracker's
         // own monitor, so this write is ordered with any other code that synchronizes on the same
         // tracker.
         case 5: {
            RequestTracker tracker = (RequestTracker) this.target;
            synchronized (tracker) {
               tracker.pendingRequest = null;
            }
            return;
         }
         // Clears the purchase state back to an empty Optional only when it currently holds
         // something, which avoids emitting a redundant empty value. It then posts a fresh success
         // record that copies the product id, token and product, and adds the model's
         // isNewPurchase flag.
         case 8: {
            PurchaseSuccessInfo info = (PurchaseSuccessInfo) value;
            BillingFlowModel model = (BillingFlowModel) this.target;
            ValueSubject state = model.purchaseState;
            if (((Optional) state.value).isPresent()) {
               state.emit(new Optional<>(null));
            }
            model.successEvents.postValue(new PurchaseSuccessInfo(info.getProductId(),
                    info.getPurchaseToken(), info.getGalteviaProduct(), model.isNewPurchase));
            return;
         }
         case 9: {
            ApiResult result = (ApiResult) value;
            ((SpotCacheRepository) this.target).storeSpot(result);
            return;
         }
         // Ends the log-off flow: the progress key is hidden first, and only then is the hosting
         // activity told about the log-off. The activity is told only when it is an
         // ActivityAccount; a null or other activity is skipped.
         case 13: {
            AccountFragment fragment = (AccountFragment) this.target;
            ProgressIndicator progressIndicator = fragment.progressIndicator;
            // progressIndicator is a late-initialized property, so reading it before it is set
            // throws an uninitialized-property exception instead of a NullPointerException later
            // on.
            if (progressIndicator == null) {
               Intrinsics.throwUninitializedPropertyAccessException("progressIndicator");
               throw null;
            }
            progressIndicator.hide("PROGRESS_KEY_LOGOFF");
            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof ActivityAccount) {
               account = (ActivityAccount) activity;
            }
            if (account != null) {
               account.onLoggedOff();
            }
            return;
         }
         // The Long position is narrowed to int for scrollToPosition; values beyond int range
         // would wrap. A missing carousel, for example before the view exists, skips the scroll.
         case 14: {
            Long position = (Long) value;
            RecyclerView recyclerView = ((FragmentBillingChooseProduct) this.target).getCarouselRecyclerView();
            if (recyclerView != null) {
               recyclerView.scrollToPosition((int) position.longValue());
            }
            return;
         }
         case 15: {
            // A spot's map page (LocalMapFragment): its spot forecast row shows once the layer is set.
            View overlayView = ((LocalMapFragment) this.target).spotForecastContent;
            if (overlayView != null) {
               // 0 is View.VISIBLE, so the spot forecast row appears; a null view reference leaves
               // nothing to show.
               overlayView.setVisibility(0);
            }
            return;
         }
         // The webcam overlay's webcams: a null data list leaves the adapter untouched. Without
         // Plus, only the first (nearest) item is submitted. Scrolling runs once the list is in.
         case 16: {
            // Each WebcamInfo in the result's data list is wrapped in a WebcamImageItem, and the
            // list order is kept.
            List webcams = (List) ((ApiResult) value).getDataValue();
            if (webcams != null) {
               WebcamOverlayFragment fragment = (WebcamOverlayFragment) this.target;
               List<WebcamListItem> items = new ArrayList<>();
               for (Object webcam : webcams) {
                  items.add(new WebcamImageItem((com.galtevia.data.WebcamInfo) webcam));
               }
               // The Plus authorization is looked up through the application's component graph, so
               // the fragment must be attached or requireContext throws.
               boolean showAll = ((com.galtevia.app.GalteviaApplication) fragment.requireContext().getApplicationContext()).component
                       .paymentAuthorizationServiceProvider.get().isAuthorized(com.galtevia.service.AppFeature.PLUS);
               // Example: five webcams and no Plus submits a one-item list holding the first
               // webcam, while Plus submits all five. An empty list is passed through as is, which
               // keeps get(0) from running on it. scrollToCurrentWebcam runs as the differ's
               // commit callback, after the new list is applied.
               fragment.webcamsAdapter.differ.submitList(showAll || items.isEmpty() ? items : kotlin.collections.CollectionsKt.listOf(items.get(0)),
                       fragment::scrollToCurrentWebcam);
            }
            return;
         }
         case 19: {
            // Only a SUCCESS result sets loggedIn to true; any other result type leaves the flag
            // untouched rather than setting it false.
            ISessionService.LoginResult result = (ISessionService.LoginResult) value;
            if (result.component1() == ISessionService.LoginResultType.SUCCESS) {
               ((LoginResultHandler) this.target).loggedIn.update(true);
            }
            return;
         }
         case 20: {
            // The tuple carries the tiles trigger, the active overlay, the report label type and
            // the sheet state. Tiles are requested only when the reports overlay is on and the
            // sheet is closed; in every other combination an empty set is passed, so labels are
            // loaded for no tiles.
            Tuple4 tuple = (Tuple4) value;
            Set tiles = tuple.getSecond() == com.galtevia.forecast.map.data.MarkerOverlay.REPORTS && tuple.getFourth() == SheetState.CLOSED
                    ? ((MapMarkerController.TilesTrigger) tuple.getFirst()).getTileNumbers() : kotlin.collections.EmptySet.INSTANCE;
            MapFragment fragment = (MapFragment) this.target;
            ReportLabelType reportType = (ReportLabelType) tuple.getThird();
            // allowNetworkRequest from the trigger decides whether the label service may go to the
            // network instead of serving cached labels.
            boolean forceReload = ((MapMarkerController.TilesTrigger) tuple.getFirst()).getAllowNetworkRequest();
            DisposableBag disposables = fragment.disposables;
            MapReportLabelService service = fragment.mapReportLabelService;
            // mapReportLabelService is late-initialized, so subscribing before it is injected
            // throws here.
            if (service == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mapReportLabelService");
               throw null;
            }
            // The label load runs on the io scheduler. The consumer gets the fragment and report
            // type to apply results, and errors are only logged through Timber, so a failed load
            // shows no labels without crashing.
            SingleSource source = service.loadLabels(tiles, forceReload).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
            ReportLabelsConsumer consumer = new ReportLabelsConsumer(fragment, reportType, (byte) 0);
            io.reactivex.rxjava3.functions.Consumer<Throwable> onError = timber.log.Timber::e;
            io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(consumer, onError);
            source.subscribe(observer);
            // Adding the observer to the fragment's disposable bag lets the fragment cancel this
            // load when it clears the bag.
            disposables.add(observer);
            return;
         }
         // The remaining kinds map a map style to the style button's drawable by enum ordinal: 0
         // uses the street icon, 1 the satellite icon and 2 the ic_btn_map_style_fc icon. Any
         // other ordinal reports no match and returns without changing the button.
         default: {
            GoogleMapType style = (GoogleMapType) value;
            LazyRefs refs = (LazyRefs) this.target;
            ImageView button = (ImageButton) refs.primaryRef;
            Context context = (Context) refs.extraRef;
            int ordinal = style.ordinal();
            Drawable drawable;
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     WhenBranches.noMatch();
                     return;
                  }
                  drawable = context.getDrawable(R.drawable.ic_btn_map_style_fc);
               } else {
                  drawable = context.getDrawable(R.drawable.ic_btn_map_satellite_normal);
               }
            } else {
               drawable = context.getDrawable(R.drawable.ic_btn_map_street_normal);
            }
            button.setImageDrawable(drawable);
            return;
         }
      }
   }

   @Override
   public Object apply(final Object value) {
      byte kind = this.kind;
      Object target = this.target;
      Tuple5 tuple = null;
      switch (kind) {
         case 17: {
            Object[] values = (Object[]) value;
            // The combiner takes exactly six values. An array of any other length, for example
            // five, is handed to sizeMismatch together with its length, and if that call returns,
            // null is the result.
            if (values.length == 6) {
               tuple = ((TupleCombiner) target).combine(values[0], values[1], values[2], values[3], values[4],
                       values[5]);
            } else {
               ArrayChecks.sizeMismatch(values.length, "Array of size 6 expected but got ");
            }
            return tuple;
         }
         default: {
            ApiResult result = (ApiResult) value;
            Map spotsById = (Map) result.getDataValue();
            ApiResult mapped;
            // A result without data keeps its time data and error and gets null data, so a failure
            // passes through this mapping unchanged.
            if (spotsById == null) {
               mapped = new ApiResult<>(result.getApiTimeData(), null, result.getError());
            } else {
               // The output follows the order of the id list in target, not the map's order, and
               // ids missing from the map are skipped. Example: ids [a, b, c] with a map holding c
               // and a yields [spot a, spot c].
               Iterable ids = (List) target;
               ArrayList spots = new ArrayList<>();
               for (String id : (Iterable<String>) ids) {
                  Spot spot = (Spot) spotsById.get(id);
                  if (spot != null) {
                     spots.add(spot);
                  }
               }
               mapped = new ApiResult<>(result.getApiTimeData(), spots, result.getError());
            }
            return mapped;
         }
      }
   }

   @Override
   public void onSpotSelected(Spot spot) {
      // The built widget configuration offers no model choice: the chosen spot configures the widget.
      ((ActivityWidgetConfigure) this.target).onSpotChosen(spot);
   }

   @Override
   public void onSubscribe(Disposable handle) {
      FutureObserver observer = (FutureObserver) this.target;
      Objects.requireNonNull(handle);
      SettableFuture future = observer.future;
      Runnable runnable = () -> {
         if (future.isCancelled()) {
            handle.dispose();
         }
      };
      if (future != null) {
         future.addListener(runnable, MoreExecutors.directExecutor());
      }
   }

   @Override
   public void writeTo(Object value, FileOutputStream stream) {
      ((ProtoMessage) value).writeTo(stream);
   }

   @Override
   public Object readFrom(FileInputStream stream) {
      try {
         GeneratedMessageBase2 defaultInstance = GeneratedMessageBase2.getDefaultInstance(((GeneratedMessageBase2) (ProtoMessage) this.target).getClass());
         ExtensionRegistry registry = ExtensionRegistry.SHARED;
         CodedInput input = CodedInput.newInstance(stream);
         GeneratedMessageBase2 message = GeneratedMessageBase2.parsePartialFrom(defaultInstance, input, registry);
         // A last tag of 0 means the parser stopped at end of input rather than at a stray
         // end-group tag; any other value throws and ends in the wrapped exception below.
         input.checkLastTagWas(0);
         // checkInitialized rejects a parsed message that still lacks required fields, so partial
         // parsing above cannot return an incomplete message.
         return GeneratedMessageBase2.checkInitialized(message);
      } catch (java.io.IOException exception) {
         // DataStore's CorruptionException (an IOException; the serializer interface declares none).
         throw new java.io.UncheckedIOException("Cannot read proto.", exception);
      }
   }

   @Override
   public boolean dismissView(View view) {
      SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
      boolean canDismiss = behavior.canSwipeDismissView(view);
      int rtl = 0;
      if (canDismiss) {
         // Layout direction 1 is right-to-left, so rtl selects which side counts as the start.
         if (view.getLayoutDirection() == 1) {
            rtl = 1;
         }

         byte direction = SwipeDismissBehavior.SWIPE_DIRECTION_ANY; // the default: the library has no getter for it
         // Example with a 300-pixel-wide view: direction 0 in right-to-left layout, or direction 1
         // in left-to-right layout, gives -300 (off to the left); every other combination gives
         // +300 (off to the right).
         int offset = direction == 0 && rtl != 0 || direction == 1 && rtl == 0 ? -view.getWidth() : view.getWidth();
         view.offsetLeftAndRight(offset);
         view.setAlpha(0.0F);
         SwipeDismissBehavior.OnDismissListener callback = behavior.getListener();
         if (callback != null) {
            callback.onDismiss(view);
         }

         return true;
      }
      return false;
   }

   /**
    * This is the common entry point: it tracks the connection under the caller's class name, which
    * only appears in duplicate-binding warnings, and binds without an executor.
    */
   public boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
      return this.bindTracked(context, context.getClass().getName(), intent, connection, flags, null);
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      WindowInsetsCompat result = insets;
      int originalTop = insets.getSystemWindowInsetTop();
      ActivityDelegate delegate = (ActivityDelegate) this.target;
      int newTop = insets.getSystemWindowInsetTop();
      View contextView = delegate.contextView;
      if (contextView != null && contextView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
         ViewGroup.MarginLayoutParams layoutParams =
                 (ViewGroup.MarginLayoutParams) delegate.contextView.getLayoutParams();
         boolean shown = delegate.contextView.isShown();
         int changed = 0;
         if (shown) {
            // Both rects are allocated together on first use and then reused on every inset pass,
            // so steady layout passes allocate nothing.
            if (delegate.insetsRect == null) {
               delegate.insetsRect = new Rect();
               delegate.localInsetsRect = new Rect();
            }

            Rect insetsRect = delegate.insetsRect;
            Rect localRect = delegate.localInsetsRect;
            // insetsRect holds the raw system window insets. localRect is then filled by the
            // content parent's system-window computation, and the remaining margins are derived
            // from what it reports.
            insetsRect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(),
                    insets.getSystemWindowInsetBottom());
            Insets systemBars = insets.getInsets(2);
            ViewGroup contentParent = delegate.contentParent;
            int sdk = Build.VERSION.SDK_INT;
            changed = 1;
            // From API 29 the public computeSystemWindowInsets is used. Below that, the hidden
            // computeFitSystemWindows is looked up by reflection once per process and cached. The
            // flag is set before the lookup, so a missing method is not searched for again and the
            // computation is simply skipped.
            if (sdk >= 29) {
               boolean lookedUp = ViewUtilsCompat.methodLookedUp;
               ViewApi29.computeSystemWindowInsets(contentParent, insetsRect, localRect);
            } else {
               if (!ViewUtilsCompat.methodLookedUp) {
                  ViewUtilsCompat.methodLookedUp = true;
                  try {
                     if (!(ViewUtilsCompat.computeFitSystemWindowsMethod = View.class
                             .getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class))
                             .isAccessible()) {
                        ViewUtilsCompat.computeFitSystemWindowsMethod.setAccessible(true);
                     }
                  } catch (NoSuchMethodException e) {
                     Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                  }
               }
               Method method = ViewUtilsCompat.computeFitSystemWindowsMethod;
               // When the method is missing or invoking it throws, localRect keeps its previous
               // values, which are all zero on the first pass, so the full system bar insets
               // become margins.
               if (method != null) {
                  try {
                     method.invoke(contentParent, insetsRect, localRect);
                  } catch (Exception e) {
                     Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                  }
               }
            }

            int left = localRect.left;
            int top = localRect.top;
            int right = localRect.right;
            int bottom = localRect.bottom;
            // Each side is the type-2 inset minus what the content parent uses locally, floored at
            // zero. Example: a left inset of 48 with a local left of 0 gives a 48-pixel margin; a
            // local left of 60 gives 0, never -12.
            Insets adjusted = Insets.of(Math.max(0, systemBars.left - left),
                    Math.max(0, systemBars.top - top), Math.max(0, systemBars.right - right),
                    Math.max(0, systemBars.bottom - bottom));
            int rightInset = adjusted.right;
            int leftMargin = layoutParams.leftMargin;
            int leftInset = adjusted.left;
            // changed drops back to 0 when both margins already match, so the setLayoutParams call
            // below, which requests a new layout, is skipped on passes with no change.
            if (leftMargin == leftInset && layoutParams.rightMargin == rightInset) {
               changed = 0;
            } else {
               layoutParams.leftMargin = leftInset;
               layoutParams.rightMargin = rightInset;
            }

            ActionBarContextView contextBar = delegate.contextView;
            // The padding is the inset minus the margin just applied, so margin plus padding adds
            // up to the full inset. Example: a left inset of 48 with a 48 margin leaves 0 padding;
            // with a 0 margin the bar is padded 48.
            int paddingLeft = insetsRect.left - leftInset;
            int paddingTop = insetsRect.top;
            int paddingRight = insetsRect.right - rightInset;
            contextBar.setPadding(paddingLeft, paddingTop, paddingRight, contextBar.getPaddingBottom());
            // Without overlay action mode, the bar itself takes the top inset, so newTop becomes 0
            // and the insets passed on no longer carry it.
            if (!delegate.overlayActionMode && insetsRect.top > 0) {
               newTop = 0;
            }
         }

         if (changed != 0) {
            delegate.contextView.setLayoutParams(layoutParams);
         }
      }

      // The insets are rebuilt only when the top value changed; left, right and bottom are copied
      // unchanged from the incoming insets.
      if (originalTop != newTop) {
         int left = insets.getSystemWindowInsetLeft();
         int right = insets.getSystemWindowInsetRight();
         int bottom = insets.getSystemWindowInsetBottom();
         int sdk = Build.VERSION.SDK_INT;
         WindowInsetsCompat.Builder builder;
         if (sdk >= 36) {
            builder = new WindowInsetsCompat.Builder(insets);
         } else if (sdk >= 35) {
            builder = new WindowInsetsCompat.Builder(insets);
         } else if (sdk >= 34) {
            builder = new WindowInsetsCompat.Builder(insets);
         } else if (sdk >= 31) {
            builder = new WindowInsetsCompat.Builder(insets);
         } else if (sdk >= 30) {
            builder = new WindowInsetsCompat.Builder(insets);
         } else if (sdk >= 29) {
            builder = new WindowInsetsCompat.Builder(insets);
         } else {
            builder = new WindowInsetsCompat.Builder(insets);
         }

         builder.setSystemWindowInsets(Insets.of(left, newTop, right, bottom));
         result = builder.build();
      }

      // The possibly adjusted insets are passed to the view's default inset dispatch, so its
      // children still receive them.
      return ViewCompat.dispatchApplyWindowInsets(view, result);
   }

   /**
    * Builds the map marker's icon and options for one marker. Icon checks run in a fixed order:
    * user location, webcam, report with a label type, favorite, text label, cluster, weather
    * station, then the default spot icon. If no icon results, null is returned; otherwise the icon
    * is wrapped with alpha, anchor, z-index and hit rects.
    */
   public MarkerEntry createMarkerDescriptor(MapMarkerProps props, float alfa) {
      Position position = props.getMarker().getPosition();
      MarkerIconFactory factory = (MarkerIconFactory) this.target;
      MarkerBitmapDescriptor descriptor;
      build: {
         // The user location uses one drawable for the selected, filtered and normal states,
         // anchored at its vertical centre.
         if (props.getMarker().isUserLocation()) {
            descriptor = factory.createIcon(props, R.drawable.ic_map_marker_user_location,
                    R.drawable.ic_map_marker_user_location, R.drawable.ic_map_marker_user_location, 0.5F,
                    IconPadding.NONE);
         } else if (props.getMarker().getType() == MarkerType.WEBCAM) {
            WebcamMarkerInfo info = props.getMarker().getWebcamInfo();
            LazyRefs painter = factory.webcamPainter;
            LazyValue outline = (LazyValue) painter.pathRef;
            Bitmap image;
            if (info != null) {
               image = info.getWebcamImage();
            } else {
               image = null;
            }
            // The webcam icon size comes from the painter's lazy width and height values. The
            // outline path is drawn twice, first with the fill paint and then with the primary
            // paint.
            Bitmap bitmap = Bitmap.createBitmap(((Number) ((LazyValue) painter.widthRef).getValue()).intValue(),
                    ((Number) ((LazyValue) painter.heightRef).getValue()).intValue(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawPath((Path) outline.getValue(), (Paint) ((LazyValue) painter.fillRef).getValue());
            canvas.drawPath((Path) outline.getValue(), (Paint) ((LazyValue) painter.primaryRef).getValue());
            // With an image, the image is scaled into the painter's bounds rect; without one, the
            // painter's fallback path is drawn instead.
            if (image != null) {
               canvas.drawBitmap(image, null, (RectF) ((LazyValue) painter.boundsRef).getValue(), null);
            } else {
               canvas.drawPath((Path) ((LazyValue) painter.extraRef).getValue(),
                       (Paint) ((LazyValue) painter.iconRef).getValue());
            }
            BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(bitmap);
            int bitmapHeight = bitmap.getHeight();
            float width = bitmap.getWidth();
            float height = bitmapHeight;
            // The hit rect is the whole bitmap centred on the anchor. Example: a 60 by 80 bitmap
            // gives (-30, -40, 30, 40); the zero inset and zero offset leave it unchanged.
            RectF hitRect = new RectF(width / -2.0F + 0.0F, height / -2.0F + 0.0F, width / 2.0F - 0.0F,
                    height / 2.0F - 0.0F);
            hitRect.offset(width * 0.0F, height * 0.0F);
            List hitRects = CommonUtils.listOf(hitRect);
            descriptor = new MarkerBitmapDescriptor(icon, 0.5F, 0.5F, hitRects);
         } else if (props.getMarker().getType() == MarkerType.REPORT && ReportValues.labelType(props) != null) {
            Float noOffset = 0.0F;
            ReportMarkerPainter painter = factory.reportPainter;
            LazyValue arrowMargin = painter.arrowMargin;
            LazyValue windCache = painter.windCache;
            LazyValue baseColor = painter.baseColor;
            LazyValue temperatureCache = painter.temperatureCache;
            LazyValue amountCache = painter.amountCache;
            LazyValue fontSize = painter.fontSize;
            LazyValue fontSizeSelected = painter.fontSizeSelected;
            LazyValue badgeHeight = painter.badgeHeight;
            LazyValue badgeHeightSelected = painter.badgeHeightSelected;
            ValueFormatter formatter = painter.formatter;
            Paint textPaint = painter.textPaint;
            Paint backgroundPaint = painter.backgroundPaint;
            ReportLabelType reportType = ReportValues.labelType(props);
            int branch;
            if (reportType == null) {
               branch = -1;
            } else {
               // The switch map turns the label type into a branch number: 1 draws a wind label, 2
               // a temperature label, 3 an amount label, and 4 gives no icon. The -1 branch cannot
               // occur, because the type was checked non-null above.
               branch = ReportTypeSwitchMap.$SwitchMap$unnamed$ReportLabelType[reportType.ordinal()];
            }
            if (branch != -1) {
               ReportBitmapResult result;
               if (branch != 1) {
                  if (branch != 2) {
                     if (branch != 3) {
                        if (branch == 4) {
                           descriptor = null;
                           break build;
                        }
                        WhenBranches.noMatch();
                        return null;
                     }
                     boolean selected = props.isSelected();
                     ReportValues values = ReportValues.of(props.getMarker());
                     Float amount = values != null ? values.amount : null;
                     boolean favorite = props.isFavorite();
                     // Labels are cached in an LruCache keyed by selection, value and favorite
                     // state, so markers with the same reading reuse one bitmap. A marker with no
                     // amount yields a null result and so no marker at all.
                     AmountLabelKey key = new AmountLabelKey(selected, amount, favorite);
                     result = (ReportBitmapResult) ((LruCache) amountCache.getValue()).get(key);
                     if (result == null) {
                        boolean isSelected = props.isSelected();
                        float height = isSelected ? ((Number) badgeHeightSelected.getValue()).floatValue()
                                : ((Number) badgeHeight.getValue()).floatValue();
                        ReportValues current = ReportValues.of(props.getMarker());
                        if (current != null) {
                           Float currentAmount = current.amount;
                           if (currentAmount != null) {
                              textPaint.setTextSize(isSelected ? ((Number) fontSizeSelected.getValue()).floatValue()
                                      : ((Number) fontSize.getValue()).floatValue());
                              // -16777216 is opaque black and -1 opaque white, so amount labels
                              // draw black text on a white pill. The shared paints are reset on
                              // every draw because each label type leaves them in its own state.
                              textPaint.setColor(-16777216);
                              textPaint.setTextAlign(Paint.Align.CENTER);
                              backgroundPaint.setColor(-1);
                              String text = formatter.formatAmount(currentAmount);
                              Bitmap badge = painter.loadBadge(props);
                              SizeBox badgeSize = ReportMarkerPainter.sizeOf(badge);
                              SizeBox labelSize = painter.labelSize(painter.measureText(text), height, 0.0F);
                              SizeBox contentSize = painter.contentSize(labelSize, badgeSize);
                              SizeBox totalSize = ReportMarkerPainter.totalSize(contentSize, badgeSize);
                              float totalHeight = totalSize.height;
                              // The content block is centred vertically in the total area.
                              // Example: a total height of 40 with a content height of 30 places
                              // it 5 down; the horizontal offset is 0.
                              RectF badgeRect = ReportMarkerPainter.placeRect(contentSize, null, noOffset,
                                      (totalHeight - contentSize.height) / 2.0F);
                              RectF labelRect = ReportMarkerPainter.placeRect(labelSize, badgeRect,
                                      painter.labelPadding(), painter.labelPadding());
                              Bitmap bitmap = Bitmap.createBitmap(MathUtils2.roundToInt(totalSize.width),
                                      MathUtils2.roundToInt(totalHeight), Bitmap.Config.ARGB_8888);
                              Canvas canvas = new Canvas(bitmap);
                              painter.drawBadgeBackground(badgeRect, canvas, isSelected, badge != null);
                              // A corner radius of half the height turns the label rect into a
                              // pill with fully rounded ends.
                              float radius = labelRect.height() / 2.0F;
                              canvas.drawRoundRect(labelRect, radius, radius, backgroundPaint);
                              RectF badgeBounds = ReportMarkerPainter.drawBadge(badge, canvas, badgeRect);
                              painter.drawCenteredText(canvas, text, labelRect);
                              AnchorPoint anchor = ReportMarkerPainter.anchorOf(badgeRect, badgeBounds);
                              // The label rect is always hit-testable. When a badge was drawn, its
                              // bounds are shrunk by the hit inset and added as a second hit rect.
                              ArrayList hitRects = CommonUtils.arrayListOf(new RectF[]{labelRect});
                              if (badgeBounds != null) {
                                 badgeBounds.inset(painter.hitInset(), painter.hitInset());
                                 hitRects.add(badgeBounds);
                              }
                              result = ReportMarkerPainter.createResult(anchor, bitmap, hitRects);
                              ((LruCache) amountCache.getValue()).put(key, result);
                           } else {
                              result = null;
                           }
                        } else {
                           result = null;
                        }
                     }
                  } else {
                     boolean selected = props.isSelected();
                     ReportValues values = ReportValues.of(props.getMarker());
                     Float temperature = values != null ? values.temperature : null;
                     boolean favorite = props.isFavorite();
                     TemperatureLabelKey key = new TemperatureLabelKey(selected, temperature, favorite);
                     result = (ReportBitmapResult) ((LruCache) temperatureCache.getValue()).get(key);
                     if (result == null) {
                        boolean isSelected = props.isSelected();
                        float height = isSelected ? ((Number) badgeHeightSelected.getValue()).floatValue()
                                : ((Number) badgeHeight.getValue()).floatValue();
                        ReportValues current = ReportValues.of(props.getMarker());
                        if (current != null) {
                           Float currentTemperature = current.temperature;
                           if (currentTemperature != null) {
                              textPaint.setTextSize(isSelected ? ((Number) fontSizeSelected.getValue()).floatValue()
                                      : ((Number) fontSize.getValue()).floatValue());
                              textPaint.setColor(-1);
                              textPaint.setTextAlign(Paint.Align.CENTER);
                              // The color scale expects Kelvin.
                              backgroundPaint.setColor(ColorUtils2.blend(
                                      painter.temperatureColors.colorFor(currentTemperature.floatValue() + 273.15F),
                                      0.5F, ((Number) baseColor.getValue()).intValue()));
                              String text = formatter.formatTemperature(currentTemperature, false);
                              Bitmap badge = painter.loadBadge(props);
                              SizeBox badgeSize = ReportMarkerPainter.sizeOf(badge);
                              SizeBox labelSize = painter.labelSize(painter.measureText(text), height, 0.0F);
                              SizeBox contentSize = painter.contentSize(labelSize, badgeSize);
                              SizeBox totalSize = ReportMarkerPainter.totalSize(contentSize, badgeSize);
                              float totalHeight = totalSize.height;
                              Bitmap bitmap = Bitmap.createBitmap(MathUtils2.roundToInt(totalSize.width),
                                      MathUtils2.roundToInt(totalHeight), Bitmap.Config.ARGB_8888);
                              Canvas canvas = new Canvas(bitmap);
                              RectF badgeRect = ReportMarkerPainter.placeRect(contentSize, null, noOffset,
                                      (totalHeight - contentSize.height) / 2.0F);
                              RectF labelRect = ReportMarkerPainter.placeRect(labelSize, badgeRect,
                                      painter.labelPadding(), painter.labelPadding());
                              painter.drawBadgeBackground(badgeRect, canvas, isSelected, badge != null);
                              float radius = labelRect.height() / 2.0F;
                              canvas.drawRoundRect(labelRect, radius, radius, backgroundPaint);
                              RectF badgeBounds = ReportMarkerPainter.drawBadge(badge, canvas, badgeRect);
                              painter.drawCenteredText(canvas, text, labelRect);
                              AnchorPoint anchor = ReportMarkerPainter.anchorOf(badgeRect, badgeBounds);
                              ArrayList hitRects = CommonUtils.arrayListOf(new RectF[]{labelRect});
                              if (badgeBounds != null) {
                                 badgeBounds.inset(painter.hitInset(), painter.hitInset());
                                 hitRects.add(badgeBounds);
                              }
                              result = ReportMarkerPainter.createResult(anchor, bitmap, hitRects);
                              ((LruCache) temperatureCache.getValue()).put(key, result);
                           } else {
                              result = null;
                           }
                        } else {
                           result = null;
                        }
                     }
                  }
               } else {
                  boolean selected = props.isSelected();
                  ReportValues values = ReportValues.of(props.getMarker());
                  Float speed = values != null ? values.windSpeed : null;
                  ReportValues directionValues = ReportValues.of(props.getMarker());
                  Integer direction = directionValues != null ? directionValues.windDirection : null;
                  boolean favorite = props.isFavorite();
                  // The wind cache key also includes the direction, so two equal speeds with
                  // different directions get separate bitmaps. A missing speed yields no marker,
                  // while a missing direction only drops the arrow.
                  WindLabelKey key = new WindLabelKey(selected, speed, direction, favorite);
                  result = (ReportBitmapResult) ((LruCache) windCache.getValue()).get(key);
                  if (result == null) {
                     ReportValues current = ReportValues.of(props.getMarker());
                     if (current != null) {
                        Integer windDirection = current.windDirection;
                        Float windSpeed = current.windSpeed;
                        if (windSpeed != null) {
                           boolean isSelected = props.isSelected();
                           float height = isSelected ? ((Number) badgeHeightSelected.getValue()).floatValue()
                                   : ((Number) badgeHeight.getValue()).floatValue();
                           textPaint.setTextSize(isSelected ? ((Number) fontSizeSelected.getValue()).floatValue()
                                   : ((Number) fontSize.getValue()).floatValue());
                           textPaint.setColor(-1);
                           backgroundPaint.setColor(ColorUtils2.blend(painter.windColors.colorFor(windSpeed.floatValue()),
                                   0.6F, ((Number) baseColor.getValue()).intValue()));
                           String text = formatter.formatWindSpeed(windSpeed, false);
                           float descent = textPaint.descent();
                           // ascent is negative, so this sum is the descent minus the text's
                           // height above the baseline. Example: ascent -30 and descent 8 give
                           // -22; with a 40-pixel label the baseline lands 31 below the label top,
                           // centring the glyphs.
                           float textHeight = textPaint.ascent() + descent;
                           Bitmap arrow;
                           Bitmap rotatedArrow;
                           if (windDirection != null
                                   && (arrow = isSelected ? (Bitmap) painter.arrowSelected.getValue()
                                   : (Bitmap) painter.arrow.getValue()) != null) {
                              float degrees = windDirection.intValue();
                              Matrix matrix = new Matrix();
                              // The arrow is rotated 180 degrees past the wind direction, around
                              // its own centre. Example: a direction of 90 rotates it by 270.
                              // createBitmap with a rotation matrix can return a larger bitmap,
                              // which is why the width is read from the rotated bitmap.
                              matrix.preRotate(degrees + 180.0F, arrow.getWidth() / 2.0F, arrow.getHeight() / 2.0F);
                              rotatedArrow = Bitmap.createBitmap(arrow, 0, 0, arrow.getWidth(), arrow.getHeight(),
                                      matrix, true);
                           } else {
                              rotatedArrow = null;
                           }
                           float arrowWidth;
                           if (rotatedArrow != null) {
                              arrowWidth = rotatedArrow.getWidth();
                           } else {
                              arrowWidth = 0.0F;
                           }
                           Bitmap badge = painter.loadBadge(props);
                           SizeBox badgeSize = ReportMarkerPainter.sizeOf(badge);
                           // The arrow width is passed into the label size, so the pill grows to
                           // fit arrow and text side by side; with no arrow the width is 0 and the
                           // label is sized for the text alone.
                           SizeBox labelSize = painter.labelSize(painter.measureText(text), height, arrowWidth);
                           SizeBox contentSize = painter.contentSize(labelSize, badgeSize);
                           SizeBox totalSize = ReportMarkerPainter.totalSize(contentSize, badgeSize);
                           float totalHeight = totalSize.height;
                           RectF badgeRect = ReportMarkerPainter.placeRect(contentSize, null, noOffset,
                                   (totalHeight - contentSize.height) / 2.0F);
                           RectF labelRect = ReportMarkerPainter.placeRect(labelSize, badgeRect,
                                   painter.labelPadding(), painter.labelPadding());
                           Bitmap bitmap = Bitmap.createBitmap(MathUtils2.roundToInt(totalSize.width),
                                   MathUtils2.roundToInt(totalHeight), Bitmap.Config.ARGB_8888);
                           Canvas canvas = new Canvas(bitmap);
                           painter.drawBadgeBackground(new RectF(badgeRect), canvas, isSelected, badge != null);
                           float radius = labelRect.height() / 2.0F;
                           canvas.drawRoundRect(labelRect, radius, radius, backgroundPaint);
                           RectF badgeBounds = ReportMarkerPainter.drawBadge(badge, canvas, badgeRect);
                           AnchorPoint anchor = ReportMarkerPainter.anchorOf(badgeRect, badgeBounds);
                           if (rotatedArrow != null) {
                              float left = labelRect.left;
                              // The arrow sits one arrow margin in from the pill's left edge and
                              // is centred vertically within it.
                              float arrowLeft = ((Number) arrowMargin.getValue()).floatValue() + left;
                              float top = labelRect.top;
                              canvas.drawBitmap(rotatedArrow, arrowLeft,
                                      (labelRect.height() - rotatedArrow.getHeight()) / 2.0F + top, null);
                           }
                           if (text != null) {
                              if (arrowWidth > 0.0F) {
                                 // Text starts right of the direction arrow.
                                 textPaint.setTextAlign(Paint.Align.LEFT);
                                 float left = labelRect.left;
                                 float arrowRight = ((Number) arrowMargin.getValue()).floatValue() + left + arrowWidth;
                                 // The text starts after the margin, the arrow and the arrow
                                 // spacing. Example: left 10, margin 4, arrow 20 and spacing 3 put
                                 // the text at x 37.
                                 float textLeft = ((Number) painter.arrowSpacing.getValue()).floatValue() + arrowRight;
                                 float top = labelRect.top;
                                 canvas.drawText(text, textLeft, (labelRect.height() - textHeight) / 2.0F + top,
                                         textPaint);
                              } else {
                                 textPaint.setTextAlign(Paint.Align.CENTER);
                                 painter.drawCenteredText(canvas, text, labelRect);
                              }
                           }
                           ArrayList hitRects = CommonUtils.arrayListOf(new RectF[]{labelRect});
                           if (badgeBounds != null) {
                              badgeBounds.inset(painter.hitInset(), painter.hitInset());
                              hitRects.add(badgeBounds);
                           }
                           result = ReportMarkerPainter.createResult(anchor, bitmap, hitRects);
                           ((LruCache) windCache.getValue()).put(key, result);
                        } else {
                           result = null;
                        }
                     } else {
                        result = null;
                     }
                  }
               }
               // The cached hit rects are copied before they are shifted, so the bitmaps stored in
               // the caches keep their original rects. Each copy moves from anchor-relative to
               // centre-relative coordinates. Example: a 100-pixel-wide bitmap with anchorX 0.2
               // moves right by 30.
               if (result != null) {
                  Iterable rects = result.getRects();
                  int capacity = IterableUtils.sizeOrDefault(rects, 10);
                  ArrayList offsetRects = new ArrayList<>(capacity);
                  for (RectF rect : (Iterable<RectF>) rects) {
                     RectF copy = new RectF(rect);
                     copy.offset((0.5F - result.getAnchorX()) * result.getBitmap().getWidth(),
                             (0.5F - result.getAnchorY()) * result.getBitmap().getHeight());
                     offsetRects.add(copy);
                  }
                  BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(result.getBitmap());
                  float anchorX = result.getAnchorX();
                  float anchorY = result.getAnchorY();
                  descriptor = new MarkerBitmapDescriptor(icon, anchorX, anchorY, offsetRects);
               } else {
                  descriptor = null;
               }
            } else {
               descriptor = null;
            }
         } else if (props.isFavorite()) {
            // Favorites hang from a point near their bottom (0.93) unless centred, with equal
            // padding on all sides. Example: a density of 2.5 gives 10-pixel padding.
            float anchorY = props.isCentered() ? 0.5F : 0.93F;
            int padding = MathUtils2.roundToInt(Resources.getSystem().getDisplayMetrics().density * 4.0F);
            descriptor = factory.createIcon(props, R.drawable.ic_marker_favorite_selected,
                    R.drawable.ic_marker_spot_filtered, R.drawable.ic_marker_favorite, anchorY,
                    new IconPadding(padding, padding, padding, padding));
         } else if (props.getMarker().isLabel()) {
            LabelMarkerPainter labels = factory.labelPainter;
            LazyValue cache = (LazyValue) labels.labelCache;
            // Label bitmaps are cached by the whole props object, so a change in selection or
            // inversion builds a new bitmap.
            LabelMarkerBitmap label = (LabelMarkerBitmap) ((LruCache) cache.getValue()).get(props);
            if (label == null) {
               Context context = (Context) labels.context;
               boolean selected = props.isSelected();
               boolean inverted = props.isInverted();
               // Inverted paints are used only while the label is not selected; a selected label
               // always uses the normal paint set.
               TextPaint textPaint = inverted && !selected
                       ? LabelMarkerPainter.selectPaint(props.getMarker(),
                       (TextPaint) ((LazyValue) labels.invertedTextSmall).getValue(),
                       (TextPaint) ((LazyValue) labels.invertedTextMedium).getValue(),
                       (TextPaint) ((LazyValue) labels.invertedTextLarge).getValue())
                       : LabelMarkerPainter.selectPaint(props.getMarker(),
                       (TextPaint) ((LazyValue) labels.textSmall).getValue(),
                       (TextPaint) ((LazyValue) labels.textMedium).getValue(),
                       (TextPaint) ((LazyValue) labels.textLarge).getValue());
               TextPaint outlinePaint;
               if (inverted && !selected) {
                  outlinePaint = LabelMarkerPainter.selectPaint(props.getMarker(),
                          (TextPaint) ((LazyValue) labels.invertedOutlineSmall).getValue(),
                          (TextPaint) ((LazyValue) labels.invertedOutlineMedium).getValue(),
                          (TextPaint) ((LazyValue) labels.invertedOutlineLarge).getValue());
               } else {
                  outlinePaint = LabelMarkerPainter.selectPaint(props.getMarker(),
                          (TextPaint) ((LazyValue) labels.outlineSmall).getValue(),
                          (TextPaint) ((LazyValue) labels.outlineMedium).getValue(),
                          (TextPaint) ((LazyValue) labels.outlineLarge).getValue());
               }
               // The paints come from shared lazy values, so each draw sets or clears the shadow
               // explicitly. Otherwise a shadow set for one label would carry over to the next
               // label drawn with the same paint.
               if (!selected && !inverted) {
                  outlinePaint.setShadowLayer(Resources.getSystem().getDisplayMetrics().density * 8.0F, 0.0F, 0.0F,
                          context.getColor(R.color.text_shadow_labels));
               } else {
                  outlinePaint.clearShadowLayer();
               }
               int invertedShadow;
               if (inverted && !selected) {
                  invertedShadow = 1;
               } else {
                  invertedShadow = 0;
               }
               if (invertedShadow != 0) {
                  textPaint.setShadowLayer(Resources.getSystem().getDisplayMetrics().density * 2.0F, 0.0F, 0.0F,
                          context.getColor(R.color.text_shadow_inverted_labels));
               } else {
                  textPaint.clearShadowLayer();
               }
               // Zero-width spaces allow line breaks around hyphens.
               String text = StringUtils2.replace(props.getMarker().getName(), "-", "\u200b-\u200b");
               if (props.getMarker().isUpperCase()) {
                  text = text.toUpperCase(Locale.ROOT);
               }
               // Lines wrap at 120 dp, for example 240 pixels at density 2. The text and outline
               // layouts use the same width, so their lines break at the same places.
               int maxWidth = (int) (Resources.getSystem().getDisplayMetrics().density * 120.0F);
               Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
               int verticalPadding = (int) (Resources.getSystem().getDisplayMetrics().density * 2.0F);
               int horizontalPadding = (int) (Resources.getSystem().getDisplayMetrics().density * 2.0F);
               Layout textLayout = new StaticLayout(text, textPaint, maxWidth, alignment, 1.0F, 0.0F, false);
               StaticLayout outlineLayout = new StaticLayout(text, outlinePaint, maxWidth, alignment, 1.0F, 0.0F,
                       false);
               ArrayList hitRects = new ArrayList<>();
               // Example with a 50-pixel layout and 4-pixel vertical padding: the text height is
               // 58 and the content height 66; a selected label adds 16 more for a bitmap height
               // of 82.
               int layoutHeight = outlineLayout.getHeight();
               int doubleVerticalPadding = verticalPadding * 2;
               int textHeight = layoutHeight + doubleVerticalPadding;
               int lineCount = outlineLayout.getLineCount();
               int maxLineWidth = 0;
               for (int line = 0; line < lineCount; line++) {
                  // Unselected labels are hit-tested line by line, with each line's top moved down
                  // 3 dp. Selected labels instead get one rect for the whole background, added
                  // below.
                  if (!selected) {
                     float lineLeft = outlineLayout.getLineLeft(line);
                     float lineRight = outlineLayout.getLineRight(line);
                     float lineTop = outlineLayout.getLineTop(line);
                     float top = Resources.getSystem().getDisplayMetrics().density * 3.0F + lineTop;
                     int lineBottom = outlineLayout.getLineBottom(line);
                     hitRects.add(new RectF(lineLeft, top, lineRight, lineBottom));
                  }
                  maxLineWidth = Integer.max(maxLineWidth, (int) outlineLayout.getLineMax(line));
               }
               // Example with a widest line of 100 and a horizontal padding of 4: selected gives a
               // content width of 132 and a bitmap width of 148; unselected gives 108 and 116.
               int contentWidth = (selected ? horizontalPadding * 8 : horizontalPadding * 2) + maxLineWidth;
               int contentHeight = doubleVerticalPadding + textHeight;
               int bitmapWidth = (selected ? horizontalPadding * 4 : horizontalPadding * 2) + contentWidth;
               int bitmapHeight;
               if (selected) {
                  bitmapHeight = verticalPadding * 4 + contentHeight;
               } else {
                  bitmapHeight = contentHeight;
               }
               Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
               Canvas canvas = new Canvas(bitmap);
               if (selected) {
                  float radius = Resources.getSystem().getDisplayMetrics().density * 16.0F;
                  float left = (bitmapWidth - contentWidth) / 2.0F;
                  float top = (bitmapHeight - contentHeight) / 2.0F;
                  canvas.drawRoundRect(left, top, contentWidth + left, contentHeight + top, radius, radius,
                          (Paint) ((LazyValue) labels.backgroundPaint).getValue());
               }
               float layoutInset = (maxWidth - maxLineWidth) / 2.0F;
               float textLeft = (bitmapWidth - maxLineWidth) / 2.0F;
               float textTop = (bitmapHeight - textHeight) / 2.0F;
               float translateY = Resources.getSystem().getDisplayMetrics().density * 1.0F + textTop;
               float translateX = textLeft - layoutInset;
               // The save count is restored in finally, so an exception while drawing cannot leave
               // the translation on the canvas.
               int save = canvas.save();
               canvas.translate(translateX, translateY);
               try {
                  if (!selected && !inverted) {
                     outlineLayout.draw(canvas);
                  }
                  if (invertedShadow != 0) {
                     // The inverted text is drawn four times with its shadow paint, so the 2 dp
                     // shadow is layered four times over.
                     textLayout.draw(canvas);
                     textLayout.draw(canvas);
                     textLayout.draw(canvas);
                     textLayout.draw(canvas);
                  } else {
                     textLayout.draw(canvas);
                  }
               } finally {
                  canvas.restoreToCount(save);
               }
               // Line hit rects are moved from layout space to coordinates centred on the bitmap,
               // which matches the 0.5, 0.5 anchor used for the descriptor.
               for (RectF rect : (ArrayList<RectF>) hitRects) {
                  rect.offset(translateX - bitmapWidth / 2.0F, translateY - bitmapHeight / 2.0F);
               }
               if (selected) {
                  hitRects.add(new RectF(-contentWidth / 2.0F, -contentHeight / 2.0F, contentWidth / 2.0F,
                          contentHeight / 2.0F));
               }
               label = new LabelMarkerBitmap(bitmap, hitRects);
               ((LruCache) cache.getValue()).put(props, label);
            }
            BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(label.getBitmap());
            List hitRects = label.getRects();
            descriptor = new MarkerBitmapDescriptor(icon, 0.5F, 0.5F, hitRects);
         } else if (props.getMarker().getType() == MarkerType.CLUSTER) {
            ClusterPainter clusters = factory.clusterPainter;
            LazyValue bitmapCache = (LazyValue) clusters.bitmapCache;
            LazyValue textPaint = (LazyValue) clusters.textPaint;
            // A cluster with no size is treated as 1. Counts up to 10 show exactly, 11 to 49 show
            // 10+, 50 to 99 show 50+, and 100 or more show 100+. Example: 73 shows 50+. Digits
            // follow the default locale.
            Integer clusterSize = props.getMarker().getClusterSize();
            int count;
            if (clusterSize != null) {
               count = clusterSize;
            } else {
               count = 1;
            }
            String text;
            if (count <= 10) {
               text = String.format(Locale.getDefault(), "%d",
                       Arrays.copyOf(new Object[]{Integer.valueOf(count)}, 1));
            } else if (11 <= count && count < 50) {
               text = String.format(Locale.getDefault(), "%d+", Arrays.copyOf(new Object[]{Integer.valueOf(10)}, 1));
            } else if (50 <= count && count < 100) {
               text = String.format(Locale.getDefault(), "%d+", Arrays.copyOf(new Object[]{Integer.valueOf(50)}, 1));
            } else {
               text = String.format(Locale.getDefault(), "%d+", Arrays.copyOf(new Object[]{Integer.valueOf(100)}, 1));
            }
            // Cluster bitmaps are cached by their text, so at most one bitmap is drawn per
            // distinct label.
            Bitmap bitmap = (Bitmap) ((Map) bitmapCache.getValue()).get(text);
            if (bitmap == null) {
               float diameterDp = count <= 10 ? 34
                       : 11 <= count && count < 50 || 50 <= count && count < 100 ? 40 : 44;
               float diameter = Resources.getSystem().getDisplayMetrics().density * diameterDp;
               // The bitmap side is the bucket's diameter plus the outline on both sides. Example:
               // 40 dp at density 2 with a 3-pixel outline gives 86; the side is then truncated to
               // whole pixels.
               float side = ((Number) ((LazyValue) clusters.outlineWidth).getValue()).floatValue() * 2.0F + diameter;
               Bitmap.Config config = Bitmap.Config.ARGB_8888;
               int sidePixels = (int) side;
               bitmap = Bitmap.createBitmap(sidePixels, sidePixels, config);
               float measureText = ((TextPaint) textPaint.getValue()).measureText(text);
               float ascent = ((TextPaint) textPaint.getValue()).ascent();
               float textHeight = ((TextPaint) textPaint.getValue()).descent() + ascent;
               Canvas canvas = new Canvas(bitmap);
               float center = side / 2.0F;
               canvas.drawCircle(center, center, diameter / 2.0F, (Paint) ((LazyValue) clusters.circlePaint).getValue());
               canvas.drawText(text, (side - measureText) / 2.0F, (side - textHeight) / 2.0F,
                       (TextPaint) textPaint.getValue());
               ((Map) bitmapCache.getValue()).put(text, bitmap);
            }
            // The cluster hit rect is the bitmap shrunk by 5 dp on each side and centred on the
            // anchor, so taps near the transparent corners miss it.
            int inset = MathUtils2.roundToInt(Resources.getSystem().getDisplayMetrics().density * 5.0F);
            BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(bitmap);
            int bitmapHeight = bitmap.getHeight();
            float width = bitmap.getWidth();
            float insetF = inset;
            float height = bitmapHeight;
            RectF hitRect = new RectF(width / -2.0F + insetF, height / -2.0F + insetF, width / 2.0F - insetF,
                    height / 2.0F - insetF);
            hitRect.offset(0.0F * width, height * 0.0F);
            List hitRects = CommonUtils.listOf(hitRect);
            descriptor = new MarkerBitmapDescriptor(icon, 0.5F, 0.5F, hitRects);
         } else if (props.getMarker().getType() == MarkerType.WEATHERSTATION) {
            // Station icons use different padding when selected (3 dp on all sides) than otherwise
            // (4 dp for the first two padding values, 2 dp for the last two).
            float anchorY = props.isCentered() ? 0.5F : 0.93F;
            float smallPaddingDp = props.isSelected() ? 3 : 2;
            int smallPadding = MathUtils2.roundToInt(Resources.getSystem().getDisplayMetrics().density * smallPaddingDp);
            float largePaddingDp = props.isSelected() ? 3 : 4;
            int largePadding = MathUtils2.roundToInt(Resources.getSystem().getDisplayMetrics().density * largePaddingDp);
            descriptor = factory.createIcon(props, R.drawable.ic_marker_station_selected,
                    R.drawable.ic_marker_station_filtered, R.drawable.ic_marker_station, anchorY,
                    new IconPadding(largePadding, largePadding, smallPadding, smallPadding));
         } else {
            float anchorY = props.isCentered() ? 0.5F : 0.93F;
            int smallPadding = MathUtils2.roundToInt(Resources.getSystem().getDisplayMetrics().density * 3.0F);
            int largePadding = MathUtils2.roundToInt(Resources.getSystem().getDisplayMetrics().density * 4.0F);
            descriptor = factory.createIcon(props, R.drawable.ic_marker_spot_selected,
                    R.drawable.ic_marker_spot_filtered, R.drawable.ic_marker_spot, anchorY,
                    new IconPadding(largePadding, largePadding, smallPadding, smallPadding));
         }
      }
      if (descriptor != null) {
         MarkerSpec spec = new MarkerSpec();
         // Default marker options are set first; alpha and anchor are then overwritten from the
         // caller's alfa and the descriptor's centre.
         spec.anchorU = 0.5F;
         spec.anchorV = 1.0F;
         spec.visible = true;
         spec.flat = false;
         spec.rotation = 0.0F;
         spec.infoWindowAnchorU = 0.5F;
         spec.infoWindowAnchorV = 0.0F;
         spec.alpha = 1.0F;
         spec.collisionBehavior = 0;
         spec.position = CommonUtils.toLatLng(position);
         spec.icon = descriptor.getBitmapDescriptor();
         spec.alpha = alfa;
         float anchorU = descriptor.getUCenter();
         float anchorV = descriptor.getVCenter();
         spec.anchorU = anchorU;
         spec.anchorV = anchorV;
         float zIndex;
         // The z-index puts the user location at 5 and favorites at 60; other markers get a value
         // by type ordinal, with 40 where no case changes it. Selection adds 100. Example: type
         // ordinal 3, not centred and selected, gives 120.
         if (props.getMarker().isUserLocation()) {
            zIndex = 5.0F;
         } else if (props.isFavorite()) {
            zIndex = 60.0F;
         } else {
            int ordinal = props.getMarker().getType().ordinal();
            zIndex = 40.0F;
            switch (ordinal) {
               case 0:
                  zIndex = 15.0F;
                  break;
               case 1:
                  zIndex = 8.0F;
                  break;
               case 2:
                  zIndex = 9.0F;
                  break;
               case 3:
                  if (props.isCentered()) {
                     zIndex = 14.0F;
                     break;
                  }
                  zIndex = 20.0F;
                  break;
               case 4:
                  if (props.isCentered()) {
                     zIndex = 14.0F;
                  }
                  break;
               case 5:
                  zIndex = 19.0F;
                  break;
               case 6:
                  zIndex = 100.0F;
                  break;
               case 7:
                  break;
               default:
                  WhenBranches.noMatch();
                  return null;
            }
         }
         if (props.isSelected()) {
            zIndex += 100.0F;
         }
         MapMarker marker = props.getMarker();
         // The marker with this exact id is raised by 1 when its type ordinal is 0, 3, 4 or 7, so
         // it draws above other markers of the same rank.
         if (Intrinsics.areEqual(marker.getId(), "10044N")) {
            int ordinal = marker.getType().ordinal();
            if (ordinal == 0 || ordinal == 7 || ordinal == 3 || ordinal == 4) {
               zIndex += 1.0F;
            }
         }
         spec.zIndex = zIndex;
         List hitRects = descriptor.getClippingRects();
         // The descriptor's hit rects travel with the options so that taps can be matched against
         // the drawn shapes.
         return new MarkerEntry(spec, hitRects);
      }
      return null;
   }

   @Override
   public boolean onOpenSubMenu(MenuBuilder menu) {
      ActionMenuHost host = (ActionMenuHost) this.target;
      if (menu != host.menu) {
         host.openSubMenuId = ((SubMenuBuilder) menu).getItem().getItemId();
         MenuPresenter.Callback callback = host.callback;
         if (callback != null) {
            return callback.onOpenSubMenu(menu);
         }
      }

      return false;
   }

   @Override
   public void save(ChangeSnapshot snapshot) {
      List items = (List) snapshot.items;
      ChangeStoreBackend backend = (ChangeStoreBackend) this.target;
      long changedAt = snapshot.changedAt;
      Object preferences = backend.preferences.getValue();
      SharedPreferences.Editor editor = ((SharedPreferences) preferences).edit();
      editor.putLong("changedAt", changedAt);
      editor.apply();
      backend.storage.replaceAll(items);
   }

   @Override
   public ChangeSnapshot load() {
      ChangeStoreBackend backend = (ChangeStoreBackend) this.target;
      Object preferences = backend.preferences.getValue();
      long changedAt = ((SharedPreferences) preferences).getLong("changedAt", 0L);
      List items = backend.storage.getAll();
      ArrayList copy = new ArrayList<>(items);
      return new ChangeSnapshot(changedAt, null, copy);
   }

   public int getDayOfYear(long timeMillis) {
      // The Calendar comes from the time-zone constructor, so the day is computed in that zone.
      // Example: noon on 1 February gives 32. The shared Calendar is set on each call.
      Calendar calendar = (Calendar) this.target;
      calendar.setTimeInMillis(timeMillis);
      return calendar.get(Calendar.DAY_OF_YEAR);
   }

   /**
    * The float bounds are cast to int, which truncates toward zero. Example: 10.9 becomes 10 and
    * -0.5 becomes 0.
    */
   public void setBounds(Bounds bounds) {
      ((Region) this.target).set((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
   }

   @Override
   public void onError(Throwable exception) {
      ((FutureObserver) this.target).setError(exception);
   }

   @Override
   public void onSuccess(Object value) {
      ((FutureObserver) this.target).setResult(value);
   }

   /**
    * Kind 23 stops a NestedScrollView by flinging with zero velocity; every other kind treats
    * target as a RecyclerView and stops its scroll.
    */
   public void stopScroll() {
      byte kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 23:
            ((NestedScrollView) target).fling(0);
            return;
         default:
            ((RecyclerView) target).stopScroll();
      }
   }

   public void unbind(Context context, ServiceConnection service) {
      // A tracked connection is unbound through the stored entry, and removal happens in finally,
      // so the map is cleared even when unbinding fails with an exception that is not caught here.
      ConcurrentHashMap connections = (ConcurrentHashMap) this.target;
      if (!(service instanceof UntrackedConnection) && connections.containsKey(service)) {
         try {
            ServiceConnection tracked = (ServiceConnection) connections.get(service);
            try {
               context.unbindService(tracked);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
               // The service is no longer bound; nothing to undo.
            }
         } finally {
            connections.remove(service);
         }
         return;
      }

      try {
         // Untracked connections, and connections never tracked by this map, are unbound directly.
         // Errors about an unknown binding are ignored just as for tracked ones.
         context.unbindService(service);
      } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
         // The service is no longer bound; nothing to undo.
      }
   }

   /**
    * The value is written as a protobuf group: a start-group tag (wire type 3), then the fields
    * through the schema, then an end-group tag (wire type 4) carrying the same field number.
    */
   public void writeField(int fieldNumber, Object value, FieldSchema schema) {
      GroupWriter writer = (GroupWriter) this.target;
      ProtoValue field = (ProtoValue) value;
      writer.writeTag(fieldNumber, 3);
      schema.writeTo(field, writer.wrapper);
      writer.writeTag(fieldNumber, 4);
   }

   public boolean bindTracked(Context context, String callerName, Intent intent, ServiceConnection connection,
                              int flags, Executor executor) {
      ConcurrentHashMap connections = (ConcurrentHashMap) this.target;
      ComponentName component = intent.getComponent();
      stoppedCheck: {
         if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
               // 0x200000 is ApplicationInfo.FLAG_STOPPED. Packages without it, and packages that
               // cannot be found, go on to binding; a stopped package logs a warning and returns
               // false without binding.
               if ((Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & 0x200000) == 0) {
                  break stoppedCheck;
               }
            } catch (PackageManager.NameNotFoundException e) {
               break stoppedCheck;
            }
            io.sentry.android.core.SentryLogcatAdapter.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
            return false;
         }
      }

      boolean bound;
      if (!(connection instanceof UntrackedConnection)) {
         // putIfAbsent keys on equality. A warning is logged only when a different object equal to
         // this connection is already tracked; binding the identical object again stays silent.
         ServiceConnection previous = (ServiceConnection) connections.putIfAbsent(connection, connection);
         if (previous != null && connection != previous) {
            io.sentry.android.core.SentryLogcatAdapter.w("ConnectionTracker",
                    String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection,
                            callerName, intent.getAction()));
         }

         if (executor == null) {
            executor = null;
         }

         // If binding throws or returns false, the entry is removed again, but only while it still
         // maps to this connection, so an entry added earlier by another equal connection is left
         // in place.
         try {
            // The executor overload exists only from API 29; on older versions, or with no
            // executor, the ordinary bindService is used.
            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
               bound = context.bindService(intent, flags, executor, connection);
            } else {
               bound = context.bindService(intent, connection, flags);
            }
         } catch (Throwable e) {
            connections.remove(connection, connection);
            throw e;
         }

         if (!bound) {
            connections.remove(connection, connection);
            return false;
         }
      } else {
         if (executor == null) {
            executor = null;
         }

         bound = Build.VERSION.SDK_INT >= 29 && executor != null
                 ? context.bindService(intent, flags, executor, connection)
                 : context.bindService(intent, connection, flags);
      }

      return bound;
   }

   @Override
   public Object getValue2() {
      return (ProtoMessage) this.target;
   }

   static {
      // Creating the lock in the static initializer guarantees it exists before any getInstance
      // call can synchronize on it.
      Object lockObject = new Object();
      lock = lockObject;
   }

   /**
    * A kind-11 instance owns a Calendar in the given zone, which getDayOfYear then reuses for
    * every conversion.
    */
   public MultiTypeDelegate(TimeZone zone) {
      this.kind = 11;
      Calendar calendar = Calendar.getInstance(zone);
      this.target = calendar;
   }

   /**
    * A kind-10 instance wraps a group writer, and the writer's wrapper field is pointed back at
    * this delegate, so writeField passes this delegate to the schema as the output for nested
    * group contents.
    */
   public MultiTypeDelegate(GroupWriter writer) {
      this.kind = 10;
      Charset charset = StandardCharsets.UTF_8;
      this.target = writer;
      writer.wrapper = this;
   }

   /**
    * Wraps an existing target under the given kind; the caller must pair the kind with a target of
    * the type its methods cast to.
    */
   public MultiTypeDelegate(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * A kind-28 instance picks its view controller by platform level: API 30 and up get the API-30
    * controller with its view assigned again, and older versions get the legacy one.
    */
   public MultiTypeDelegate(View view) {
      this.kind = 28;
      if (Build.VERSION.SDK_INT >= 30) {
         ViewControllerApi30 controller = new ViewControllerApi30(view, (byte) 1);
         controller.view = view;
         this.target = controller;
      } else {
         this.target = new ViewControllerLegacy(view, (byte) 1);
      }
   }
}

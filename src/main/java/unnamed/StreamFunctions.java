/*
 * One class implementing many RxJava, Firebase component and display-source interfaces, where the
 * kind byte fixed at construction picks which branch of each shared callback runs; the KIND_n
 * constants are the ready-made instances. Each apply and test switches on kind and casts its
 * untyped arguments to the types that branch expects, so an instance fed other types fails with
 * ClassCastException. Calls to getClass() on an argument only make a null value fail at once with
 * NullPointerException. density, windowBounds, accept, run, cancel and create ignore kind.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Display;

import com.galtevia.api.exception.GalteviaException;
import com.galtevia.api.exception.GalteviaUnexpectedErrorException;
import com.galtevia.common.tuples.Tuple;
import com.galtevia.common.tuples.Tuple3;
import com.galtevia.common.tuples.Tuple4;
import com.galtevia.common.tuples.Tuple5;
import com.galtevia.data.ApiResult;
import com.galtevia.data.GoogleMapType;
import com.galtevia.data.HttpResponse;
import com.galtevia.data.OverlayRenderMode;
import com.galtevia.forecast.ChartParameter;
import com.galtevia.forecast.HorizonSelection;
import com.galtevia.data.Optional;
import com.galtevia.forecast.map.data.MarkerOverlay;
import com.galtevia.forecast.map.data.OverlayModel;
import com.galtevia.forecast.map.data.OverlayParameterType;
import com.galtevia.forecast.map.data.ReportMarkerType;
import com.galtevia.map.data.MapMovingState;
import com.galtevia.map.marker.MapMarkerController;
import com.galtevia.spot.map.data.PickerState;
import com.galtevia.widget.WidgetUpdateResult;
import com.galtevia.widget.WidgetUpdateStatus;
import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Function5;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.concurrent.Executor;

import kotlin.Pair;
import kotlinx.coroutines.ExecutorsKt;

public class StreamFunctions implements Consumer, Function, DisplayDensitySource, WindowBoundsSource, Function3, BiFunction, Action, Cancellable, Function5, ComponentFactory, Predicate {

  public static final StreamFunctions KIND_1 = new StreamFunctions((byte) 1);

  public static final StreamFunctions KIND_2 = new StreamFunctions((byte) 2);

  public static final StreamFunctions KIND_3 = new StreamFunctions((byte) 3);

  public static final StreamFunctions KIND_4 = new StreamFunctions((byte) 4);

  public static final StreamFunctions KIND_5 = new StreamFunctions((byte) 5);

  public static final StreamFunctions KIND_6 = new StreamFunctions((byte) 6);

  public static final StreamFunctions KIND_7 = new StreamFunctions((byte) 7);

  public static final StreamFunctions KIND_8 = new StreamFunctions((byte) 8);

  public static final StreamFunctions KIND_9 = new StreamFunctions((byte) 9);

  /**
   * All four edges are NaN, and NaN is unequal to every float including itself, so no real bounds
   * ever compare equal to this rectangle.
   */
  public static final RectF EMPTY_BOUNDS =
      new RectF(Float.NaN, Float.NaN, Float.NaN, Float.NaN);

  public static final StreamFunctions KIND_11 = new StreamFunctions((byte) 11);
  public static final StreamFunctions KIND_12 = new StreamFunctions((byte) 12);
  public static final StreamFunctions KIND_13 = new StreamFunctions((byte) 13);
  public static final StreamFunctions KIND_14 = new StreamFunctions((byte) 14);
  public static final StreamFunctions KIND_15 = new StreamFunctions((byte) 15);
  public static final StreamFunctions KIND_16 = new StreamFunctions((byte) 16);
  public static final StreamFunctions KIND_17 = new StreamFunctions((byte) 17);
  public static final StreamFunctions KIND_18 = new StreamFunctions((byte) 18);
  public static final StreamFunctions KIND_19 = new StreamFunctions((byte) 19);
  public static final StreamFunctions KIND_20 = new StreamFunctions((byte) 20);
  public static final StreamFunctions KIND_21 = new StreamFunctions((byte) 21);
  public static final StreamFunctions KIND_22 = new StreamFunctions((byte) 22);
  public static final StreamFunctions KIND_23 = new StreamFunctions((byte) 23);
  public static final StreamFunctions KIND_24 = new StreamFunctions((byte) 24);
  public static final StreamFunctions KIND_25 = new StreamFunctions((byte) 25);
  public static final StreamFunctions KIND_26 = new StreamFunctions((byte) 26);
  public static final StreamFunctions KIND_27 = new StreamFunctions((byte) 27);
  public static final StreamFunctions KIND_28 = new StreamFunctions((byte) 28);
  public static final StreamFunctions KIND_29 = new StreamFunctions((byte) 29);

  /**
   * Read by every switch below; a kind with no case falls into that method's default branch.
   */
  public final byte kind;

  /** The kind selects which behaviour the shared callback methods of this instance have. */
  public StreamFunctions(byte kind) {
    this.kind = kind;
  }

  @Override
  public float density(Context context) {
    // Density is the display's scale factor, e.g. 2.0 on a 320-dpi screen.
    return context.getResources().getDisplayMetrics().density;
  }

  @Override
  public void accept(Object o1) {
    // The cast and getClass() only check that the value is a non-null ApiResult; nothing else
    // happens.
    ApiResult withoutPayload = (ApiResult) o1;

    withoutPayload.getClass();
  }

  @Override
  public Object apply(Object o1) {
    switch (kind) {
      case 2: {
        ApiResult userTokenApiResult = (ApiResult) o1;

        userTokenApiResult.getClass();

        // TRUE only when a payload exists and its response code is exactly 200; a 204 or a null
        // payload gives FALSE, and the time data and error are carried over either way.
        return userTokenApiResult.getDataValue() != null
            && ((HttpResponse) userTokenApiResult.getDataValue()).getResponseCode() == 200
            ? new ApiResult<>(
                userTokenApiResult.getApiTimeData(), Boolean.TRUE, userTokenApiResult.getError())
            : new ApiResult<>(
                userTokenApiResult.getApiTimeData(), Boolean.FALSE, userTokenApiResult.getError());
      }
      case 5: {
        Throwable it = (Throwable) o1;

        it.getClass();

        // Returns an error ApiResult with a null message, so downstream receives a value instead
        // of the throwable.
        return ApiResult.Companion.ofError(new GalteviaUnexpectedErrorException((String) null, it));
      }
      case 6: {
        Tuple tuple = (Tuple) o1;

        tuple.getClass();

        // An error from either result is reported as FAIL_RETRY; success comes back only when both
        // errors are null.
        WidgetUpdateStatus status = WidgetUpdateStatus.FAIL_RETRY;

        // The first result's error takes precedence over the second one's.
        GalteviaException error = ((ApiResult) tuple.getFirst()).getError();
        if (error == null) {
          error = ((ApiResult) tuple.getSecond()).getError();
        }

        return error !=
            null
            ? new WidgetUpdateResult(status, error)
            : WidgetUpdateResult.success();
      }
      // Kinds other than 2, 5 and 6 report FAIL with the throwable wrapped under a fixed message.
      default: {
        Throwable error = (Throwable) o1;

        error.getClass();

        return new WidgetUpdateResult(WidgetUpdateStatus.FAIL,
            new GalteviaUnexpectedErrorException("Large Widget Error", error));
      }
    }
  }

  @Override
  public Rect windowBounds(Activity activity) {
    Rect rect = new Rect();

    Display display = activity.getWindowManager().getDefaultDisplay();

    display.getRectSize(rect);

    // getRectSize gives the app area, which can leave out the navigation bar; outside multi-window
    // mode its height, or 0 when the dimen resource is missing, is added back to the edge that
    // then reaches the real display size.
    if (!activity.isInMultiWindowMode()) {
      Point size = new Point();

      display.getRealSize(size);

      Resources res = activity.getResources();

      int identifier = res.getIdentifier("navigation_bar_height", "dimen", "android");

      int nav = identifier > 0 ? res.getDimensionPixelSize(identifier) : 0;

      // Adds the navigation bar to the side where it makes the real display size.
      if (rect.bottom + nav == size.y) {
        // E.g. bottom 2280, bar 120 and real height 2400 extend the bottom to 2400; bottom is
        // checked first, and if neither edge matches the rect is returned unchanged.
        rect.bottom += nav;
      } else if (rect.right + nav == size.x) {
        rect.right += nav;
      }
    }

    return rect;
  }

  @Override
  public Object apply(Object o1, Object o2, Object o3) {
    // Kind 14 bundles two flags with a picker state; every other kind bundles a flag, a marker
    // overlay and a report marker type.
    switch (kind) {
      case 14: {
        return new Tuple3((Boolean) o1, (Boolean) o2,
            (PickerState) o3);
      }
      default: {
        return new Tuple3(
            (Boolean) o1, (MarkerOverlay) o2, (ReportMarkerType) o3);
      }
    }
  }

  @Override
  public Object apply(Object o1, Object o2) {
    switch (kind) {
      case 3: {
        return new Pair((Boolean) o1, (SyncState) o2);
      }
      case 12: {
        return new Tuple((Boolean) o1, (Integer) o2);
      }
      case 13: {
        return new Tuple((Optional) o1, (Boolean) o2);
      }
      case 16: {
        return new Tuple((Optional) o1, (OverlayParameterType) o2);
      }
      // Kinds other than 3, 12, 13 and 16 pass the first value through as an OverlayRenderMode.
      default: {
        // The second value is ignored.
        return (OverlayRenderMode) o1;
      }
    }
  }

  /**
   * Empty for every kind, serving as both Action and Cancellable.
   */
  @Override
  public void run() {
  }

  @Override
  public void cancel() {
  }

  @Override
  public Object apply(Object o1, Object o2, Object o3, Object o4, Object o5) {
    // Kind 21 keeps all five overlay settings in a Tuple5; every other kind builds a Tuple4 from
    // the first four.
    switch (kind) {
      case 21: {
        return new com.galtevia.common.tuples.Tuple5(
            (OverlayModel) o1, (OverlayParameterType) o2, (OverlayRenderMode) o3,
            (ParticleMode) o4, (GoogleMapType) o5);
      }
      default: {
        // The fifth value is ignored.
        return new Tuple4(
            (MapMarkerController.TilesTrigger) o1, (MarkerOverlay) o2,
            (ReportMarkerType) o3, (SheetState) o4);
      }
    }
  }

  @Override
  public Object create(ComponentContainer c) {
    // Fetches the Executor qualified with Background from the Firebase container and adapts it
    // into a coroutine dispatcher.
    Object object = c.get(Qualified.qualified(Background.class, Executor.class));
    object.getClass();
    return ExecutorsKt.from((Executor) object);
  }

  @Override
  public boolean test(Object o1) {
    byte b = this.kind;
    // Kinds 20, 22 and 23 just unbox a Boolean, so a null emission throws NullPointerException.
    switch (b) {
      case 15: {
        HorizonSelection unrealizedClick = (HorizonSelection) o1;

        unrealizedClick.getClass();

        // A selection passes only when its source is neither NONE nor SCROLL_VIEW.
        return unrealizedClick.getSource() != ChartParameter.NONE && unrealizedClick.getSource() != ChartParameter.SCROLL_VIEW;
      }
      case 20: {
        Boolean o = (Boolean) o1;

        return o.booleanValue();
      }
      case 22: {
        Boolean o = (Boolean) o1;

        return o.booleanValue();
      }
      case 23: {
        Boolean o = (Boolean) o1;

        return o.booleanValue();
      }
      case 11: {
        SyncState syncState = (SyncState) o1;

        syncState.getClass();

        // Only SYNCED_UPDATED passes; every other sync state is filtered out.
        return syncState == SyncState.SYNCED_UPDATED;
      }
      // Other kinds need both leading flags true and the map at its last idle position; evaluation
      // stops at the first false, so later elements are not read then.
      default: {
        com.galtevia.common.tuples.Tuple5 tuple5 =
            (com.galtevia.common.tuples.Tuple5) o1;

        tuple5.getClass();

        return ((Boolean) tuple5.getFirst()).booleanValue()
            && ((Boolean) tuple5.getSecond()).booleanValue()
            && ((MapMovingState) tuple5.getThird()).isAtLastIdlePosition();
      }
    }
  }
}

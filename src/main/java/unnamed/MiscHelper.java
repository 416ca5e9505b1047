/*
 * Bundles many small callback roles in one class, with shared instances that differ only in
 * typeId, which test and toString switch on. Tooltips are a two-step flow: createTooltip builds a
 * Balloon from the tooltip layout and wires its title, body, action button and close icon, then
 * showTooltip posts showAligned on the anchor to display it on the chosen side. callOmidBridge
 * assembles a guarded JavaScript call and hands it to evaluateJavascript on the WebView's handler
 * thread. Other methods pair two ApiResults, count search criteria, add window insets to padding
 * by layout direction and look up message info.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.overlay.BalloonOverlayShape;
import com.galtevia.data.TooltipGravity;
import kotlin.jvm.functions.Function2;
import com.studioeleven.galtevia.R;
import com.galtevia.common.tuples.Tuple;
import com.galtevia.data.ApiResult;
import com.galtevia.data.Optional;
import com.galtevia.search.SearchFilter;

import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

public final class MiscHelper implements io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.BiFunction, TimestampedValue, PaddingListener, StateChangeListener, io.reactivex.rxjava3.functions.Predicate, MessageInfoSource, EnabledPredicate, ClockSource, ViewAttachedProvider, FloatSupplier {
    /**
     * The shared instances differ only in typeId. With 0, test checks that an Optional holds a
     * value; with 3, it checks that a Long is nonzero; TYPE_EIGHT's toString returns a fixed name.
     */
    public static final MiscHelper OPTIONAL_PRESENT = new MiscHelper((byte)0);
    public static final MiscHelper TYPE_ONE = new MiscHelper((byte)1);
    public static final MiscHelper TYPE_TWO = new MiscHelper((byte)2);
    public static final MiscHelper TYPE_THREE = new MiscHelper((byte)3);
    public static final MiscHelper TYPE_FIVE = new MiscHelper((byte)5);
    public static final MiscHelper TYPE_SIX = new MiscHelper((byte)6);
    public static final MiscHelper TYPE_SEVEN = new MiscHelper((byte)7);
    public static final MiscHelper TYPE_EIGHT = new MiscHelper((byte)8);
    public static final MiscHelper TYPE_NINE = new MiscHelper((byte)9);
    public static final MiscHelper TYPE_TEN = new MiscHelper((byte)10);
    public static final MiscHelper TYPE_ELEVEN = new MiscHelper((byte)11);
    public static final MiscHelper TYPE_TWELVE = new MiscHelper((byte)12);
    public static final MiscHelper TYPE_THIRTEEN = new MiscHelper((byte)13);
    public static final MiscHelper TYPE_FOURTEEN = new MiscHelper((byte)14);
    public static final MiscHelper TYPE_FIFTEEN = new MiscHelper((byte)15);
    public static final MiscHelper TYPE_SIXTEEN = new MiscHelper((byte)16);
    public static final MiscHelper TYPE_SEVENTEEN  = new MiscHelper((byte)17);
    public static final MiscHelper TYPE_EIGHTEEN = new MiscHelper((byte)18);
    public static final MiscHelper TYPE_NINETEEN = new MiscHelper((byte)19);
    public static final MiscHelper TYPE_TWENTY = new MiscHelper((byte)20);

    /**
     * Read only by test and toString; every other method behaves the same for every instance.
     */
    public final byte typeId;

    public MiscHelper(byte typeId) {
        this.typeId = typeId;
    }

    @Override public void onStateChanged(UiState state, boolean mapReady) {}

    /**
     * Function role: maps a SearchFilter to its criteria count as a boxed Integer, and throws
     * ClassCastException for any other type.
     */
    @Override public Object apply(Object o) {
        SearchFilter filter = (SearchFilter)o;
        // Null check: a null filter throws NullPointerException here, before the criteria are
        // read.
        filter.getClass();
        return filter.getSearchFilterCriteria().size();
    }

    /**
     * NaN compares false with every float, itself included, so callers must test it with
     * Float.isNaN rather than ==.
     */
    @Override public float getWeight() {
        return Float.NaN;
    }

    /**
     * Flag bit 0x200 lets touches pass through the tooltip. Bit 0x400 drops the positive callback,
     * and bit 0x800 drops the negative one, which also hides the close button. The tooltip is a
     * Balloon built from the tooltip layout.
     */
    public static Balloon createTooltip(final Context context, final LifecycleOwner lifecycleOwner, String title, String text, String  buttonText, TooltipGravity hintSide, BalloonOverlayShape alignmentStrategy, Function2 weakReferenceReceiver, Function0 positiveCallback, Function0 negativeCallback, int flags) {
        boolean forward = (flags & 0x200) != 0;
        // These possibly-null callbacks, not the raw arguments, are what the button listeners
        // below receive.
        Function0 finalPositiveCallback = (flags & 0x400) != 0 ? null : positiveCallback;
        Function0 finalNegativeCallback = (flags & 0x800) != 0 ? null : negativeCallback;

        // Null check: a null overlay shape throws here, before any builder work is done.
        alignmentStrategy.getClass();

        // The time of the last touch outside the tooltip; it starts at the creation time.
        final long[] lastTouch = {System.currentTimeMillis()};

        // Everything is set on the builder before build(); the content views are looked up only on
        // the built Balloon.
        Balloon.Builder balloonBuilder = new Balloon.Builder(context);
        balloonBuilder.setLifecycleOwner(lifecycleOwner);
        balloonBuilder.setLayout(R.layout.tooltip);
        // Sizes are in dp: a 10dp arrow and 2dp side margins.
        balloonBuilder.setArrowSize(10);
        balloonBuilder.setMarginHorizontal(2);
        balloonBuilder.setRtlSupports(false);
        balloonBuilder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR);

        // A null hintSide keeps BOTTOM. The arrow points from the side the tooltip is shown on.
        ArrowOrientation side = ArrowOrientation.BOTTOM;
        // Example: RIGHT gives END and LEFT gives START; BOTTOM, null or any other value keeps
        // BOTTOM.
        if (hintSide == TooltipGravity.TOP) {
            side = ArrowOrientation.TOP;
        } else if (hintSide == TooltipGravity.RIGHT) {
            side = ArrowOrientation.END;
        } else if (hintSide == TooltipGravity.LEFT) {
            side = ArrowOrientation.START;
        }
        balloonBuilder.setArrowOrientation(side);

        balloonBuilder.setBackgroundColor(context.getColor(R.color.bg_primary));
        balloonBuilder.setCornerRadiusResource(R.dimen.corner_radius_tooltip);
        balloonBuilder.setElevation(2);
        balloonBuilder.setBalloonAnimation(BalloonAnimation.OVERSHOOT);
        // The overlay is drawn in the caller's shape, which is why alignmentStrategy must be
        // non-null.
        balloonBuilder.setIsVisibleOverlay(true);
        balloonBuilder.setOverlayColor(context.getColor(R.color.neutral_black_50a));
        balloonBuilder.setOverlayShape(alignmentStrategy);
        // Flag 0x200 lets touches pass on to the views under the tooltip.
        balloonBuilder.setFocusable(!forward);
        // Only the tooltip's own buttons close it.
        balloonBuilder.setDismissWhenTouchOutside(false);
        balloonBuilder.setDismissWhenOverlayClicked(false);
        // Only records the time; the overlay click listener below reads it.
        balloonBuilder.setOnBalloonOutsideTouchListener((touchedView, event) -> {
            lastTouch[0] = System.currentTimeMillis();
        });
        // A tap on the overlay is handed to the caller with the time of the last outside touch.
        balloonBuilder.setOnBalloonOverlayClickListener(() -> {
            if (weakReferenceReceiver != null) {
                weakReferenceReceiver.invoke(Boolean.TRUE, Long.valueOf(lastTouch[0]));
            }
        });

        // The content view only exists on the built Balloon, so the text and buttons are filled in
        // after this.
        Balloon infoPopup = balloonBuilder.build();

        // Tooltips on the left or right get left-aligned text; top, bottom or a null side centre
        // it.
        int textGravity;
        if (hintSide == TooltipGravity.LEFT || hintSide == TooltipGravity.RIGHT) {
            textGravity = Gravity.LEFT;
        } else {
            textGravity = Gravity.CENTER_HORIZONTAL;
        }

        ViewGroup balloonContent = infoPopup.getContentView();

        TextView titleView = balloonContent.findViewById(R.id.tooltip_title_text_view);

        // A null or whitespace-only title hides the view; the text is set in either case.
        if (title == null || StringsKt.isBlank(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
        titleView.setText(title);
        titleView.setGravity(textGravity);

        // A centred tooltip that keeps its close icon gives the title equal side margins of 12dp.
        // For example, at density 2.0 that is 24px on each side.
        if (finalNegativeCallback != null && textGravity == Gravity.CENTER_HORIZONTAL) {
            // The density comes from the system resources, not from the tooltip's context; the
            // cast truncates, so 12 × 2.625 = 31.5 gives 31px.
            int paddingPx = (int) (12F * Resources.getSystem().getDisplayMetrics().density);
            ViewGroup.LayoutParams params = titleView.getLayoutParams();
            // Null check; the casts below assume the title sits in a LinearLayout and throw
            // ClassCastException otherwise.
            params.getClass();
            ((LinearLayout.LayoutParams) params).setMargins(
                    paddingPx, ((LinearLayout.LayoutParams) params).topMargin,
                    paddingPx, ((LinearLayout.LayoutParams) params).bottomMargin
            );
            titleView.setLayoutParams(params);
        }

        TextView bodyView = balloonContent.findViewById(R.id.tooltip_text_text_view);
        bodyView.setText(text);
        bodyView.setGravity(textGravity);

        Button actionButton = balloonContent.findViewById(R.id.tooltip_button);
        // As with the title, a null or blank label hides the action button while its text is still
        // set.
        if (buttonText == null || StringsKt.isBlank(buttonText)) {
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setVisibility(View.VISIBLE);
        }
        actionButton.setText(buttonText);
        actionButton.setOnClickListener(new ButtonClickListener(finalPositiveCallback, infoPopup));

        ImageView closeButton = balloonContent.findViewById(R.id.tooltip_close_image_view);
        closeButton.setVisibility(finalNegativeCallback == null ? View.GONE : View.VISIBLE);
        closeButton.setOnClickListener(new ButtonClickListener(infoPopup, finalNegativeCallback));

        // Returned without being shown; pass it to showTooltip to display it.
        return infoPopup;
    }

    /**
     * Shows a tooltip built by createTooltip after an optional delay, on the given side of the
     * anchor.
     */
    public static void showTooltip(Balloon tooltip, View anchor, TooltipGravity displaySide, Integer verticalOffset, Long delayMs) {
        tooltip.getClass();
        anchor.getClass();
        // A null offset means 2dp, truncated to whole pixels: at density 2.75 that is 5.5, so 5px.
        int verticalPad = verticalOffset != null ? verticalOffset.intValue() : (int) (2F * Resources.getSystem().getDisplayMetrics().density);
        // A null delay posts with 0ms, so the tooltip still shows on a later turn of the anchor's
        // message queue rather than inline.
        anchor.postDelayed(() -> showAligned(tooltip, anchor, displaySide, verticalPad), delayMs != null ? delayMs.longValue() : 0);
    }

    /** Shows the tooltip on the given side of the anchor (below when no side is given), the offset away from it. */
    private static void showAligned(Balloon tooltip, View anchor, TooltipGravity side, int offset) {
        // Signs move the tooltip away from the anchor. For example, an offset of 5 on TOP passes y
        // = -5, lifting it 5px; on LEFT, x = -5 moves it left.
        if (side == TooltipGravity.TOP) {
            tooltip.showAlignTop(anchor, 0, -offset);
        } else if (side == TooltipGravity.LEFT) {
            tooltip.showAlignLeft(anchor, -offset, 0);
        } else if (side == TooltipGravity.RIGHT) {
            tooltip.showAlignRight(anchor, offset, 0);
        } else {
            tooltip.showAlignBottom(anchor, 0, offset);
        }
    }


    /**
     * Returns a callback for the caller to invoke later, or null. An attached view is tied at once
     * to its ViewTreeLifecycleOwner's lifecycle; a detached one gets an attach listener and a
     * deferred callback instead.
     */
    @Override public Function0 findLifecycleOwner(androidx.compose.ui.platform.AbstractComposeView view) {

        if(!view.isAttachedToWindow()) {
            // Shared holder: the runnable can only be built after the listener exists, yet the
            // returned callback must reach it.
            Ref.ObjectRef callbackRef = new Ref.ObjectRef();

            AttachListener attachListener = new AttachListener(view, callbackRef, (byte)2);

            view.addOnAttachStateChangeListener(attachListener);

            // Filled after the listener is added; the callback returned below reads this same
            // holder.
            callbackRef.element = new DetachRunnable(view, attachListener, (byte)8);

            return new DetachCallback(callbackRef, (byte)22);
        } else {
            // A view attached to a window but with no lifecycle owner in its tree is reported and
            // yields null, so callers must handle a null return.
            LifecycleOwner owner = ViewTreeLifecycleOwner.get(view);
            if(owner!=null) {
                return ResourceUtils.attachComposition(view, owner.getLifecycle());
            } else {
                DebugLog.error("View tree for " + view + " has no ViewTreeLifecycleOwner");
                ErrorReporter.report();
                return null;
            }
        }

    }


    @Override public Paint2 getOrigin() {
        return null;
    }

    public static final void evaluateJavascript(WebView webView, String script) {
        // A null WebView or a null or empty script does nothing.
        if (webView != null && !TextUtils.isEmpty(script)) {
            try {
                try {
                    webView.evaluateJavascript(script, null);
                } catch (IllegalStateException e) {
                    // fall back to a javascript: URL
                    String jsToEval = "javascript: " + script;
                    webView.loadUrl(jsToEval);
                }
            } catch (Exception e) {
                // Any other failure, including one from the javascript: URL fallback, ends here;
                // the message is read and dropped, so the caller never sees an exception.
                e.getMessage();
            }
        }
    }

    /**
     * Builds one call to a function on the page's omidBridge object, wrapped so that nothing runs
     * when window.omidBridge is undefined.
     */
    public void callOmidBridge(WebView webView, String jsFunction, Object... params) {
        if (webView != null) {
            // Example: jsFunction "f" with params "a", 3, null and "{\"k\":1}" yields
            // if(window.omidBridge!==undefined){omidBridge.f("a",3,null,{"k":1})}.
            StringBuilder script = new StringBuilder(128);
            script.append("if(window.omidBridge!==undefined){");
            script.append("omidBridge.");
            script.append(jsFunction);
            script.append("(");

            for (Object param : params) {
                if (param == null) {
                    script.append("null");
                } else if (param instanceof String) {
                    String paramString = param.toString();
                    // A String starting with { is inserted raw as an object literal; any other
                    // String is quoted with escapes by JSONObject.quote.
                    boolean isJson = paramString.startsWith("{");
                    if (isJson) {
                        script.append(paramString);
                    } else {
                        // quoted and escaped as a JavaScript string literal
                        script.append(JSONObject.quote(paramString));
                    }
                } else {
                    // Other objects go in through toString, so Integer 3 becomes 3 and Boolean
                    // true becomes true.
                    script.append(param);
                }
                script.append(",");
            }

            // Removes the trailing comma; with no params the result is f().
            if (params.length > 0) {
                script.setLength(script.length() - 1);
            }
            script.append(")}");

            final String finalScript = script.toString();
            // The view's handler can be null, for instance before the view is attached; the main
            // looper's handler is used instead.
            Handler handler = webView.getHandler();
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }

            // Runs inline when already on that handler's thread and posts otherwise, so the
            // WebView is called only on that thread.
            boolean isHandlerThread = Looper.myLooper() == handler.getLooper();
            if (isHandlerThread) {
                evaluateJavascript(webView, finalScript);
            } else {
                handler.post(() -> evaluateJavascript(webView, finalScript));
            }
        }
    }

    /**
     * Predicate role, chosen by typeId: 0 tests that an Optional holds a non-null value, 3 tests
     * that a Long is nonzero, and any other id unboxes the object as a Boolean, throwing on null
     * or on a different type.
     */
    @Override public boolean test(Object o) {
        switch(typeId) {
            case 0:
                return ((Optional)o).getValue()!=null;

            case 3:
                return ((Long)o).longValue()!=0;

            default:
                return (Boolean)o;
        }
    }

    /**
     * Every call returns DefaultValues.UNSET.
     */
    @Override public long getTimestamp() {
        int flags = DefaultValues.FLAGS;
        return DefaultValues.UNSET;
    }

    @Override public boolean isEnabledFor(UiState state) {
        return false;
    }

    /**
     * typeIds 8 and 26 get fixed names; any other falls back to Object.toString, which is the
     * class name and hash.
     */
    @Override public String toString() {
        switch(typeId) {
            case 8:
                return "NoDeclaredBrand";
            case 26:
                return "CompositionErrorContext";
        }
        return super.toString();
    }

    /**
     * Adds the insets onto paddingReference, which it mutates and then applies to the view, so
     * calling it twice with the same reference adds them twice. The top value is left as it is.
     */
    @Override public PaddingInsets applyPaddingInsets(View view, PaddingInsets originalPadding, InsetsPadding paddingReference) {

        // Holds the bottom inset, which is added to the bottom padding.
        int finalLeftMenu = originalPadding.getBottom();
        paddingReference.bottom += finalLeftMenu;

        int layoutDirection = view.getLayoutDirection();
        boolean rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;

        int leftInset = originalPadding.getLeft();
        int rightInset = originalPadding.getRight();

        // Left and right are mapped to start and end by layout direction. Example in RTL with left
        // 10 and right 30: start grows by 30 and end by 10.
        paddingReference.start += rtl ? rightInset : leftInset;
        paddingReference.end += rtl ? leftInset: rightInset;

        view.setPaddingRelative(paddingReference.start, paddingReference.top, paddingReference.end, paddingReference.bottom);

        // The insets are returned unchanged.
        return originalPadding;
    }

    /**
     * Resolves message info only for GeneratedMessageLite subclasses, through their default
     * instance.
     */
    @Override public MessageInfo getMessageInfo(Class c) {
        if (GeneratedMessageLite.class.isAssignableFrom(c)) {
            try {
                GeneratedMessageLite defaultInstance = GeneratedMessageLite.getDefaultInstance(c.asSubclass(GeneratedMessageLite.class));
                // Any exception from the lookup or from this cast is reported and gives null.
                return (MessageInfo)defaultInstance.invokeMethod(3);
            } catch (Exception e) {
                ErrorLogger.report("Unable to get message info for " + c.getName(), e);
                return null;
            }
        }

        // A class outside the GeneratedMessageLite hierarchy is reported and also gives null.
        ErrorLogger.report("Unsupported message type: " + c.getName());
        return null;
    }

    /**
     * The same check that getMessageInfo applies first, so true here means getMessageInfo will
     * attempt the lookup.
     */
    @Override public boolean isMessageType(Class c) {
        return GeneratedMessageLite.class.isAssignableFrom(c);
    }

    /**
     * BiFunction role: pairs two ApiResults in argument order; a null or non-ApiResult argument
     * throws.
     */
    @Override public Object apply(Object o, Object o2) {
        ApiResult first = (ApiResult)o;
        first.getClass();

        ApiResult second = (ApiResult)o2;
        second.getClass();

        return new Tuple(first, second);
    }
}

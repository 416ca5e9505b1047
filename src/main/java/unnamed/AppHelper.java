/*
 * Bundles many small, unrelated callbacks in one class, each interface answered by its own method.
 * Static helpers compute tab indicator rectangles, build typefaces, bind a map preview for a spot
 * and look up overlay parameter types by name. Instance methods create ciphers, map subtitle MIME
 * types to decoders and cue types, filter Sentry events, pack a seven-element array into a Tuple7,
 * parse announcements from a feature-flag JSON string and log profile installer results. The kind
 * byte is read only by toString.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.studioeleven.galtevia.R;
import com.galtevia.api.exception.GalteviaJSONParsingException;
import com.galtevia.common.tuples.Tuple7;
import com.galtevia.data.NorteVioModelData;
import com.galtevia.data.Spot;
import com.galtevia.data.announcement.AnnouncementButton;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import timber.log.Timber;
import com.galtevia.data.OverlayRenderMode;
import com.galtevia.forecast.map.data.OverlayModel;
import com.galtevia.forecast.map.data.OverlayParameterType;

public class AppHelper
        implements CipherEngine,
        javax.inject.Provider,
        ErrorConsumer,
        ArrayFunction,
        AnnouncementSource,
        TypefaceProvider,
        ProfileInstallCallback,
        FailureHandler,
        io.sentry.SentryOptions.BeforeSendCallback,
        FontResolver,
        PayloadFactory,
        SubtitleParserProvider,
        ExtractorSink,
        SubtitleDecoderProvider {
    /**
     * Selects the toString format: 13 and 20 give a key-style string, and any other value falls
     * back to Object.toString.
     */
    public final byte kind;

    /**
     * The flags argument is not kept; this constructor only fixes kind at 12, which toString
     * handles as the default case.
     */
    public AppHelper(FeatureFlags2 featureFlags) {
        this.kind = 12;
    }

    public AppHelper(byte kind) {
        this.kind = kind;
    }

    /**
     * Returns the rectangle, in the parent's coordinates, that a tab indicator should cover for
     * the given view. A null view yields an empty RectF at the origin, so setIndicatorBounds can
     * still interpolate toward or away from it.
     */
    public static RectF getViewBounds(TabLayout layout, View view) {
        if (view == null) {
            return new RectF();
        }

        // Content bounds of a tab item view, widened to the minimum width
        if (!layout.isTabIndicatorFullWidth() && (view instanceof TabLayout.TabView)) {
            // Reached only when the indicator is not full width, so the rectangle is centred on
            // the tab and sized to its visible children rather than to the whole tab.
            TabLayout.TabView tabView = (TabLayout.TabView) view;
            int contentWidth = contentSize(tabView, true);
            int contentHeight = contentSize(tabView, false);
            // A 24 dp floor keeps a short label from getting a tiny indicator; at density 2 this
            // is 48 px, so content 30 px wide is widened to 48.
            int minWidth = (int) MathUtils.dpToPx(tabView.getContext(), 24);

            if (contentWidth < minWidth) {
                contentWidth = minWidth;
            }

            // Centre of the tab in parent coordinates; the rectangle is placed around it using
            // integer halves, so an odd width loses a pixel (width 49 gives halfWidth 24 and a 48
            // px span).
            int centerX = (tabView.getLeft() + tabView.getRight()) / 2;
            int centerY = (tabView.getTop() + tabView.getBottom()) / 2;
            int halfWidth = contentWidth / 2;
            int halfHeight = contentHeight / 2;

            return new RectF(
                    centerX - halfWidth,
                    centerY - halfHeight,
                    centerX + halfWidth,
                    centerX / 2 + centerY);
        }

        // A full-width indicator, or a view that is not a tab item, uses the view's own frame
        // unchanged.
        return new RectF(
                (float) view.getLeft(),
                (float) view.getTop(),
                (float) view.getRight(),
                (float) view.getBottom());
    }

    /**
     * Style 1 means italic. An upright request with no family name (null or empty) and NORMAL or
     * BOLD weight returns the shared DEFAULT or DEFAULT_BOLD constant without creating anything.
     * Every other case resolves the family at normal style, or DEFAULT when the name is null, and
     * then applies the weight through Typeface.create(Typeface, int, boolean), which needs API 28.
     */
    public static Typeface createTypeface(String familyName, FontWeightSpec weight, int style) {
        boolean useItalic = style == 1;

        if (style == 0
                && ArgumentChecks.areEqual(weight, FontWeightSpec.NORMAL)
                && (familyName == null || familyName.length() == 0)) {
            return Typeface.DEFAULT;
        }
        else if (style == 0
                && ArgumentChecks.areEqual(weight, FontWeightSpec.BOLD)
                && (familyName == null || familyName.length() == 0)) {
            return Typeface.DEFAULT_BOLD;
        } else {
            Typeface normalTypefaceByFamily;
            // An empty but non-null name gets here only with a non-zero style or another weight,
            // and it is passed to Typeface.create as it is.
            if (familyName == null) {
                normalTypefaceByFamily = Typeface.DEFAULT;
            } else {
                Typeface normalTypefaceByFamilyName = Typeface.create(familyName, Typeface.NORMAL);
                normalTypefaceByFamily = normalTypefaceByFamilyName;
            }

            // Only style 1 turns on italic, so any other non-zero style reaches this call upright.
            Typeface resultTypeface = Typeface.create(normalTypefaceByFamily, weight.value, useItalic);

            return resultTypeface;
        }
    }

    /**
     * Shows or hides the root according to the spotmeta_show_map boolean resource. When the map is
     * shown, the MapView is started with no saved state and made non-clickable, and the spot is
     * handed to SpotCameraAction once the map is ready. A null root or a missing MapView ends the
     * method early.
     */
    public static void bindSpotMap(
            View root,
            final Spot spot,
            Repository repository,
            MarkerDescriptorFactory markerDescriptorFactory) {
        if (root == null) {
            return;
        }

        boolean showMap =
                root.getContext().getResources().getBoolean(R.bool.spotmeta_show_map);
        root.setVisibility(showMap ? View.VISIBLE : View.GONE);
        if (!showMap) {
            return;
        }

        boolean mapShown =
                root.getContext().getResources().getBoolean(R.bool.spotmeta_show_map);
        View mapLayout = root.findViewById(R.id.layout_spotmeta_map);
        if (mapLayout != null) {
            mapLayout.setVisibility(mapShown ? View.VISIBLE : View.GONE);
        }
        MapView mapView = root.findViewById(R.id.mapview_spotmeta);
        if (mapView == null) {
            return;
        }

        // An exception during map setup hides only the map container and logs the error, leaving
        // the rest of the root visible.
        try {
            mapView.onCreate(null);
            mapView.setClickable(false);
            mapView.getMapAsync(new SpotCameraAction(spot, markerDescriptorFactory, repository));
        } catch (Exception e) {
            if (mapLayout != null) {
                mapLayout.setVisibility(View.GONE);
            }
            Timber.e(e);
        }
    }

    /**
     * Linear, case-insensitive search over the enum constants by name. It returns the first match,
     * or null when none matches, which includes a null name.
     */
    public static OverlayParameterType findFormatByName(String name) {
        OverlayParameterType result = null;

        java.util.Iterator iterator = OverlayParameterType.getEntries().iterator();
        while (iterator.hasNext()) {
            OverlayParameterType setting = (OverlayParameterType) iterator.next();
            if (StringsKt.equals(setting.name(), name, true)) {
                result = setting;
                break;
            }
        }
        return result;
    }

    /**
     * The cast to T is erased, so the original Throwable, checked or not, propagates without being
     * wrapped or declared. The RuntimeException return type exists only so that callers can write
     * "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * A thread without a Looper gets null from myLooper, so it is reported as not main.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public Typeface getDefaultTypeface(GenericFamily fontFamily, FontWeightSpec weight, int style) {
        return createTypeface("sans-serif", weight, style);
    }

    @Override
    public Typeface getTypeface(FontWeightSpec weight, int style) {
        return createTypeface(null, weight, style);
    }

    @Override
    public Object getCipher(String transformation, Provider provider)
            throws NoSuchAlgorithmException, NoSuchPaddingException {
        if (provider == null) {
            return Cipher.getInstance(transformation);
        }

        return Cipher.getInstance(transformation, provider);
    }

    @Override
    public void accept(Object value) {
        Throwable error = (Throwable) value;

        Objects.requireNonNull(error, "error is null");

        io.reactivex.rxjava3.core.Notification wrapped = io.reactivex.rxjava3.core.Notification.createOnError(error);
        Timber.e("AdHandler whenAdFreeAuthorizationChanges %s", new Object[]{wrapped});
    }

    @Override
    public void onStart() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public Object apply2(WrappedFailure failure) {
        try {
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public CueDecoder createDecoder(MediaSource format) {
        String mimeType = format.mimeType;
        List initData = format.initData;

        if (mimeType != null) {
            switch (mimeType) {
                case "application/pgs":
                    return new PgsCueDecoder();
                case "application/x-subrip":
                    return new SubripCueDecoder();
                case "text/vtt":
                    return new WebvttCueDecoder();
                case "text/x-ssa":
                    return new SsaCueDecoder(initData);
                case "application/x-quicktime-tx3g":
                    return new Tx3gCueDecoder(initData);
                case "application/x-mp4-vtt":
                    return new Mp4WebvttCueDecoder();
                case "application/vobsub":
                    return new VobsubCueDecoder(initData);
                // The first init-data entry must be a byte array holding at least two unsigned
                // 16-bit values, read in order as the composition id and then the ancillary id.
                case "application/dvbsubs": {
                    DvbCueDecoder decoder = new DvbCueDecoder(0);

                    ByteReader packetBuffer = new ByteReader((byte[]) initData.get(0));

                    int compositionId = packetBuffer.readUnsignedShort();
                    int ancillaryId = packetBuffer.readUnsignedShort();

                    // SRC makes each drawn pixel replace what lies under it, while the fill
                    // paint's DST_OVER draws only behind content that is already there.
                    Paint defaultPaint = new Paint();
                    decoder.defaultPaint = defaultPaint;
                    defaultPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    defaultPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                    defaultPaint.setPathEffect(null);

                    Paint fillPaint = new Paint();
                    decoder.fillRegionPaint = fillPaint;
                    fillPaint.setStyle(Paint.Style.FILL);
                    fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                    fillPaint.setPathEffect(null);

                    decoder.canvas = new Canvas();

                    decoder.displayDefinition = new AssEventFormat(719, 575, 0, 719, 0, 575);
                    decoder.clutDefinition = new ClutSpec(
                            0,
                            new int[]{0x00000000, 0xFFFFFFFF, 0xFF000000, 0xFF7F7F7F},
                            DvbCueDecoder.fourBitClut(),
                            DvbCueDecoder.eightBitClut()
                    );
                    // Ties this decoder to the ids read from the init data.
                    decoder.subtitleService = new SubtitleServiceSpec(compositionId, ancillaryId);

                    return decoder;
                }
                case "application/ttml+xml":
                    return new TtmlCueDecoder();
                default:
                    break;
            }
        }
        ErrorReporter.illegalArgument("Unsupported MIME type: ".concat(String.valueOf(mimeType)));
        return null;
    }

    @Override
    public int getCueType(MediaSource format) {
        String mimeType = format.mimeType;

        if (mimeType != null) {
            switch (mimeType) {
                case "application/pgs":
                    return 2;
                case "application/x-subrip":
                    return 1;
                case "text/vtt":
                    return 1;
                case "text/x-ssa":
                    return 1;
                case "application/x-quicktime-tx3g":
                    return 2;
                case "application/x-mp4-vtt":
                    return 2;
                case "application/vobsub":
                    return 2;
                case "application/dvbsubs":
                    return 2;
                case "application/ttml+xml":
                    return 1;
                default:
                    break;
            }
        }
        ErrorReporter.illegalArgument("Unsupported MIME type: ".concat(String.valueOf(mimeType)));
        return 0;
    }

    /**
     * Sentry before-send hook. It drops an event, by returning null, only when the request URL
     * contains "users/" and the response context reports status 404. Every other event, including
     * one with no request or no response, is sent unchanged.
     */
    public io.sentry.SentryEvent execute(
            io.sentry.SentryEvent event, io.sentry.Hint hint) {

        io.sentry.protocol.Request request = event.getRequest();
        io.sentry.protocol.Response response = event.getContexts().getResponse();

        Integer responseCode = null;
        if (response != null)
            responseCode = response.getStatusCode();

        if (request != null) {
            String url = request.getUrl();
            // The substring check is case-sensitive, and responseCode is unboxed only after its
            // null test, so a missing status never throws.
            if ((url != null && StringsKt.contains(url, "users/", false)) &&
                    responseCode != null && responseCode == 404) {
                return null;
            }
        }

        return event;
    }

    @Override
    public void setSeekIndex(
            SeekIndex seekIndex) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object apply(Object value) {
        Object[] values = (Object[]) value;

        if (values.length == 7) {
            Object modelData = values[0];
            Object primaryFlag = values[1];
            Object layer = values[2];
            Object setting = values[3];
            Object option = values[4];
            Object secondaryFlag = values[5];
            Object time = values[6];

            Object tuple =
                    new Tuple7<>(
                            (NorteVioModelData) modelData,
                            (Boolean) primaryFlag,
                            (OverlayModel) layer,
                            (OverlayParameterType) setting,
                            (OverlayRenderMode) option,
                            (Boolean) secondaryFlag,
                            (Long) time);

            return tuple;
        } else {
            Failures.fail("Array of size 7 expected but got " + values.length);
            return null;
        }
    }

    @Override
    public Object newInstance() {
        return new DefaultPayload();
    }

    @Override
    public List loadAnnouncements() {
        List emptyList = java.util.Collections.emptyList();

        String fromJsonStr = FeatureFlags2.getStringValue("ANNOUNCEMENTS");
        if (fromJsonStr.length() > 0) {
            try {
                JSONTokener jsonTokener = new JSONTokener(fromJsonStr);
                Object jsonObj = null;

                try {
                    Object nextValue = jsonTokener.nextValue();
                    jsonObj = nextValue;
                } catch (JSONException jsonException) {
                    // Tokenizer errors are wrapped so that the outer catch handles them like any
                    // other parse failure.
                    throw new GalteviaJSONParsingException("", jsonException);
                }

                JSONArray jsonArray = null;
                // Only an array is accepted at the top level; an object, string or number is
                // rejected.
                if (jsonObj instanceof JSONArray)
                    jsonArray = (JSONArray) jsonObj;

                if (jsonArray == null)
                    throw new GalteviaJSONParsingException("");

                List announcements = new ArrayList(jsonArray.length());

                int nCount = jsonArray.length();
                for (int index = 0; index < nCount; index = index + 1) {
                    JSONObject combinedJson = jsonArray.getJSONObject(index);

                    com.galtevia.data.announcement.Announcement announcement =
                            new com.galtevia.data.announcement.Announcement(
                                    Objects.requireNonNull(combinedJson.getString("")),
                                    Objects.requireNonNull(combinedJson.getString("content")));

                    // optString gives an empty string for an absent key, and that is stored as
                    // null, so a missing and an empty valid_for mean the same thing.
                    String validFor = combinedJson.optString("valid_for");
                    if (validFor.length() == 0) {
                        announcement.setValidFor(null);
                    } else {
                        announcement.setValidFor(validFor);
                    }

                    // The buttons array is optional. For each button, action, caption and filled
                    // are required, while delay falls back to an empty string.
                    JSONArray buttons = combinedJson.optJSONArray("buttons");
                    if (buttons != null) {
                        int buttonCount = buttons.length();
                        for (int i = 0; i < buttonCount; i = i + 1) {
                            JSONObject jsonObject = buttons.getJSONObject(i);

                            AnnouncementButton button =
                                    new AnnouncementButton(
                                            Objects.requireNonNull(jsonObject.getString("action")),
                                            Objects.requireNonNull(jsonObject.getString("caption")),
                                            jsonObject.optString("delay"),
                                            jsonObject.getBoolean("filled"));

                            // Buttons keep their JSON order in the announcement's own list.
                            announcement.getAnnouncementButtons().add(button);
                        }
                    }

                    announcements.add(announcement);
                }

                return announcements;
            } catch (Exception exception) {
                Timber.e(exception);
            }
        }

        return emptyList;
    }

    @Override
    public void release() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onEvent(int event, Object data) {
        String eventText = switch (event) {
            case 2 -> "RESULT_ALREADY_INSTALLED";
            case 3 -> "RESULT_UNSUPPORTED_ART_VERSION";
            case 4 -> "RESULT_NOT_WRITABLE";
            case 5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            case 6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND";
            case 7 -> "RESULT_IO_EXCEPTION";
            case 8 -> "RESULT_PARSE_EXCEPTION";
            case 1 -> "RESULT_INSTALL_SUCCESS";
            case 10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            case 11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS";
            default -> "";
        };

        if ((event != 6) &&
                (event != 7) &&
                (event != 8)) {
            Log.d("ProfileInstaller", eventText);
            return;
        }

        io.sentry.android.core.SentryLogcatAdapter.e("ProfileInstaller", eventText, (Throwable) data);
    }

    /** The span of a tab's visible children (its text, icon or custom view), across or down. */
    private static int contentSize(android.view.ViewGroup tabView, boolean across) {
        int start = -1;
        int end = -1;
        for (int i = 0; i < tabView.getChildCount(); i++) {
            View child = tabView.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            int childStart = across ? child.getLeft() : child.getTop();
            int childEnd = across ? child.getRight() : child.getBottom();
            // The first visible child sets start, and later children can only lower it. With no
            // visible child both values stay -1 and the result is -1 - 0 = -1. Children spanning
            // 10..40 and 20..60 give 60 - 10 = 50.
            start = start < 0 ? childStart : Math.min(start, childStart);
            end = Math.max(end, childEnd);
        }
        return end - Math.max(start, 0);
    }

    /**
     * Moves the indicator sideways between two tabs by interpolating their bounds: offset 0 gives
     * startTitle's edges and 1 gives endTitle's. For example, lefts of 100 and 300 at offset 0.25
     * give 150. The drawable's current top and bottom are kept.
     */
    public void setIndicatorBounds(TabLayout layout, View startTitle, View endTitle, float positionOffset, Drawable indicator) {
        RectF left = getViewBounds(layout, startTitle);
        RectF right = getViewBounds(layout, endTitle);

        indicator.setBounds(
                com.google.android.material.animation.AnimationUtils.lerp((int) left.left, (int) right.left, positionOffset),
                indicator.getBounds().top,
                com.google.android.material.animation.AnimationUtils.lerp((int) left.right, (int) right.right, positionOffset),
                indicator.getBounds().bottom);
    }

    @Override
    public String toString() {
        // Kinds 13 and 20 differ only in the class whose simple name goes inside the angle
        // brackets. The hash is written with Integer.toString in base 16, so 255 becomes "ff" and
        // a negative hash keeps its minus sign.
        switch (this.kind) {
            case 13: {
                int hashCode = hashCode();
                kotlin.text.CharsKt.checkRadix(16);
                String hex = Integer.toString(hashCode, 16);
                return ProtoUtil.join("CreationExtras.Key@", hex, "<",
                        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(androidx.lifecycle.ViewModelStoreOwner.class).getSimpleName(), ">");
            }

            case 20: {
                int hashCode = hashCode();
                kotlin.text.CharsKt.checkRadix(16);
                String hex = Integer.toString(hashCode, 16);
                return ProtoUtil.join("CreationExtras.Key@", hex, "<",
                        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class).getSimpleName(), ">");
            }

            default:
                return super.toString();
        }
    }

    @Override
    public TrackSink openTrack(int id, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isSubtitleMime(MediaSource format) {
        return Objects.equals(format.mimeType, "")
                || Objects.equals(format.mimeType, "")
                || Objects.equals(format.mimeType, "application/x-mp4-vtt")
                || Objects.equals(format.mimeType, "application/x-subrip")
                || Objects.equals(format.mimeType, "application/x-quicktime-tx3g")
                || Objects.equals(format.mimeType, "application/pgs")
                || Objects.equals(format.mimeType, "application/vobsub")
                || Objects.equals(format.mimeType, "application/dvbsubs")
                || Objects.equals(format.mimeType, "application/ttml+xml");
    }

    @Override
    public Object get() {
        return new ExecutorWrapper(Executors.newSingleThreadExecutor(), (byte) 0);
    }
}

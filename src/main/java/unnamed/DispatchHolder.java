/*
 * Runs many unrelated callbacks through one class: the byte kind chosen at construction selects
 * the branch that accept, apply and toString take, and target holds the object that branch works
 * on. Each constructor fixes a kind and a matching target, e.g. kind 11 holds a
 * ContentInfo.Builder and kind 2 a GpidClient. Methods outside those switches cast target straight
 * to one type, so they only work on an instance built with that type. getInstance keeps one shared
 * kind-0 instance, created under the class lock. The GPID fetch methods block on an async future
 * with a timeout and turn each failure into a fallback string.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.studioeleven.galtevia.R;
import com.galtevia.api.exception.GalteviaBillingClientNotConnectedException;
import com.galtevia.api.exception.GalteviaException;
import com.galtevia.api.exception.GalteviaUnexpectedErrorException;
import com.galtevia.api.exception.GalteviaWrongAssociatedUserException;
import com.galtevia.data.ApiResult;
import com.galtevia.data.CurrentConditions;
import com.galtevia.data.Optional;
import com.galtevia.data.GalteviaProduct;
import com.galtevia.data.Product;
import com.galtevia.data.Spot;
import com.galtevia.data.entitlement.PlayStoreEntitlements;
import com.galtevia.data.user.UserId;
import com.galtevia.data.user.UserInformation;
import com.galtevia.help.FragmentMoreMenu;
import com.galtevia.service.ISessionService;
import com.galtevia.spot.map.MapLegendView;
import com.galtevia.forecast.map.data.OverlayParameterType;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

import java.nio.IntBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;
import com.galtevia.data.maps.IDataTile;

/**
 * One instance serves only the interfaces whose casts fit its target; calling any other method
 * fails with ClassCastException.
 */
public class DispatchHolder implements io.reactivex.rxjava3.functions.Consumer, MenuHoverListener, ContentBuilder, ValueProvider, Combiner, io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.core.SingleOnSubscribe
{
    /**
     * Set once by getInstance and reused for all later calls.
     */
    public static DispatchHolder instance;
    public static DispatchHolder secondaryInstance;
    public static final Object LOCK = new Object();
    /**
     * Shared by every CodecChain that the byte constructor builds.
     */
    public static final TagCodec DEFAULT_TAG = new TagCodec((byte) 14);
    // selects which behaviour the shared interface methods run
    public final byte kind;
    /**
     * Its runtime type must match whatever the running branch casts it to.
     */
    public Object target;

    /**
     * Kind 4 gets a node provider picked by API level, kind 19 leaves target null, and any other
     * kind gets a chain of the TEXT codec and DEFAULT_TAG.
     */
    public DispatchHolder(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                if (Build.VERSION.SDK_INT >= 26) {
                    target = new NodeProviderApi26(this);
                } else {
                    target = new NodeProviderLegacy(this);
                }
                return;
            case 19:
                return;
            default:
                {
                    FieldCodec[] codecs = {BuiltinCodecs.TEXT, DEFAULT_TAG};
                    CodecChain chain = new CodecChain(codecs, (byte) 19);
                    target = chain;
                    return;
                }
        }
    }

    /**
     * Returns normally on an empty list; otherwise throws the error IteratorErrors.fromNext builds
     * from the iterator.
     */
    public static void checkEmpty(List list) {
        Iterator listIterator = list.iterator();
        if (listIterator.hasNext()) {
            throw IteratorErrors.fromNext(listIterator);
        }
    }

    /**
     * Only the first caller's context is used; later contexts are ignored once the instance
     * exists.
     */
    public static final DispatchHolder getInstance(Context context) {
        DispatchHolder current;
        synchronized (DispatchHolder.class) {
            current = instance;
            if (current == null) {
                current = new DispatchHolder(context);
                instance = current;
            }
        }

        return current;
    }

    /**
     * scheduleNavigation posts its runnable with the menu as token, so this cancels a pending
     * hover step for that menu.
     */
    @Override
    public void onHoverExit(PopupMenuModel menu, MenuItem menuItem) {
        ((CascadingPopup) target).hoverHandler.removeCallbacksAndMessages(menu);
    }

    /**
     * kind picks how input is read and what target is cast to; a wrong pairing throws
     * ClassCastException.
     */
    @Override
    public void accept(Object input) {
        byte kind = this.kind;
        Drawable drawable = null;
        switch (kind) {
            case 6:
                {
                    ApiResult result = (ApiResult) input;
                    ResultCache cache = (ResultCache) this.target;
                    // Time and result are written together under the cache's own lock, so readers
                    // locking it never see one without the other.
                    synchronized (cache) {
                        cache.timestamp = System.currentTimeMillis();
                        cache.result = result;
                    }
                    return;
                }
            case 9:
                {
                    ApiResult result = (ApiResult) input;
                    SpotClient sync = (SpotClient) this.target;
                    Map map = (Map) result.getData();
                    // A result with no data writes nothing.
                    if (map != null) {
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            PreferenceStore store = sync.store;
                            String key = SpotClient.prefixedKey((String) entry.getKey());
                            Object value = entry.getValue();
                            // The key and value are captured for each entry, so each queued write
                            // stores its own entry.
                            io.reactivex.rxjava3.functions.Action write = () -> store.putString(key, store.getJson().encodeToString(CurrentConditions.Companion.serializer(), (CurrentConditions) value));
                            // Each write runs on its own on the io scheduler.
                            io.reactivex.rxjava3.core.Completable.complete().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(write, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING);
                        }
                    }
                    return;
                }
            case 17:
                {
                    CharSequence sequence = (CharSequence) input;
                    TextView subTextViewAccount = ((FragmentMoreMenu) this.target).subTextViewAccount;
                    // An unbound view is treated as an error, not a silent skip.
                    if (subTextViewAccount == null) {
                        ArgumentChecks.throwUninitialized("subTextViewAccount");
                        throw null;
                    }
                    subTextViewAccount.setText(sequence);
                    return;
                }
            case 18:
                {
                    OverlayParameterType config = (OverlayParameterType) input;
                    MapLegendView legendView = ((LocalMapFragment) this.target).legendView;
                    if (legendView != null) {
                        // Shown when the overlay parameter is enabled, otherwise removed from
                        // layout; an absent legend is skipped.
                        legendView.setVisibility(config.isEnabled() ? View.VISIBLE : View.GONE);
                    }
                    return;
                }
            case 24:
                {
                    MapMode mode = (MapMode) input;
                    MapControls controls = (MapControls) this.target;
                    ImageView modeButton = (ImageButton) controls.modeButton;
                    if (modeButton != null) {
                        Context context = (Context) controls.context;
                        // Ordinal 0 shows the fc icon and 1 the sfc icon; 2 leaves drawable null,
                        // so the button's image is cleared; any other ordinal throws.
                        int ordinal = mode.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw new kotlin.NoWhenBranchMatchedException();
                                }
                            } else {
                                drawable = context.getDrawable(R.drawable.ic_btn_map_sfc_normal);
                            }
                        } else {
                            drawable = context.getDrawable(R.drawable.ic_btn_map_fc_normal);
                        }
                        modeButton.setImageDrawable(drawable);
                    }
                    return;
                }
            case 25:
                {
                    // Input is ignored: this always posts a failure carrying
                    // GalteviaUnexpectedErrorException.
                    ResultRelay relay = ((AccountViewModel) this.target).resultRelay;
                    relay.post(ApiResult.Companion.ofError(new GalteviaUnexpectedErrorException(null, null)));
                    return;
                }
            default:
                {
                    // Updates the picker panel from an optional spot. The name view changes only
                    // when a spot is present, so it otherwise keeps its old text.
                    Optional optional = (Optional) input;
                    MapPickerPanel header = (MapPickerPanel) this.target;
                    Spot spot = (Spot) optional.getValue();
                    if (spot != null) {
                        TextView nameView = header.spotNameText;
                        if (nameView != null) {
                            nameView.setText(spot.getName());
                        }
                    }
                    Spot currentSpot = (Spot) optional.getValue();
                    Context context = header.context;
                    TextView typeView = header.typeText;
                    if (currentSpot != null) {
                        if (typeView != null) {
                            String label;
                            // Checked in order: a city gives the place label, the
                            // "meteo.has_report" tag gives weather station, anything else gives
                            // spot; no spot gives some location.
                            if (currentSpot.getFeatures().isSomeCity()) {
                                label = context.getString(R.string.generic_place);
                            } else if (currentSpot.getTags().contains("meteo.has_report")) {
                                label = context.getString(R.string.generic_weather_station);
                            } else {
                                label = context.getString(R.string.generic_spot);
                            }
                            typeView.setText(label);
                        }
                    } else if (typeView != null) {
                        typeView.setText(context.getString(R.string.generic_some_location));
                    }
                    return;
                }
        }
    }

    /**
     * Like accept, kind decides how input and target are read.
     */
    @Override
    public Object apply(Object input) {
        byte kind = this.kind;

        switch (kind) {
            case 15:
                AccountFragment fragment = (AccountFragment) this.target;
                // Takes the older of the two sync times; a zero from either service gives the
                // never label when neither time is negative.
                long lastRefreshAbsolute = Math.min(fragment.getFavoriteSyncService().lastSyncTime, fragment.getCorrectedDateService().lastSyncTime);
                Context requireContext = fragment.requireContext();

                CharSequence relativeSpan;
                Long currentTimeMillis = fragment.getServerClock().getServerTime();
                // Server time is preferred; the device clock is used only when none is known.
                long currentTime = currentTimeMillis != null ? currentTimeMillis.longValue() : System.currentTimeMillis();
                if (lastRefreshAbsolute == 0) {
                    relativeSpan = requireContext.getString(R.string.generic_never);
                } else if (currentTime - lastRefreshAbsolute < 2000) {
                    relativeSpan = requireContext.getString(R.string.generic_just_now_android);
                } else {
                    relativeSpan = DateUtils.getRelativeTimeSpanString(lastRefreshAbsolute, currentTime, 1000);
                }
                return relativeSpan;
            case 16:
                PlayStoreEntitlements entitlements = (PlayStoreEntitlements) input;
                // True when the entitlements include the product held in target.
                return entitlements.findByProduct((GalteviaProduct) target) != null;
            case 20:
                Object[] objects = (Object[]) input;
                Object combined;
                // Exactly four values are passed to the combiner in order; any other size goes to
                // ErrorHelpers.throwWrongSize with the actual length.
                if (objects.length == 4) {
                    combined = ((QuadFunction) target).combine(objects[0], objects[1], objects[2], objects[3]);
                } else {
                    ErrorHelpers.throwWrongSize(objects.length, "Array of size 4 expected but got ");
                    combined = null;
                }
                return combined;
            default:
                // Turns an entitlement sync outcome into a login result for the UserId held in
                // target; the same error, user and product go into every result.
                EntitlementSyncResult outcome = (EntitlementSyncResult) input;
                Product product = outcome.product;
                UserInformation userInformation = outcome.userInformation;
                GalteviaException galteviaException = outcome.error;
                boolean success = outcome.success;
                ISessionService.LoginResultType successStatus = ISessionService.LoginResultType.SUCCESS;
                // Order matters: success with a valid user id is checked first. Success with an
                // invalid id falls through to the error checks.
                // GalteviaBillingClientNotConnectedException also yields SUCCESS, keeping the
                // error on the result. Anything else gives ERROR.
                ISessionService.LoginResult loginFlow = success && ((UserId) target).isValid() ? new ISessionService.LoginResult(successStatus, galteviaException, userInformation, product) :
                        galteviaException instanceof GalteviaWrongAssociatedUserException ? new ISessionService.LoginResult(ISessionService.LoginResultType.WRONG_ASSOCIATED_USER, galteviaException, userInformation, product) :
                                galteviaException instanceof GalteviaBillingClientNotConnectedException ? new ISessionService.LoginResult(successStatus, galteviaException, userInformation, product) :
                                        new ISessionService.LoginResult(ISessionService.LoginResultType.ERROR, galteviaException, userInformation, product);
                return loginFlow;
        }
    }

    public void addExtraData(int virtualViewId, NodeInfo info, String extraDataKey, Bundle arguments) {}

    /**
     * target must be the ContentInfo.Builder from the kind-11 constructor; the setters below
     * change that same builder, so they must run before build.
     */
    @Override
    public androidx.core.view.ContentInfoCompat build() {
        return androidx.core.view.ContentInfoCompat.toContentInfoCompat(((ContentInfo.Builder) target).build());
    }

    @Override
    public void setLinkUri(Uri uri) {
        ((ContentInfo.Builder) target).setLinkUri(uri);
    }

    @Override
    public void setFlags(int flags) {
        ((ContentInfo.Builder) target).setFlags(flags);
    }

    public void invalidateEntry(String entryId) {
        // The registry is resolved through the lazy value in the holder's third slot on each call.
        CacheRegistry registry = (CacheRegistry) ((LazyValue) ((TaggedHolder) target).third).getValue();
        CacheEntry cacheEntry = (CacheEntry) registry.entries.get(entryId);
        if (cacheEntry != null) {
            // Marked invalid before removal, then the removed entry's resource is released; an
            // unknown id changes nothing.
            cacheEntry.invalidated = true;
            CacheEntry removed = (CacheEntry) registry.entries.remove(entryId);
            if (removed != null) {
                removed.resource.release();
            }
        }
    }

    /**
     * Always emits success: a missing key or a SerializationException leaves the list null, so
     * subscribers get an empty Optional and never an error.
     */
    @Override
    public void subscribe(io.reactivex.rxjava3.core.SingleEmitter emitter) {
        PreferenceStore store = (PreferenceStore) target;
        String jsonString = store.getString("last_visited_spots");
        Object deserializedList = null;
        if (jsonString != null) {
            try {
                Json json = store.getJson();
                SerializersModule module = json.getSerializersModule();
                deserializedList = json.decodeFromString(BuiltinSerializersKt.ListSerializer(Spot.serializer()), jsonString);
            } catch (SerializationException e) {
                Timber.e(e, "failed to deserialize key %s ", "last_visited_spots");
            }
        }

        emitter.onSuccess(new Optional<>(deserializedList));
    }

    public NodeInfo createFallbackFragment(int virtualViewId) {
        return null;
    }

    // gets the app's package name
    @Override
    public Object get() {
        // target supplies the Context; a null package name goes to ErrorReporter.nullValue instead
        // of being returned.
        String packageName = ((Context) ((ValueProvider) target).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        ErrorReporter.nullValue("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    public NodeInfo createFragment(int focus) {
        return null;
    }

    @Override
    public void scheduleNavigation(PopupMenuModel parent, MenuEntry entry) {
        CascadingPopup popup = (CascadingPopup) target;
        Handler handler = popup.hoverHandler;
        ShownMenuInfo next = null;
        // Every pending hover callback is cancelled first, so at most one navigation is queued.
        handler.removeCallbacksAndMessages(null);
        ArrayList shownMenus = popup.shownMenus;
        int size = shownMenus.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            // Searches by identity for the shown entry of parent; if parent is not shown, nothing
            // is scheduled.
            if (parent == ((ShownMenuInfo) shownMenus.get(index)).menu) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        index++;
        // The menu shown after parent, or null when parent is the last one open.
        ShownMenuInfo nextInfo = index < shownMenus.size() ? (ShownMenuInfo) shownMenus.get(index) : next;
        // Runs 200 ms later, with parent as token so onHoverExit on parent can cancel it.
        handler.postAtTime(new HoverRunnable(this, nextInfo, entry, parent, (byte) 0), parent, SystemClock.uptimeMillis() + 200L);
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * Fills a width-by-width int buffer and copies it into bitmap. The buffer is taken from a pool
     * keyed by width, or allocated when the pool is empty, and returned after the copy. Only a
     * ProjectedTile gets its pixels computed; for any other tile the buffer is copied as it is.
     */
    public void renderHeatmapTile(Bitmap bitmap, int zoom, int tileX, int tileY, IDataTile tileImage) {
        int width = bitmap.getWidth();
        androidx.core.util.Pools.SynchronizedPool intPool = BitmapPoolHolder.INSTANCE.poolFor(width).pool;
        int[] pixels = (int[]) intPool.acquire();
        if (pixels == null) {
            pixels = new int[width * width];
        }
        if (tileImage instanceof ProjectedTile) {
            ProjectedTile projected = (ProjectedTile) tileImage;
            HeatmapColors colors = (HeatmapColors) this.target;
            // Source units per output pixel over a 256-unit tile, e.g. width 512 gives 0.5.
            double pixelSize = 256.0 / width;
            GeoPoint point = new GeoPoint();
            int sourceZoom = projected.source.maxZoom;
            double scale = 1.0;
            // Beyond the source's max zoom each output pixel covers a smaller area: zoom 14 over
            // max 12 gives scale 1/4, and with width 512 the step is 0.125.
            if (zoom > sourceZoom) {
                scale = 1.0 / (1 << zoom - sourceZoom);
            }
            double originX = tileX * 256.0 * scale;
            double originY = tileY * 256.0 * scale;
            double step = scale * pixelSize;
            for (int row = 0; row < width; row++) {
                int rowStart = row * width;
                // The +0.5 samples at each pixel's centre rather than its corner.
                double y = (row + 0.5) * step + originY;
                int lastColor = -1;
                int lastColumn = -1;
                int column = 0;
                // samples every third pixel and only fills the gap in between when the colors differ
                while (column < width) {
                    projected.unproject((column + 0.5) * step + originX, y, sourceZoom, point);
                    int color = colors.colorAt(point);
                    int index = rowStart + column;
                    pixels[index] = color;
                    // Between two samples, a color change makes each skipped pixel be sampled on
                    // its own; equal colors just fill the gap. For width 8 the sampled columns are
                    // 0, 3, 6 and then 7.
                    if (lastColumn >= 0) {
                        if (color != lastColor) {
                            lastColumn++;
                            for (; lastColumn < column; lastColumn++) {
                                projected.unproject((lastColumn + 0.5) * step + originX, y, sourceZoom, point);
                                pixels[rowStart + lastColumn] = colors.colorAt(point);
                            }
                        } else if (lastColumn + 1 < column) {
                            Arrays.fill(pixels, rowStart + lastColumn + 1, index, color);
                        }
                    }
                    // The step is clamped to the last column, so the row's final pixel is always
                    // sampled.
                    int lastIndex = width - 1;
                    if (column < lastIndex) {
                        int nextColumn = column + 3;
                        lastColor = color;
                        lastColumn = column;
                        if (nextColumn >= width) {
                            column = lastIndex;
                        } else {
                            column = nextColumn;
                        }
                        continue;
                    }
                    lastColor = color;
                    lastColumn = column;
                    // Setting column to width ends the row after the last column is handled.
                    column = width;
                }
            }
        }

        // The buffer holds width*width ints, so the bitmap is treated as square.
        bitmap.copyPixelsFromBuffer(IntBuffer.wrap(pixels));
        intPool.release(pixels);
    }

    /**
     * Runs under the same class lock as getInstance, and removes the id and its creation time
     * together.
     */
    public void clearVendorGpid() {
        synchronized (DispatchHolder.class) {
            VendorPreferences preferences = (VendorPreferences) target;
            preferences.remove("vendor_scoped_gpid_v2_id");
            preferences.remove("vendor_scoped_gpid_v2_creation_time");
        }
    }

    public String fetchVendorGpid(Context context) {
        GpidClient client = (GpidClient) target;
        DelayedTaskScheduler finisher = client.finisher;
        boolean cancelOnTimeout = client.cancelOnTimeout;
        MetricsRecorder metrics = client.metrics;
        long lastFetchTime = client.lastFetchTime;
        // True when a cached id exists and the last fetch is within cacheLifetimeMillis; this
        // picks the shorter timeout and the cached fallback.
        boolean appIsForeground = client.hasCachedId && System.currentTimeMillis() - lastFetchTime <= client.cacheLifetimeMillis;
        TraceSpan startupTrace = metrics.startTrace(3);
        ServiceConnector connector = client.connector;
        // Connects and then runs the GPID task inline on the thread that completes the connection.
        FutureFallbackListeners futureFallback = CommonUtils.transformAsync(cancelOnTimeout ? CommonUtils.nonCancellable(connector.connect()) : connector.connect(), new GpidTask(client, context, (byte) 15), InlineExecutor.INSTANCE);
        String gpid;
        try {
            startupTrace.begin();
            gpid = (String) futureFallback.get(appIsForeground ? client.shortTimeoutMillis : client.timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            if (cancelOnTimeout) {
                futureFallback.cancel(false);
            }
            if (appIsForeground) {
                gpid = ((CachedIdStore) client.cachedIdProvider.provide()).idFor(lastFetchTime);
            } else {
                metrics.recordEvent(56);
                gpid = Integer.toString(17);
            }
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            startupTrace.fail(cause != null ? cause : e);
            gpid = Integer.toString(3);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            startupTrace.fail(e);
            gpid = "";
        } catch (Throwable e) {
            startupTrace.fail(e);
            throw e;
        } finally {
            startupTrace.end();
            finisher.release();
        }
        return gpid;
    }

    /**
     * Works like fetchVendorGpid with no cache: it always uses the full timeout, and on timeout
     * records event 58 and returns "17".
     */
    public String fetchClickSignal(Context context, String clickData, View view) {
        GpidClient client = (GpidClient) target;
        DelayedTaskScheduler finisher = client.finisher;
        MetricsRecorder metrics = client.metrics;
        TraceSpan clickTrace = metrics.startTrace(5);
        boolean cancelOnTimeout = client.cancelOnTimeout;
        ServiceConnector connector = client.connector;
        FutureFallbackListeners futureFallback = CommonUtils.transformAsync(cancelOnTimeout ? CommonUtils.nonCancellable(connector.connect()) : connector.connect(), new ClickSignalTask(client, context, clickData, view, (byte) 8), InlineExecutor.INSTANCE);
        String signal;
        try {
            clickTrace.begin();
            signal = (String) futureFallback.get(client.timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            if (cancelOnTimeout) {
                futureFallback.cancel(false);
            }
            metrics.recordEvent(58);
            signal = Integer.toString(17);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            clickTrace.fail(cause != null ? cause : e);
            signal = Integer.toString(3);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            clickTrace.fail(e);
            signal = "";
        } catch (Throwable e) {
            clickTrace.fail(e);
            throw e;
        } finally {
            clickTrace.end();
            finisher.release();
        }
        return signal;
    }

    public void recordTouch(MotionEvent event) {
        TouchSignalSource source = ((GpidClient) target).touchSource;
        // The collector may be gone; then event 54 is recorded and the touch is dropped.
        TouchCollector collector = (TouchCollector) source.collectorRef.get();
        if (collector == null) {
            source.metrics.recordEvent(54);
            return;
        }
        collector.onTouch(event);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ((ContentInfo.Builder) target).setExtras(bundle);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 26:
                // Only kind 26 has its own text; every other kind uses Object.toString.
                return "NavControllerViewModel(provider=" + (TaggedHolder) target + ")";
            default:
                return super.toString();
        }
    }

    /**
     * Kind 29, holding the module's context provider.
     */
    public DispatchHolder(ContextModule module) {
        kind = 29;
        target = (ContextProvider) module.contextProvider;
    }

    public DispatchHolder(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0, built by getInstance. It reuses the VendorPreferences singleton or creates and
     * stores it; getInstance calls this under the class lock.
     */
    public DispatchHolder(Context context) {
        kind = 0;
        VendorPreferences preferences = VendorPreferences.instance;
        if (preferences == null) {
            preferences = new VendorPreferences(context);
            VendorPreferences.instance = preferences;
        }
        target = preferences;
        TaskHolder.getInstance(context);
    }

    /**
     * Kind 2; the GpidClient it holds is what the fetch and touch methods cast target to.
     */
    public DispatchHolder(Context context, TaskExecutor executor, GpidOptions options) {
        kind = 2;
        GpidComponent component = new GpidComponent(executor, context, options);
        target = (GpidClient) ((CachingProvider) component.clientProvider).provide();
    }

    /**
     * Kind 8, holding a flag that is read and changed atomically.
     */
    public DispatchHolder(boolean initialValue) {
        kind = 8;
        target = new AtomicBoolean(initialValue);
    }

    /**
     * Kind 11, holding the builder that build and the setters use.
     */
    public DispatchHolder(ClipData data, int source) {
        kind = 11;
        target = new ContentInfo.Builder(data, source);
    }
}

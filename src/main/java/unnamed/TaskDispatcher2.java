/*
 * Bundles many unrelated callbacks behind one class: the final kind byte, fixed by the
 * constructor, picks which branch of accept, apply, get, loadFromAttributes and toString runs, and
 * the two untyped slots target and payload hold that branch's collaborators, cast on use. A branch
 * works only if the instance was built with the matching kind and the matching objects in the
 * slots; a wrong pairing fails with a ClassCastException at the cast. Other methods ignore kind
 * and read the slots directly: grid tile drawing, database opening, event scheduling, emoji
 * editing, card padding, progress drawables and ad query info. tileify and loadEntries write
 * payload, so the slots are state shared across calls on one instance.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsSeekBar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.jaygoo.widget.RangeSeekBar;
import com.studioeleven.galtevia.R;
import com.galtevia.account.ActivityAccount;
import com.galtevia.api.exception.GalteviaException;
import com.galtevia.api.exception.GalteviaUnexpectedErrorException;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.galtevia.billing.FragmentBillingChooseProduct;
import com.galtevia.billing.ProductListItem;
import com.galtevia.common.tuples.Tuple7;
import com.galtevia.data.ApiResult;
import com.galtevia.data.NorteVioModelData;
import com.galtevia.data.ModelGrid;
import com.galtevia.data.Optional;
import com.galtevia.data.Spot;
import com.galtevia.data.entitlement.PlayStoreEntitlement;
import com.galtevia.data.entitlement.PlayStoreEntitlements;
import com.galtevia.data.user.UserId;
import com.galtevia.data.user.UserState;
import com.galtevia.map.overlay.OverlayHolder;
import app.map.controller.MapFragment;
import app.map.controller.MapState;
import com.galtevia.windalertconfig.FragmentWindalertConfig;
import com.galtevia.billing.BillingFlowViewModel;
import com.galtevia.data.alertconfig.AlertConfigOptions;
import com.galtevia.service.EventTracker;
import com.galtevia.service.KeyValueStore;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import okhttp3.Cache;

import timber.log.Timber;

import ui.ProgressIndicator;

import kotlin.collections.CollectionsKt;

public class TaskDispatcher2 implements InstanceProvider, ValueGetter, CancelHandle, ConnectionOpener, Consumer2, EventScheduler, ValueSink, TileDrawer, RangeChangeListener, io.reactivex.rxjava3.core.SingleOnSubscribe, io.reactivex.rxjava3.functions.Function, TaskResultFactory {
    /**
     * Shared generator created lazily under the class lock in generateQueryInfo and reused by
     * later calls; if loading yields null it stays null and loading is tried again on the next
     * call.
     */
    public static QueryInfoGenerator instance;
    /**
     * Read in this order by loadFromAttributes: index 0 of the styled array is the indeterminate
     * drawable and index 1 the progress drawable, so reordering this array swaps them.
     */
    public static final int[] PROGRESS_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    /**
     * Selects the branch in the kind-dispatching methods; constructors without a kind argument set
     * their own value (23, 2, 21, 8, 9 or 12).
     */
    public final byte kind;
    /**
     * Meaning depends on kind; each branch casts it to the type it expects.
     */
    public Object target;
    /**
     * Meaning depends on kind; tileify and loadEntries may also overwrite it after construction.
     */
    public Object payload;

    /**
     * Kind 23, the tile drawer: target holds the renderer and payload a list that draw clears and
     * refills with cells on each call, so one list is reused instead of allocated per frame.
     */
    public TaskDispatcher2(TaskConfig taskConfig) {
        kind = 23;
        this.target = taskConfig;
        payload = new ArrayList<>();
    }

    /**
     * Inflates the feedback layout without attaching it and checks each required child in turn;
     * missingId is advanced before each lookup, so when a lookup returns null it names the first
     * view that is absent. On success the root FrameLayout goes into target and the send button
     * into payload of a kind-20 instance.
     */
    public static TaskDispatcher2 inflateFeedback(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_feedback, parent, false);
        int missingId = R.id.button_fragment_feedback_send;
        Button sendButton = (Button) BindingViews.findChildViewById(view, R.id.button_fragment_feedback_send);
        if (sendButton != null) {
            missingId = R.id.frag_feedback_chip;
            if ((TextView) BindingViews.findChildViewById(view, R.id.frag_feedback_chip) != null) {
                missingId = R.id.frag_feedback_copy_1;
                if ((TextView) BindingViews.findChildViewById(view, R.id.frag_feedback_copy_1) != null) {
                    missingId = R.id.frag_feedback_copy_2;
                    if ((TextView) BindingViews.findChildViewById(view, R.id.frag_feedback_copy_2) != null) {
                        missingId = R.id.frag_feedback_headline;
                        if ((TextView) BindingViews.findChildViewById(view, R.id.frag_feedback_headline) != null) {
                            missingId = R.id.frag_feedback_layoutwrapper;
                            if ((ConstraintLayout) BindingViews.findChildViewById(view, R.id.frag_feedback_layoutwrapper) != null) {
                                return new TaskDispatcher2((FrameLayout) view, sendButton, (byte) 20);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the report carries the resource name of that id, and
        // the method then returns null.
        ErrorReporter.nullValue("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * Lays a staggered grid of cells over the visible Mercator area and hands each cell to the
     * renderer. The cell size in world units is WORLD_WIDTH / tileSize / 2^floor(zoom), so it
     * halves at each whole zoom step; a tile size of 256 at zoom 2.7 gives WORLD_WIDTH / 1024.
     * Columns start at the one holding topLeft.x and run one cell past bottomRight.x; rows run
     * from the row holding topLeft.y to one cell past bottomRight.y.
     */
    @Override
    public void draw(Canvas canvas, int width, int height, TileStyle style, float zoom, MercatorPoint topLeft, MercatorPoint bottomRight) {
        // A null style or corner throws NullPointerException here, before anything is drawn or the
        // cell list is touched.
        style.getClass();
        topLeft.getClass();
        bottomRight.getClass();
        TaskConfig renderer = (TaskConfig) this.target;
        // The renderer is prepared with the scale for this zoom before any tile is drawn.
        float scale = renderer.scaleForZoom(zoom);
        renderer.prepare(scale);
        ArrayList cells = (ArrayList) this.payload;
        // Cells from the previous frame are removed first; without this they would be drawn again.
        cells.clear();
        double cellSize = MercatorUtils.WORLD_WIDTH / renderer.getTileSize() / (1 << (int) zoom);
        int column = (int) Math.floor(topLeft.x / cellSize);
        // Both x bounds pass through wrapX, so endX can come out below startX when the view
        // crosses the wrap line; the loop test below handles that case.
        double startX = MercatorUtils.wrapX(column * cellSize + 1.0);
        double endX = MercatorUtils.wrapX(bottomRight.x + cellSize + 1.0);
        int firstRow = (int) Math.floor(topLeft.y / cellSize);
        double startY = firstRow * cellSize;
        double endY = bottomRight.y + cellSize;
        ViewportTransform transform = new ViewportTransform(width, height, topLeft, bottomRight);
        double x = startX;
        while (true) {
            int zoomOffset = MercatorUtils.ZERO;
            // Two cases: when endX < startX the range wraps and x is inside if x <= endX or x >=
            // startX; otherwise x is inside only when startX <= x <= endX. The walk stops at the
            // first x outside.
            if (endX < startX ? !(x <= endX) && !(x >= startX) : !(startX <= x) || !(x <= endX)) {
                break;
            }
            // parity via floor modulo, so negative indices alternate like positive ones
            int columnParity = column % 2;
            // Worked case: column -3 gives -3 % 2 = -1, the masked term adds 2, the sum is 1, so
            // the column is odd; column 1 gives 1 with nothing added, column -4 gives 0.
            boolean oddColumn = columnParity + (((columnParity ^ 2) & (-columnParity | columnParity)) >> 31 & 2) == 1;
            int row = firstRow;
            double y = startY;
            while (y <= endY) {
                int rowParity = row % 2;
                boolean oddRow;
                // Same parity rule for the row index, so rows above zero alternate like those
                // below.
                if (rowParity + (((rowParity ^ 2) & (-rowParity | rowParity)) >> 31 & 2) == 1) {
                    oddRow = true;
                } else {
                    oddRow = false;
                }
                // True when exactly one of column and row is odd, which gives a checkerboard of
                // alternate cells.
                boolean alternate = oddColumn ^ oddRow;
                int rowZoomOffset = MercatorUtils.ZERO;
                // Odd rows shift right by half a cell and are wrapped again, producing the stagger
                // between rows.
                double cellX = MercatorUtils.wrapX(oddRow ? 0.5 * cellSize + x : x);
                float screenX = transform.toScreenX(cellX);
                // Screen y is the cell's distance below the transform's origin times its scale, so
                // a larger map y gives a smaller screen y.
                double offsetY = transform.origin.y - y;
                float screenY = (float) (transform.scale * offsetY);
                cells.add(new TileCell(cellX, y, screenX, screenY, alternate));
                y += cellSize;
                row++;
            }
            // x advances one cell and is wrapped, which lets a wrapping range continue from the
            // startX side round to the endX side.
            x = MercatorUtils.wrapX(x + cellSize);
            column++;
        }
        // Drawing starts only after the whole grid is built, in column order: every row of one
        // column before the next column.
        int size = cells.size();
        for (int index = 0; index < size; index++) {
            TileCell cell = (TileCell) cells.get(index);
            renderer.drawTile(canvas, scale, cell.screenX, cell.screenY, cell.mapX, cell.mapY, cell.alternate, style);
        }
        // Called once after the last tile, also when no cell fell inside the range.
        renderer.finishDrawing(canvas);
    }

    /**
     * Handles a stream value by kind: 11 caches an API result, 18 completes a logoff, 19 starts a
     * purchase for a product row, 28 shows or hides the forecast overlay, and any other kind
     * starts map event tracking. Anything thrown, checked or not, leaves unchanged through
     * sneakyThrow.
     */
    @Override
    public void accept(Object value) {
        try {
            byte kind = this.kind;
            ActivityAccount account = null;
            ForecastTileOverlay overlay = null;
            switch (kind) {
                case 11:
                    {
                        ApiResult result = (ApiResult) value;
                        result.getClass();
                        ((ApiResultStore) this.target).cache.put((String) this.payload, result);
                        return;
                    }
                case 18:
                    {
                        ApiResult result = (ApiResult) value;
                        result.getClass();
                        Boolean loggedOff = (Boolean) result.getData();
                        GalteviaException exception = result.getException();
                        // Logoff counts as done only when the data is exactly Boolean.TRUE; null
                        // or false data takes the error branch and shows the result's exception.
                        boolean success = kotlin.jvm.internal.Intrinsics.areEqual(loggedOff, Boolean.TRUE);
                        AccountFragment fragment = (AccountFragment) this.target;
                        if (success) {
                            fragment.requireBaseActivity().showSnackbar(R.string.account_logged_out_label, 0);
                            // The event name joins "logoff_" with the method string in payload; a
                            // payload of "email" gives "logoff_email".
                            fragment.getAnalytics().logEvent("logoff_".concat((String) this.payload));
                            fragment.getAnalytics().setUserProperty("LOGIN_METHOD", "not logged in");
                            FragmentActivity activity = fragment.requireActivity();
                            activity.getClass();
                            androidx.credentials.CredentialManager task = androidx.credentials.CredentialManager.create(activity);
                            androidx.lifecycle.Lifecycle lifecycle = fragment.getLifecycle();
                            lifecycle.getClass();
                            // The lifecycle's own coroutine scope, created on first use; in it the
                            // credential providers forget the signed-out user (Credential Manager).
                            androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycle);
                            // The clear runs asynchronously in the lifecycle's scope, so the
                            // hiding and refreshing below do not wait for it, and it is cancelled
                            // if that lifecycle is destroyed first.
                            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, continuation) -> task.clearCredentialState(new androidx.credentials.ClearCredentialStateRequest(), continuation));
                        } else {
                            fragment.requireBaseActivity().showError(exception);
                        }
                        ProgressIndicator progressIndicator = fragment.progressIndicator;
                        // progressIndicator is filled in late; reaching this while it is unset
                        // throws instead of hiding.
                        if (progressIndicator == null) {
                            ArgumentChecks.throwUninitialized("progressIndicator");
                            throw null;
                        }
                        // Runs after both outcomes, so the logoff spinner is cleared whether or
                        // not logoff worked.
                        progressIndicator.hide("PROGRESS_KEY_LOGOFF");
                        FragmentActivity currentActivity = fragment.getActivity();
                        // Only a host that is an ActivityAccount refreshes its login state; any
                        // other host is left alone.
                        if (currentActivity instanceof ActivityAccount) {
                            account = (ActivityAccount) currentActivity;
                        }
                        if (account != null) {
                            account.updateLoginState();
                        }
                        return;
                    }
                case 19:
                    {
                        ProductListItem item = (ProductListItem) value;
                        FragmentBillingChooseProduct fragment = (FragmentBillingChooseProduct) this.target;
                        item.getClass();
                        // A row already purchased is ignored: no selection, no analytics and no
                        // billing flow.
                        if (!item.isPurchased()) {
                            fragment.getBillingFlowViewModel().setSelectedProductDetails(item.getProductDetails());
                            ProductDetails product = item.getProductDetails();
                            Object source = this.payload;
                            source.getClass();
                            // Source from payload and product type are joined; source "map" with
                            // type "subs" gives "billing_click_map_subs".
                            fragment.getAnalytics().logEvent("billing_click_" + source + "_" + product.getProductType());
                            AnalyticsTracker.logEvent$default(fragment.getAnalytics(), "billing_appopenings28_click", String.valueOf(fragment.getAppOpenCountService().countOpenings(28)), product.getProductId(), null, 8);
                            FragmentActivity activity = fragment.getActivity();
                            BillingFlowViewModel viewModel = fragment.getBillingFlowViewModel();
                            // With no activity or no billing client the click ends silently. The
                            // purchase being replaced is the first known purchase, a pending one
                            // first (as the purchase page's button does).
                            BillingClient client = viewModel.billingClient;
                            if (activity != null && client != null) {
                                BillingFlowViewModel.PurchaseInfo info = (BillingFlowViewModel.PurchaseInfo) CollectionsKt.firstOrNull(viewModel.pendingPurchases.isEmpty() ? viewModel.purchaseListeners : viewModel.pendingPurchases);
                                // Play Billing's builders check the parameters: the offer is the
                                // first subscription offer without tags (an empty token fails the
                                // build).
                                BillingFlowParams.ProductDetailsParams.Builder productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product);
                                if (product.getSubscriptionOfferDetails() != null) {
                                    String offerToken = "";
                                    for (ProductDetails.SubscriptionOfferDetails offer : product.getSubscriptionOfferDetails()) {
                                        if (offer.getOfferTags().isEmpty()) {
                                            offerToken = offer.getOfferToken();
                                            break;
                                        }
                                    }
                                    productParams.setOfferToken(offerToken);
                                }
                                BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(CollectionsKt.listOf(productParams.build()));
                                // Replacement of an old purchase is asked only for subscription
                                // products and only when some purchase is known; one-time products
                                // never carry update parameters.
                                if (info != null && product.getSubscriptionOfferDetails() != null) {
                                    flowParams.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(info.getPurchaseToken()).build());
                                }
                                BillingResult launch = client.launchBillingFlow(activity, flowParams.build());
                                // A launch that does not return OK is only logged; no error
                                // reaches the fragment.
                                if (launch.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                                    Timber.w("purchase not started: %d %s", launch.getResponseCode(), launch.getDebugMessage());
                                }
                            }
                        }
                        return;
                    }
                case 28:
                    {
                        // Tuple fields are read by position: first the model data, second a
                        // refresh flag, fourth the layer selection, fifth the render style, sixth
                        // the animate flag, seventh the time in milliseconds.
                        Tuple7 tuple = (Tuple7) value;
                        tuple.getClass();
                        boolean layerEnabled = ((MapLayerSelection) tuple.getFourth()).isEnabled();
                        ForecastOverlayLoader loader = (ForecastOverlayLoader) this.target;
                        // A disabled layer only hides the overlay; the refresh step at the end is
                        // skipped as well.
                        if (!layerEnabled) {
                            loader.hide();
                        } else {
                            Object timeValue = tuple.getSeventh();
                            timeValue.getClass();
                            long timestamp = ((Number) timeValue).longValue();
                            Object dataValue = tuple.getFirst();
                            dataValue.getClass();
                            NorteVioModelData data = (NorteVioModelData) dataValue;
                            Object selectionValue = tuple.getFourth();
                            selectionValue.getClass();
                            MapLayerSelection selection = (MapLayerSelection) selectionValue;
                            // True for every render style except GRADIENT.
                            boolean notGradient = tuple.getFifth() != RenderStyle.GRADIENT;
                            MapState mapState = ((MapFragment) this.payload).mapState;
                            // mapState is filled in late; reading it unset throws before the
                            // loader is touched.
                            if (mapState == null) {
                                ArgumentChecks.throwUninitialized("mapState");
                                throw null;
                            }
                            boolean labelsVisible = (Boolean) mapState.labelsVisible.getValue();
                            Object animateValue = tuple.getSixth();
                            animateValue.getClass();
                            boolean animate = (Boolean) animateValue;
                            // The whole reconfiguration holds the loader's lock, so two emissions
                            // cannot interleave the cancelling of old subscriptions with the
                            // starting of new ones.
                            synchronized (loader) {
                                ValueSubject loading = loader.loadingSubject;
                                Boolean falseValue = Boolean.FALSE;
                                // Loading is reset to false first, so it reads false also when the
                                // parameter turns out to be unsupported.
                                loading.emit(falseValue);
                                NorteVioModelData.Parameter parameter = data.findParameter(selection.getParameterKey());
                                // Without the selected parameter in the data, or before the loader
                                // has a map, a snackbar reports an unsupported version and the
                                // current overlay is left as it is.
                                if (parameter != null && loader.map != null) {
                                    // Earlier loading is cancelled and all earlier subscriptions
                                    // dropped before new ones are added, so callbacks from the
                                    // previous configuration stop reaching the loader.
                                    loader.cancelLoading();
                                    loader.disposables.clear();
                                    // Both progress keys are hidden here; the initial one is shown
                                    // again further down once the new streams are wired.
                                    ProgressIndicator tileProgress = loader.progressIndicator;
                                    if (tileProgress != null) {
                                        tileProgress.hide("PROGRESS_KEY_TILE_LOADING");
                                    }
                                    ProgressIndicator initialProgress = loader.progressIndicator;
                                    if (initialProgress != null) {
                                        initialProgress.hide("PROGRESS_KEY_TILE_INITIAL_LOADING");
                                    }
                                    loader.visibleSubject.onNext(Boolean.TRUE);
                                    // The overlay already on screen is reused when there is one;
                                    // otherwise a new one is built from the loader's tile source
                                    // and tile size.
                                    OverlayHolder holder = (OverlayHolder) loader.overlayController.current;
                                    if (holder != null) {
                                        overlay = (ForecastTileOverlay) holder.getTileProvider();
                                    }
                                    if (overlay == null) {
                                        TileSource tileSource = loader.tileSource;
                                        int tileSize = loader.tileSize;
                                        overlay = new ForecastTileOverlay(tileSource, tileSize);
                                    }
                                    // The overlay gets the timestep matching the timestamp, not
                                    // the raw time.
                                    overlay.configure(data, data.timestepFor(timestamp), parameter, selection, notGradient, animate);
                                    CompositeDisposable visibilityBag = loader.disposables;
                                    // Pairs the loader's visibility with the overlay's ready
                                    // state; each change of either emits the latest pair on the
                                    // main thread to a kind-9 StateConsumer.
                                    Observable readyStream = Observable.combineLatest(loader.visibleSubject, overlay.readyState, kotlin.Pair::new).observeOn(AndroidSchedulers.mainThread());
                                    StateConsumer onReady = new StateConsumer(loader, (byte) 9);
                                    // Errors go to RxJava's missing-error handler, which hands
                                    // them to the global plugin error handler rather than to this
                                    // code.
                                    io.reactivex.rxjava3.functions.Consumer onError = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING;
                                    io.reactivex.rxjava3.functions.Action noOp = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;
                                    LambdaObserver readySubscriber = new LambdaObserver(onReady, onError, noOp, Functions.emptyConsumer());
                                    readyStream.subscribe(readySubscriber);
                                    visibilityBag.add(readySubscriber);
                                    ModelGrid grid = data.getGrid();
                                    int configHash;
                                    // Non-gradient styles share one fixed hash; gradients mix the
                                    // timestamp's two 32-bit halves (XOR, as Long.hashCode does)
                                    // with the selection and grid hashes, so a new time, layer or
                                    // grid gives a new value.
                                    if (notGradient) {
                                        configHash = 1231;
                                    } else {
                                        int gridHash = grid.hashCode() + 1237;
                                        configHash = (int) (timestamp ^ timestamp >>> 32) + (selection.hashCode() + gridHash);
                                    }
                                    // True only for a gradient style when an overlay was already
                                    // shown and its hash differs from the last one; the first
                                    // display never counts as a change.
                                    boolean configChanged = (OverlayHolder) loader.overlayController.current != null && configHash != loader.lastConfigHash && !notGradient;
                                    // Stored on every emission, non-gradient ones included, so a
                                    // later gradient compares against the fixed non-gradient
                                    // value.
                                    loader.lastConfigHash = configHash;
                                    CompositeDisposable updateBag = loader.disposables;
                                    // Tile updates are throttled to one per 50 ms, keeping the
                                    // latest, and handled on the main thread by a kind-13
                                    // UpdateConsumer.
                                    Observable updates = overlay.tileUpdates.throttleLatest(50L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
                                    UpdateConsumer onUpdate = new UpdateConsumer(loader, (byte) 13);
                                    LambdaObserver updateSubscriber = new LambdaObserver(onUpdate, onError, noOp, Functions.emptyConsumer());
                                    updates.subscribe(updateSubscriber);
                                    updateBag.add(updateSubscriber);
                                    ProgressIndicator initialLoading = loader.progressIndicator;
                                    if (initialLoading != null) {
                                        initialLoading.show(800L, "PROGRESS_KEY_TILE_INITIAL_LOADING");
                                    }
                                    CompositeDisposable loadBag = loader.disposables;
                                    // Load events are taken on the main thread with repeats
                                    // dropped; each is switched to the stream from a kind-11
                                    // BoundFunction, dropping the older inner stream when a new
                                    // event comes, and empty results are filtered out.
                                    Observable loadEvents = overlay.loadEvents.observeOn(AndroidSchedulers.mainThread());
                                    Function identity = Functions.identity();
                                    Observable distinct = loadEvents.distinctUntilChanged(identity);
                                    Observable switched = distinct.switchMap(new BoundFunction(loader, (byte) 11));
                                    Observable filtered = switched.filter(StreamFilters.NOT_EMPTY);
                                    OverlayResultHandler handler = new OverlayResultHandler(loader, configChanged, animate, labelsVisible, timestamp, selection, notGradient);
                                    ConsumerSingleObserver observer = new ConsumerSingleObserver(handler, onError);
                                    try {
                                        // Only the first surviving item, or false if the stream
                                        // completes without one, reaches OverlayResultHandler
                                        // together with the settings captured above.
                                        filtered.first(falseValue).subscribe(observer);
                                    } catch (NullPointerException exception) {
                                        throw exception;
                                    } catch (Throwable exception) {
                                        Exceptions.throwIfFatal(exception);
                                        Throwable wrapped = new NullPointerException("subscribeActual failed");
                                        wrapped.initCause(exception);
                                        throw wrapped;
                                    }
                                    // Added to the bag after subscribing, so the clear on the next
                                    // emission disposes it too.
                                    loadBag.add(observer);
                                    // The overlay goes on the map last, after all its streams are
                                    // wired.
                                    loader.overlayController.show(overlay, loader.map);
                                } else {
                                    loader.host.showSnackbar(R.string.maps_unsupported_version_error_label, 0);
                                }
                            }
                            // Runs outside the lock; when the second field is true, refreshSubject
                            // receives the timestamps from timestampsAround with 3 as its first
                            // argument and the current time.
                            if ((Boolean) tuple.getSecond()) {
                                io.reactivex.rxjava3.subjects.PublishSubject refreshSubject = ((MapFragment) this.payload).refreshSubject;
                                NorteVioModelData firstData = (NorteVioModelData) tuple.getFirst();
                                Object time = tuple.getSeventh();
                                time.getClass();
                                refreshSubject.onNext(firstData.timestampsAround(3, ((Number) time).longValue()));
                            }
                        }
                        return;
                    }
                default:
                    {
                        String tag = (String) value;
                        MapEventTracker eventTracker = (MapEventTracker) this.target;
                        // Tracking starts only while the tracker's enabled state holds true.
                        if ((Boolean) ((StateHolder) eventTracker.enabledState).value) {
                            MapState mapState = (MapState) this.payload;
                            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                            // A new scope on the IO dispatcher is made for each call and tied to
                            // no lifecycle, so the kind-2 ScopeBlock keeps running if the screen
                            // goes away.
                            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScopeBlock(mapState, eventTracker, null, (byte) 2));
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself throws, so the returned value is never reached; the throw keyword
            // only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps a stream value by kind: 5 fills spots into a list of entries, 15 turns an outcome into
     * a profile request, any other kind loads track log rows.
     */
    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 5:
                {
                    ApiResult result = (ApiResult) value;
                    ApiResult response = (ApiResult) this.payload;
                    List spotResults = (List) this.target;
                    result.getClass();
                    Map spots = (Map) result.getData();
                    // Entries whose spotId is a key of the map get that Spot; entries with no
                    // match, or all of them when the data is null, keep their current spot.
                    if (spots != null) {
                        for (SpotEntry entry : (List<SpotEntry>) spotResults) {
                            Spot spot = (Spot) spots.get(entry.spotId);
                            if (spot != null) {
                                entry.spot = spot;
                            }
                        }
                    }
                    // The list in target is changed in place and returned; time data and error
                    // come from the response in payload, not from the spot lookup.
                    return new ApiResult<>(response.getApiTimeData(), spotResults, response.getError());
                }
            case 15:
                {
                    Object outcomeValue = value;
                    ProfileRepository repository = (ProfileRepository) this.target;
                    io.reactivex.rxjava3.core.Single result;
                    // A Kotlin Result failure becomes a Single that succeeds with an error
                    // ApiResult holding a generic unexpected-error exception, so the stream goes
                    // on instead of erroring; any other value is taken as the request string.
                    if (!(outcomeValue instanceof kotlin.Result.Failure)) {
                        String requestValue = (String) outcomeValue;
                        io.reactivex.rxjava3.core.Single request = repository.api.fetch(((UserState) this.payload).getUserId(), requestValue);
                        result = request.map(repository::toResult);
                    } else {
                        ApiResult.Companion factory = ApiResult.Companion;
                        GalteviaUnexpectedErrorException exception = new GalteviaUnexpectedErrorException(null, null);
                        factory.getClass();
                        result = io.reactivex.rxjava3.core.Single.just(factory.error(exception));
                    }
                    return result;
                }
            default:
                {
                    Long initialTimeMillis = (Long) value;
                    initialTimeMillis.getClass();
                    // five minutes before the given time
                    long timeMillis = initialTimeMillis - 300000L;
                    TrackLogRepository repository = (TrackLogRepository) this.target;
                    CoreHelper helper = repository.helper;
                    TrackLogDao trackLogDao = repository.trackLogDao;
                    String logFilepath = (String) this.payload;
                    DateSpec date = DateSpecs.DEFAULT;
                    date.getClass();
                    // The DAO gets the log path from payload, the shifted time (an input of
                    // 1,000,000 gives 700,000) and the default date spec; the helper wraps what it
                    // returns.
                    return helper.wrap(trackLogDao.findSince(logFilepath, timeMillis, date));
                }
        }
    }

    @Override
    public void release() {}

    /**
     * Rounds the lower thumb value to whole days with roundToInt, so 2.5 becomes 3 and 2.4 becomes
     * 2. Only changes made by the user are written back to the bar in target, snapping it to that
     * whole value; the options are updated either way.
     */
    @Override
    public void onRangeChanged(RangeSeekBar bar, float min, float max, boolean fromUser) {
        int i = kotlin.math.MathKt.roundToInt(min);
        if (fromUser) {
            ((RangeSeekBar) target).setProgress(i);
        }
        FragmentWindalertConfig fragment = (FragmentWindalertConfig) this.payload;
        AlertConfigOptions options = fragment.alertConfigOptions;
        // alertConfigOptions is filled in late; an unset value throws before anything is stored.
        if (options == null) {
            ArgumentChecks.throwUninitialized("alertConfigOptions");
            throw null;
        }
        options.setNotifyDaysAhead(i);
        // The label is refreshed after the option changes, so it reads the new day count.
        fragment.updateNotifyDaysLabel();
    }

    @Override
    public void cancel() {}

    /**
     * Accepts every request.
     */
    @Override
    public boolean handles(ActionRequest request) {
        return true;
    }

    /**
     * Every viewport is drawn; only the two corners are null-checked.
     */
    @Override
    public boolean shouldDraw(int width, int height, TileStyle style, MercatorPoint topLeft, MercatorPoint bottomRight) {
        topLeft.getClass();
        bottomRight.getClass();
        return true;
    }

    /**
     * Reads the string stored under the key in payload and decodes it polymorphically with the
     * store's Json. The emitted Optional holds null when the key has no value or decoding raises a
     * SerializationException, which is only logged with the key.
     */
    @Override
    public void subscribe(io.reactivex.rxjava3.core.SingleEmitter emitter) {
        CacheStore store = (CacheStore) this.target;
        String key = (String) this.payload;
        String json = store.getString(key);
        Object decoded = null;
        if (json != null) {
            try {
                kotlinx.serialization.json.Json codec = store.getJson();
                kotlinx.serialization.modules.SerializersModule module = codec.getSerializersModule();
                decoded = codec.decodeFromString(new kotlinx.serialization.PolymorphicSerializer<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Object.class)), json);
            } catch (kotlinx.serialization.SerializationException exception) {
                Timber.e(exception, "failed to deserialize key %s ", key);
            }
        }
        emitter.onSuccess(new Optional<>(decoded));
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar bar) {}

    /**
     * Provider by kind: 3 builds a KeyValueCache over the store obtained from the provider in
     * payload; any other kind builds an HTTP cache from the provider's context. The dependency is
     * fetched on each call and each call returns a new object.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 3:
                {
                    StoreModule module = (StoreModule) this.target;
                    KeyValueStore store = (KeyValueStore) ((InstanceProvider) this.payload).get();
                    module.getClass();
                    store.getClass();
                    return new KeyValueCache(store);
                }
            default:
                {
                    NetworkModule module = (NetworkModule) this.target;
                    Context context = (Context) ((InstanceProvider) this.payload).get();
                    module.getClass();
                    context.getClass();
                    // Cache files live in a "cache" folder inside the context's cache directory.
                    File file = new File(context.getCacheDir(), "cache");
                    // 20 MiB
                    return new Cache(file, 20971520L);
                }
        }
    }

    @Override
    public void onValue(Object value) {}

    /**
     * Opens a connection through the driver in target while holding the lock built for that file;
     * the manager in payload decides whether the connection is configured first or only given
     * open-time settings. The thread lock is released on every path. If the file lock throws, the
     * failure becomes an IllegalStateException naming the file; a failure after that is rethrown
     * as it is, once the lock's channel is closed.
     */
    @Override
    public DbConnection open(String fileName) {
        try {
            fileName.getClass();
            ConnectionManager manager = (ConnectionManager) this.payload;
            // ":memory:" keeps its name; any other name becomes an absolute path from the
            // context's database directory.
            if (!fileName.equals(":memory:")) {
                fileName = ((DatabaseConfig) manager.configuration).context.getDatabasePath(fileName).getAbsolutePath();
                fileName.getClass();
            }
            // Stays 1 unless the file lock throws; it picks which error is raised at the end.
            int lockAcquired = 1;
            // The second argument is true only for a file database on a manager that is neither
            // configured nor initializing.
            DatabaseLock lock = new DatabaseLock(fileName, !manager.isConfigured && !manager.isInitializing && !fileName.equals(":memory:"));
            ReentrantLock threadLock = lock.threadLock;
            // Taken before the file lock, and released on the success path and in the finally
            // below.
            threadLock.lock();
            FileLock fileLock = lock.fileLock;
            Throwable error;
            lockFailure: {
                if (fileLock != null) {
                    try {
                        fileLock.lock();
                    } catch (Throwable exception) {
                        error = exception;
                        lockAcquired = 0;
                        break lockFailure;
                    }
                }
                openFailure: {
                    DbConnection connection;
                    try {
                        // Opening while configureConnection is still running means the database
                        // was used from inside its own setup, which throws here.
                        if (manager.isInitializing) {
                            throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                        }
                        connection = ((ConnectionOpener) this.target).open(fileName);
                        if (!manager.isConfigured) {
                            try {
                                // The flag is cleared in finally, so a failing configuration does
                                // not leave the manager marked as initializing.
                                manager.isInitializing = true;
                                manager.configureConnection(connection);
                            } finally {
                                manager.isInitializing = false;
                            }
                        } else {
                            // An already configured manager only applies per-connection settings:
                            // synchronous NORMAL under write-ahead logging, FULL otherwise, then
                            // the defaults and the open callback.
                            if (((DatabaseConfig) manager.configuration).journalMode == JournalMode.WRITE_AHEAD_LOGGING) {
                                connection.execSQL("PRAGMA synchronous = NORMAL");
                            } else {
                                connection.execSQL("PRAGMA synchronous = FULL");
                            }
                            ConnectionManager.applyDefaults(connection);
                            ((OpenCallback) manager.openDelegate).onOpen(connection);
                        }
                    } catch (Throwable exception) {
                        // On failure the lock's channel is closed and cleared before the first
                        // error is rethrown; that error, or one from closing, ends up in error.
                        try {
                            if (fileLock != null) {
                                AbstractInterruptibleChannel channel = (FileChannel) fileLock.channel;
                                if (channel != null) {
                                    try {
                                        channel.close();
                                    } finally {
                                        fileLock.channel = null;
                                    }
                                }
                            }
                            throw exception;
                        } catch (Throwable closeError) {
                            error = closeError;
                            break openFailure;
                        }
                    }
                    // On success the channel is closed as well, with the field cleared even if
                    // close throws.
                    if (fileLock != null) {
                        try {
                            AbstractInterruptibleChannel channel = (FileChannel) fileLock.channel;
                            if (channel != null) {
                                try {
                                    channel.close();
                                } finally {
                                    fileLock.channel = null;
                                }
                            }
                        } catch (Throwable exception) {
                            error = exception;
                            break openFailure;
                        }
                    }
                    // Success path: the thread lock is released before the connection is returned.
                    threadLock.unlock();
                    return connection;
                }
            }
            try {
                if (lockAcquired != 0) {
                    throw error;
                }
                throw new IllegalStateException("Unable to open database '" + fileName
                        + "'. Was a proper path / name used in Room's database builder?", error);
            } finally {
                threadLock.unlock();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Forwards to the handler in target when there is one. With no handler, or when it returns
     * null or IGNORED, the event is appended to the pending list in payload and SCHEDULED is
     * reported, so this method never returns IGNORED.
     */
    @Override
    public ScheduleResult schedule(EventKey key, Object event) {
        EventScheduler handler = (EventScheduler) this.target;
        if (handler == null) {
            handler = null;
        }
        ScheduleResult ignored = ScheduleResult.IGNORED;
        ScheduleResult result;
        if (handler == null || (result = handler.schedule(key, event)) == null) {
            result = ignored;
        }
        if (result == ignored) {
            PendingEvents pending = (PendingEvents) this.payload;
            // plus builds a new list with the event at the end, so a reader still holding the old
            // list sees it unchanged.
            pending.events = CollectionsKt.plus(pending.events, new PendingEvent(key, event));
            return ScheduleResult.SCHEDULED;
        }
        return result;
    }

    @Override
    public boolean needsRedraw() {
        return false;
    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar bar) {}

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onViewportChanged(MercatorPoint topLeft, MercatorPoint bottomRight) {}

    /**
     * Wraps a key listener for emoji handling; null, a NumberKeyListener or an already wrapped
     * listener comes back as it is, so wrapping twice adds nothing.
     */
    public KeyListener wrapKeyListener(KeyListener listener) {
        if (!(listener instanceof NumberKeyListener)) {
            if (listener instanceof EmojiKeyListenerWrapper) {
                return listener;
            }
            if (listener == null) {
                return null;
            }
            if (listener instanceof NumberKeyListener) {
                return listener;
            }
            return new EmojiKeyListenerWrapper(listener);
        }
        return listener;
    }

    /**
     * Reads style attributes by kind: 1 reads the seek bar's two drawables and tiles them; any
     * other kind reads the emoji flag for the EditText in target. Both typed arrays are recycled
     * after reading, the second in finally so it is also recycled when reading throws.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        byte kind = this.kind;
        boolean defaultEnabled = true;
        switch (kind) {
            case 1:
                {
                    AbsSeekBar seekBar = (AbsSeekBar) this.target;
                    androidx.appcompat.widget.TintTypedArray styled = androidx.appcompat.widget.TintTypedArray.obtainStyledAttributes(seekBar.getContext(), attrs, PROGRESS_ATTRS, defStyleAttr, 0);
                    Drawable indeterminate = styled.getDrawable(0);
                    if (indeterminate != null) {
                        // An animated indeterminate drawable is rebuilt frame by frame: each frame
                        // is tiled with clipping and set to level 10000, the top of a drawable's
                        // level range, so a clip drawable shows in full; one-shot and frame
                        // durations are copied.
                        if (indeterminate instanceof AnimationDrawable) {
                            AnimationDrawable source = (AnimationDrawable) indeterminate;
                            int numberOfFrames = source.getNumberOfFrames();
                            AnimationDrawable tiled = new AnimationDrawable();
                            tiled.setOneShot(source.isOneShot());
                            for (int frame = 0; frame < numberOfFrames; frame++) {
                                Drawable frameDrawable = tileify(source.getFrame(frame), true);
                                frameDrawable.setLevel(10000);
                                tiled.addFrame(frameDrawable, source.getDuration(frame));
                            }
                            tiled.setLevel(10000);
                            indeterminate = tiled;
                        }
                        // Drawables that are not animated are set unchanged.
                        seekBar.setIndeterminateDrawable(indeterminate);
                    }
                    Drawable progress = styled.getDrawable(1);
                    if (progress != null) {
                        // The progress drawable itself is not clipped; tileify clips its progress
                        // and secondary progress layers.
                        seekBar.setProgressDrawable(tileify(progress, false));
                    }
                    styled.recycle();
                    return;
                }
            default:
                {
                    TypedArray typedArray = ((EditText) this.target).getContext().obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.AppCompatTextView, defStyleAttr, 0);
                    boolean enabled;
                    try {
                        // A missing attribute means enabled; a present one is read with true as
                        // fallback.
                        enabled = typedArray.hasValue(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled) ? typedArray.getBoolean(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled, true) : defaultEnabled;
                    } finally {
                        typedArray.recycle();
                    }
                    setEmojiEnabled(enabled);
                    return;
                }
        }
    }

    /**
     * From API 29 on, builds an autofill id for a virtual child from the session in target and the
     * view in payload; earlier versions get null. A null holder from getAutofillId throws
     * NullPointerException.
     */
    public AutofillId newAutofillId(long virtualId) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession session = (ContentCaptureSession) this.target;
            ObjectHolder autofillHolder = ViewAutofill.getAutofillId((View) payload);
            Objects.requireNonNull(autofillHolder);
            return ContentCaptureHelper.newAutofillId(session, (AutofillId) autofillHolder.value, virtualId);
        }
        return null;
    }

    /**
     * A non-null connection is wrapped in an EmojiInputConnection tied to the EditText held in
     * payload, unless it already is one; a null connection gives null.
     */
    public EmojiInputConnection onCreateInputConnection(InputConnection connection, EditorInfo info) {
        ObjectHolder holder = (ObjectHolder) this.payload;
        InputConnection wrapped;
        if (connection == null) {
            wrapped = null;
        } else {
            EditorParts parts = (EditorParts) holder.value;
            wrapped = !(connection instanceof EmojiInputConnection) ? new EmojiInputConnection(info, connection, (EditText) parts.editText) : connection;
        }
        return (EmojiInputConnection) wrapped;
    }

    /**
     * Does nothing when the state is unchanged. On any change an init callback the watcher holds
     * is removed from the manager's list under its write lock, so it no longer fires; enabling
     * then applies the manager's current load state to the edit text at once.
     */
    public void setEmojiEnabled(boolean enabled) {
        EmojiTextWatcher watcher = (EmojiTextWatcher) ((EditorParts) ((ObjectHolder) this.payload).value).textWatcher;
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                EmojiManager manager = EmojiManager.get();
                InitCallback callback = watcher.initCallback;
                manager.getClass();
                Objects.requireNonNull(callback, "initCallback cannot be null");
                ReentrantReadWriteLock lock = manager.lock;
                ((ReadWriteLock) lock).writeLock().lock();
                try {
                    manager.callbacks.remove(callback);
                } finally {
                    ((ReadWriteLock) lock).writeLock().unlock();
                }
            }
            watcher.enabled = enabled;
            if (enabled) {
                EmojiTextWatcher.applyState(watcher.editText, EmojiManager.get().getLoadState());
            }
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 7:
                // The end reason is read from payload and the end state from target.
                return "AnimationResult(endReason=" + (AnimationEndReason) payload + ", endState=" + (AnimationEndState) target + ")";
            default:
                return super.toString();
        }
    }

    /**
     * The given padding is stored in target (the card's shadow bounds) and added side by side to the
     * card's own content padding before it is applied; left 4 with a content padding left of 8 gives 12.
     */
    public void setShadowPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) this.payload;
        Rect shadow = (Rect) this.target;
        // CardView's own setPadding does nothing: the sum is applied as the card's content padding, on
        // top of which the card adds its own shadow padding (none without compat padding). The content
        // padding getters then read the sum, so the shadow applied before is taken off first.
        cardView.setContentPadding(cardView.getContentPaddingLeft() - shadow.left + left, cardView.getContentPaddingTop() - shadow.top + top,
                cardView.getContentPaddingRight() - shadow.right + right, cardView.getContentPaddingBottom() - shadow.bottom + bottom);
        // Kept so the next call can subtract it; without this the padding would grow on every
        // call.
        shadow.set(left, top, right, bottom);
    }

    /**
     * Rebuilds a progress drawable so bitmaps repeat across. A LayerDrawable is copied layer by
     * layer, clipping only the progress and secondary progress layers, and keeps each layer's id,
     * gravity, size and insets. A bitmap becomes a shape with 5-pixel rounded corners whose shader
     * repeats across and clamps down, inside a ClipDrawable when clip is set. Anything else is
     * returned unchanged.
     */
    public Drawable tileify(Drawable drawable, boolean clip) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable source = (LayerDrawable) drawable;
            int numberOfLayers = source.getNumberOfLayers();
            Drawable[] layers = new Drawable[numberOfLayers];
            int layer = 0;
            for (int index = 0; index < numberOfLayers; index++) {
                int id = source.getId(index);
                layers[index] = tileify(source.getDrawable(index),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            LayerDrawable tiled = new LayerDrawable(layers);
            // A new LayerDrawable has no ids or layout of its own, so each is copied; without the
            // ids the progress layers could not be found by id.
            for (; layer < numberOfLayers; layer++) {
                tiled.setId(layer, source.getId(layer));
                tiled.setLayerGravity(layer, source.getLayerGravity(layer));
                tiled.setLayerWidth(layer, source.getLayerWidth(layer));
                tiled.setLayerHeight(layer, source.getLayerHeight(layer));
                tiled.setLayerInsetLeft(layer, source.getLayerInsetLeft(layer));
                tiled.setLayerInsetRight(layer, source.getLayerInsetRight(layer));
                tiled.setLayerInsetTop(layer, source.getLayerInsetTop(layer));
                tiled.setLayerInsetBottom(layer, source.getLayerInsetBottom(layer));
                tiled.setLayerInsetStart(layer, source.getLayerInsetStart(layer));
                tiled.setLayerInsetEnd(layer, source.getLayerInsetEnd(layer));
            }
            return tiled;
        }
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // Only the first bitmap seen is kept in payload; later bitmaps do not replace it.
            if ((Bitmap) payload == null) {
                payload = bitmap;
            }
            float[] radii = {5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
            RoundRectShape shape = new RoundRectShape(radii, null, null);
            ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
            Shader.TileMode repeat = Shader.TileMode.REPEAT;
            Shader.TileMode clamp = Shader.TileMode.CLAMP;
            BitmapShader shader = new BitmapShader(bitmap, repeat, clamp);
            shapeDrawable.getPaint().setShader(shader);
            // The original color filter carries over, so tinting survives the rebuild.
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            if (clip) {
                // The clip wrapper lets the drawable's level decide how much of the bar is shown.
                return new ClipDrawable(shapeDrawable, 3, 1);
            }
            return shapeDrawable;
        }
        return drawable;
    }

    /**
     * Requests banner query info for the callback. The generator is created on first use under the
     * class lock and shared; if it cannot be created the callback gets a failure and nothing else
     * happens. Without request data in payload a default request stamped with the current time is
     * built; otherwise the data's timestamp is set to now before mapping.
     */
    public void generateQueryInfo(QueryInfoCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = (Context) this.target;
        QueryInfoGenerator generator;
        synchronized (TaskDispatcher2.class) {
            generator = TaskDispatcher2.instance;
            if (generator == null) {
                AdFactory factory = AdClientRegistry.instance.factory;
                AdapterCreator creator = new AdapterCreator();
                factory.getClass();
                generator = (QueryInfoGenerator) new GeneratorLoader(factory, context, creator).load(context, false);
                TaskDispatcher2.instance = generator;
            }
        }
        if (generator == null) {
            callback.onFailure("Internal Error, query info generator is null.");
            return;
        }
        ContextWrapperHandle wrapper = new ContextWrapperHandle(context);
        AdRequestData requestData = (AdRequestData) this.payload;
        AdRequestParcel request;
        if (requestData == null) {
            Bundle bundle = new Bundle();
            ArrayList arrayList = new ArrayList<>();
            Bundle bundle2 = new Bundle();
            Bundle bundle3 = new Bundle();
            ArrayList arrayList3 = new ArrayList<>();
            ArrayList arrayList4 = new ArrayList<>();
            request = new AdRequestParcel(8, -1L, bundle, -1, arrayList, false, -1, false, null, null, null, null, bundle2, bundle3, arrayList3,
                    null, null, false, null, -1, null, arrayList4, 60000, null, 0, currentTimeMillis, 0L, -1);
        } else {
            // The caller's data object is changed in place, so it keeps this timestamp after the
            // call.
            requestData.timestamp = currentTimeMillis;
            request = AdRequestMapper.toParcel(context, requestData);
        }
        QueryInfoRequest bannerParams = new QueryInfoRequest(null, "BANNER", null, request);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            generator.requestQueryInfo(wrapper, bannerParams, new QueryInfoResultCallback(this, callback));
            return;
        } catch (RemoteException exception) {
            // A RemoteException from the request reaches the callback as a plain failure message.
            callback.onFailure("Internal Error.");
            return;
        }
    }

    /**
     * Checks every entry and parses each one of type 1 into payload, so the last such entry wins;
     * a parse failure sets payload to null, and with no type-1 entry payload keeps its earlier
     * value.
     */
    public void loadEntries(ArrayList entries) {
        for (int index = 0; index < entries.size(); index++) {
            if (((AdElement) entries.get(index)).type == 1) {
                AdElement element = (AdElement) entries.get(index);
                AdElementParser parsed = null;
                try {
                    if (false) {
                        throw (AdParseException) null;
                    }
                    parsed = new AdElementParser(element);
                } catch (AdParseException exception) {
                    // an unparsable element leaves the result empty
                }
                payload = parsed;
            }
        }
    }

    public TaskDispatcher2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public TaskDispatcher2(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 2 with a 500-byte direct buffer in target, allocated outside the Java heap.
     */
    public TaskDispatcher2() {
        kind = 2;
        target = ByteBuffer.allocateDirect(500);
    }

    public TaskDispatcher2(byte kind) {
        this.kind = kind;
    }

    /**
     * Kind 21: the button goes into target and the file lock into payload.
     */
    public TaskDispatcher2(ScrollView view, Button button, FileLock fileLock) {
        kind = 21;
        this.target = button;
        this.payload = fileLock;
    }

    /**
     * Kind 8: the EditText in target and a holder built from it in payload, which the emoji
     * methods read.
     */
    public TaskDispatcher2(EditText editText) {
        kind = 8;
        this.target = editText;
        payload = new ObjectHolder(editText);
    }

    /**
     * Kind 9, used by open: the driver is null-checked and kept in target, the manager in payload.
     */
    public TaskDispatcher2(ConnectionManager manager, ConnectionOpener driver) {
        kind = 9;
        driver.getClass();
        this.payload = manager;
        this.target = driver;
    }

    /**
     * Kind 12, used by setShadowPadding: target starts as an empty Rect, so the first call
     * subtracts nothing.
     */
    public TaskDispatcher2(CardView cardView) {
        kind = 12;
        this.target = new Rect();
        this.payload = cardView;
    }

    /**
     * Hands payload to the creator in target and returns what it builds.
     */
    @Override
    public TaskResult apply() {
        return ((ResultCreator) target).create(payload);
    }

    /**
     * The generic cast is erased at run time, so any throwable, checked or not, is thrown as it is
     * without a throws clause or wrapping.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

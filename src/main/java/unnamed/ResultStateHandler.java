/*
 * Routes one Kotlin single-argument callback to one of nine behaviours picked by a branch byte
 * fixed at construction. Four captured values are stored as Object and cast per branch, so their
 * meaning depends entirely on that byte. Branches 2 and 3 react to state-change keys of a report
 * fragment and a webcams fragment by updating progress, empty/error views, analytics and list or
 * chart content. Other branches handle navigation, scroll consumption with cancellation, per-frame
 * stepping of an infinite transition, launching a sign-in flow, drag smoothing, and registering an
 * entry that is later removed through a returned disposer.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.LruCache;
import android.view.View;
import android.widget.TextView;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.HiddenActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.galtevia.api.exception.GalteviaException;
import com.galtevia.api.exception.GalteviaNoDataException;
import com.galtevia.data.ApiResult;
import com.galtevia.data.CurrentConditions;
import com.galtevia.data.ImageData;
import com.galtevia.data.PastReportsData;
import com.galtevia.data.Spot;
import com.galtevia.data.WebcamInfo;
import com.galtevia.spot.view.windchart.ReportChartView;
import com.galtevia.service.SessionState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.FloatRef;

import app.base.GalteviaBaseActivity;
import com.galtevia.service.AppFeature;
import com.squareup.picasso.Picasso;
import kotlin.collections.CollectionsKt;

public final class ResultStateHandler implements Function1 {
    /**
     * Selects the switch case in invoke: 0 to 7 have their own cases, and every other value falls
     * to the default navigation case.
     */
    public final byte branch;
    /**
     * The four values are plain Object; invoke casts them per branch, so the constructor call must
     * supply objects matching that branch's casts or invoke throws ClassCastException.
     */
    public final Object valueE;
    public final Object valueB;
    public final Object valueC;
    public final Object valueD;

    /**
     * Builds a branch-5 handler; note that the first parameter is stored in valueE, not valueB,
     * matching the casts in case 5.
     */
    public ResultStateHandler(final MutableValueHolder valueE, final InfiniteTransitionState valueB, final FloatRef valueC, final CoroutineScopeHolder valueD) {
        this.branch = 5;
        this.valueE = valueE;
        this.valueB = valueB;
        this.valueC = valueC;
        this.valueD = valueD;
    }

    /**
     * General constructor: the branch byte comes last and decides how each captured value is read
     * later.
     */
    public ResultStateHandler(final Object valueB, final Object valueC, final Object valueD, final Object valueE, final byte branch) {
        this.branch = branch;
        this.valueB = valueB;
        this.valueC = valueC;
        this.valueD = valueD;
        this.valueE = valueE;
    }

    /**
     * Builds a branch-0 handler, where valueD is the element added to the set held in valueB when
     * invoked.
     */
    public ResultStateHandler(final Set valueB, final Object valueD, final Set valueC, final MutableValueHolder valueE) {
        this.branch = 0;
        this.valueB = valueB;
        this.valueD = valueD;
        this.valueC = valueC;
        this.valueE = valueE;
    }

    @Override
    public final Object invoke(final Object argument) {
        final byte branch = this.branch;
        // Shared empty list: passed as the last navigate argument in the default branch and used
        // as the starting and fallback list when webcam items are grouped.
        final List emptyList = Collections.emptyList();
        // Counter used only by the zero-scale loop of branch 5.
        int i = 0;
        final kotlin.Unit unitResult = kotlin.Unit.INSTANCE;
        final Object valueE = this.valueE;
        final Object valueD = this.valueD;
        final Object valueC = this.valueC;
        final Object valueB = this.valueB;
        switch (branch) {
            // Navigation branch: casts the four values, marks the shared flag and navigates to the
            // destination with the bundle and the argument entry.
            default: {
                final BooleanRef handled = (BooleanRef)valueB;
                final RouteNavigator navigator = (RouteNavigator)valueC;
                final RouteDestination destination = (RouteDestination)valueD;
                final Bundle bundle = (Bundle)valueE;
                final RouteEntry entry = (RouteEntry)argument;
                // getClass() here only throws NullPointerException when the argument is null,
                // before any state is touched.
                entry.getClass();
                // Sets the shared BooleanRef before delegating, so the code holding the same ref
                // can tell afterwards that this callback ran.
                handled.element = true;
                navigator.navigate(destination, bundle, entry, emptyList);
                return unitResult;
            }
            // Scroll-consumption branch: feeds each new increment of an animated value to a
            // consumer and stops the animation when the consumer cannot take it all or the stop
            // condition holds.
            case 7: {
                final FloatRef consumedTotal = (FloatRef)valueB;
                final ScrollConsumer consumer = (ScrollConsumer)valueC;
                final ScrollTarget target = (ScrollTarget)valueD;
                final StopCondition stopCondition = (StopCondition)valueE;
                final ChangeEvent event = (ChangeEvent)argument;
                final MutableValueHolder value = event.value;
                final Callback onCancel = event.onCancel;
                final MutableValueHolder running = event.running;
                // The increment since the last step, e.g. value 30 with 20 already consumed gives
                // delta 10.
                final float delta = ((Number)value.getValue()).floatValue() - consumedTotal.element;
                if (!FloatChecks.isNegligible(delta)) {
                    // If the consumer took less than offered and the gap is not negligible, e.g.
                    // consumes 4 of 10 leaving 6, the run is marked stopped and cancelled, and the
                    // total is left unchanged.
                    if (!FloatChecks.isNegligible(delta - consumer.consume(target, delta))) {
                        running.setValue(Boolean.FALSE);
                        onCancel.invoke();
                        return unitResult;
                    }
                    // The total grows only when the consumer accepted the delta, so the next step
                    // measures from what was really consumed.
                    consumedTotal.element += delta;
                }
                // Checked even when delta was negligible, so a total that already meets the
                // condition still ends the run.
                if ((Boolean)stopCondition.invoke(consumedTotal.element)) {
                    running.setValue(Boolean.FALSE);
                    onCancel.invoke();
                }
                return unitResult;
            }
            // Stores a new holder built from the config, session and child node on the host and
            // returns a disposer tied to that host.
            case 6: {
                final EffectHost host = (EffectHost)valueB;
                final HostConfig config = (HostConfig)valueC;
                final SessionState session = (SessionState)valueD;
                final ChildNode node = (ChildNode)valueE;
                final EffectScope scope = (EffectScope)argument;
                host.holder = new EffectHostHolder(config, session, node);
                // The returned disposer is bound to the same host object, so disposing it acts on
                // the holder set on the line above.
                return new HostDisposer(host, (byte) 1);
            }
            // Per-frame step of an infinite transition: converts the frame time into play time
            // scaled by the motion scale and updates every entry's value and finished state.
            case 5: {
                final ReadableState holder = (MutableValueHolder)valueE;
                final InfiniteTransitionState animationState = (InfiniteTransitionState)valueB;
                final FloatRef scale = (FloatRef)valueC;
                final CoroutineScopeHolder scope = (CoroutineScopeHolder)valueD;
                final long longValue = (Long)argument;
                final ReadableState readableState = (ReadableState)holder.getValue();
                // Prefers the time held by the optional readable state; if none, the frame time
                // passed in is used.
                final long frameTime = (readableState != null) ? ((Number)readableState.getValue()).longValue() : longValue;
                final EntryList items = animationState.items;
                // Restarts the timeline on the first frame (start time still Long.MIN_VALUE) or
                // when the motion scale from the coroutine context differs from the last one seen.
                if (animationState.startTime == Long.MIN_VALUE || scale.element != ArgumentChecks.motionScale(scope.getCoroutineContext())) {
                    // The restart base is the argument time, not the possibly overridden
                    // frameTime.
                    animationState.startTime = longValue;
                    final Object[] content = items.content;
                    for (int size = items.size, j = 0; j < size; ++j) {
                        ((TransitionEntry)content[j]).needsRestart = true;
                    }
                    // Remembers the scale so the next frame only restarts if it changes again.
                    scale.element = ArgumentChecks.motionScale(scope.getCoroutineContext());
                }
                final float value = scale.element;
                // A zero scale would divide by zero below, so every entry jumps straight to its
                // target value and is flagged to restart once animation resumes.
                if (value == 0.0f) {
                    final Object[] content = items.content;
                    for (final int size = items.size; i < size; ++i) {
                        final TransitionEntry entry = (TransitionEntry)content[i];
                        entry.valueState.setValue(entry.animation.targetValue);
                        entry.needsRestart = true;
                    }
                }
                else {
                    // Elapsed time divided by the scale, truncated to long, e.g. start 1000, frame
                    // 3000 and scale 2.0 give play time 1000.
                    final long playTime = (long)((frameTime - animationState.startTime) / value);
                    final Object[] content = items.content;
                    final int size = items.size;
                    boolean allFinished = true;
                    for (int j = 0; j < size; ++j) {
                        final TransitionEntry entry = (TransitionEntry)content[j];
                        boolean finished = entry.finished;
                        // Entries already finished are skipped and keep their last value; only
                        // unfinished ones advance.
                        if (!finished) {
                            // Clears the owner's completed flag because at least this entry is
                            // still running.
                            entry.owner.completedState.setValue(Boolean.FALSE);
                            // A flagged entry takes the current play time as its own zero, so it
                            // starts from the beginning of its animation.
                            if (entry.needsRestart) {
                                entry.needsRestart = false;
                                entry.startOffset = playTime;
                            }
                            // Time within this entry's animation, e.g. play time 1000 and start
                            // offset 400 give 600.
                            final long elapsed = playTime - entry.startOffset;
                            entry.valueState.setValue(entry.animation.getValueAt(elapsed));
                            finished = entry.animation.isFinishedAt(elapsed);
                            entry.finished = finished;
                        }
                        if (!finished) {
                            allFinished = false;
                        }
                    }
                    // The transition reports running while any entry is unfinished; with no
                    // entries allFinished stays true and running becomes false.
                    animationState.running.setValue(!allFinished);
                }
                return unitResult;
            }
            // Sign-in branch: when a pending intent arrives, starts the hidden credential activity
            // that carries it, and reports a failure to the callback on the executor if starting
            // fails.
            case 4: {
                final CancellationSignal cancellationSignal = (CancellationSignal)valueB;
                final BeginSignInController controller = (BeginSignInController)valueC;
                final Context context = controller.context;
                final Executor executor = (Executor)valueD;
                final SignInCallback callback = (SignInCallback)valueE;
                final PendingIntentResult pendingIntentResult = (PendingIntentResult)argument;
                CredentialProviderPlayServicesImpl.Companion.getClass();
                // Nothing is launched if the caller has already cancelled.
                if (!CancellationUtils.isCancelled(cancellationSignal)) {
                    final Intent intent = new Intent(context, HiddenActivity.class);
                    // Attaches the controller's result receiver under the begin-sign-in request
                    // type, so the hidden activity can send its outcome back.
                    IntentSetter.attachResultReceiver(controller.resultReceiver, intent, "BEGIN_SIGN_IN");
                    // The hidden activity reads the pending intent from this extra to run the
                    // provider's flow.
                    intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntentResult.pendingIntent);
                    try {
                        context.startActivity(intent);
                    }
                    catch (Exception ex) {
                        CredentialProviderPlayServicesImpl.Companion.getClass();
                        // Checks cancellation again, so a request cancelled meanwhile gets no
                        // error callback.
                        if (!CancellationUtils.isCancelled(cancellationSignal)) {
                            executor.execute(new CallbackRunnable(callback, (byte) 7));
                        }
                    }
                }
                return unitResult;
            }
            // Webcams fragment branch: the argument is the key of the state that changed, and each
            // matching key block below updates one part of the screen.
            case 3: {
                final MapMarkerDisplay visibleState = (MapMarkerDisplay)valueB;
                final WebcamsFragment webcamsFragment = (WebcamsFragment)valueC;
                final MapMarkerDisplay webcamsState = (MapMarkerDisplay)valueD;
                final MapMarkerDisplay conditionsState = (MapMarkerDisplay)valueE;
                final String key = (String)argument;
                key.getClass();
                // Screen tracking runs only when the visible flag is true, setting the screen name
                // if the base activity exists and logging a screen view for the spot.
                if (key.equals("VISIBLE") && (Boolean)visibleState.value) {
                    final GalteviaBaseActivity baseActivity = webcamsFragment.baseActivity();
                    if (baseActivity != null) {
                        baseActivity.setScreenName("Webcams");
                    }
                    final AnalyticsTracker tracker = webcamsFragment.getAnalyticsService();
                    final FragmentActivity activity = webcamsFragment.getActivity();
                    final Spot spot = webcamsFragment.spot;
                    // Each null check of a required fragment field ends the branch with an
                    // exception instead of continuing with missing views or data.
                    if (spot == null) {
                        ArgumentChecks.throwUninitialized("spot");
                        throw null;
                    }
                    tracker.logScreenView(activity, "Webcams", ScreenInfo.WEBCAMS, spot);
                }
                // Applies the latest webcams loading state: progress, refresh, error or empty
                // states, and the list content.
                if (key.equals("WEBCAMS_LOADING_RESULT")) {
                    final LoadingState loadingState = (LoadingState)webcamsState.value;
                    final boolean fetching = loadingState.isFetching;
                    final ApiResult result = loadingState.result;
                    final ui.ProgressIndicator progressIndicator = webcamsFragment.progressIndicator;
                    // The same key is used to show and hide, so this progress entry is tracked
                    // apart from other indicators.
                    if (fetching) {
                        if (progressIndicator == null) {
                            ArgumentChecks.throwUninitialized("progressIndicator");
                            throw null;
                        }
                        progressIndicator.show(300, "PROGRESS_KEY_WEBCAMS");
                    }
                    else {
                        if (progressIndicator == null) {
                            ArgumentChecks.throwUninitialized("progressIndicator");
                            throw null;
                        }
                        progressIndicator.hide("PROGRESS_KEY_WEBCAMS");
                    }
                    // Refresh, error and content updates happen only once loading has completed;
                    // while still fetching only the progress indicator changes.
                    if (loadingState.isCompleted) {
                        final SwipeRefreshLayout refreshLayout = webcamsFragment.swipeRefreshLayout;
                        if (refreshLayout == null) {
                            ArgumentChecks.throwUninitialized("swipeRefreshLayout");
                            throw null;
                        }
                        refreshLayout.setRefreshing(false);
                        // A result carrying an error shows the error state; a null result counts
                        // as no error and goes on to the empty/content handling.
                        final GalteviaException error = (result != null) ? result.getError() : null;
                        final View errorView = webcamsFragment.emptyStateView;
                        if (error != null) {
                            if (errorView == null) {
                                ArgumentChecks.throwUninitialized("errorState");
                                throw null;
                            }
                            // The click listener handed to the error state gives it an action back
                            // into this fragment.
                            EmptyStateViews.showErrorState(errorView, result.getError(), new WebcamsClickListener(webcamsFragment, (byte) 2), new View[] { null });
                        }
                        else {
                            if (errorView == null) {
                                ArgumentChecks.throwUninitialized("errorState");
                                throw null;
                            }
                            // Hides the error view so it does not stay visible after an earlier
                            // failure.
                            errorView.setVisibility(8);
                            List list;
                            if (result == null) {
                                list = null;
                            }
                            else {
                                list = (List)result.getDataValue();
                            }
                            // Whether the user has the PLUS feature decides between the full
                            // grouped list and a single nearest webcam with an upsell item.
                            final boolean booleanValue = webcamsFragment.getAuthorizationService().isAuthorized(AppFeature.PLUS);
                            final View noWebcamsLayout = webcamsFragment.layoutNoWebcams;
                            if (noWebcamsLayout == null) {
                                ArgumentChecks.throwUninitialized("noWebcamsLayout");
                                throw null;
                            }
                            // A null or empty list shows the no-webcams layout; any webcams hide
                            // it.
                            noWebcamsLayout.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                            final TextView submitTextView = webcamsFragment.noWebcamsWebgaloreText;
                            if (submitTextView == null) {
                                ArgumentChecks.throwUninitialized("noWebcamsWebgaloreTextView");
                                throw null;
                            }
                            boolean showSubmitText;
                            // The submit text shows only when there are no webcams and the submit
                            // link is non-empty; a null link field throws instead.
                            if (list == null || list.isEmpty()) {
                                final String webcamSubmitUrl = webcamsFragment.noWebcamsWebgaloreButtonLink;
                                if (webcamSubmitUrl == null) {
                                    ArgumentChecks.throwUninitialized("webcamsSubmitURL");
                                    throw null;
                                }
                                showSubmitText = webcamSubmitUrl.length() > 0;
                            }
                            else {
                                showSubmitText = false;
                            }
                            submitTextView.setVisibility(showSubmitText ? View.VISIBLE : View.GONE);
                            final TextView noWebcamsWebgaloreButton = webcamsFragment.noWebcamsWebgaloreButton;
                            if (noWebcamsWebgaloreButton == null) {
                                ArgumentChecks.throwUninitialized("noWebcamsWebgaloreButton");
                                throw null;
                            }
                            boolean showSubmitButton;
                            // The submit button follows the same rule as the text above, evaluated
                            // again on the same link field.
                            if (list == null || list.isEmpty()) {
                                final String webcamSubmitUrl = webcamsFragment.noWebcamsWebgaloreButtonLink;
                                if (webcamSubmitUrl == null) {
                                    ArgumentChecks.throwUninitialized("webcamsSubmitURL");
                                    throw null;
                                }
                                showSubmitButton = webcamSubmitUrl.length() > 0;
                            }
                            else {
                                showSubmitButton = false;
                            }
                            noWebcamsWebgaloreButton.setVisibility(showSubmitButton ? View.VISIBLE : View.GONE);
                            final SwipeRefreshLayout listRefreshLayout = webcamsFragment.swipeRefreshLayout;
                            if (listRefreshLayout == null) {
                                ArgumentChecks.throwUninitialized("swipeRefreshLayout");
                                throw null;
                            }
                            // The refresh container and the list show only when there is at least
                            // one webcam, the opposite of the no-webcams layout.
                            listRefreshLayout.setVisibility(!(list == null || list.isEmpty()) ? View.VISIBLE : View.GONE);
                            final RecyclerView recyclerView = webcamsFragment.webcamsRecyclerView;
                            if (recyclerView == null) {
                                ArgumentChecks.throwUninitialized("recyclerView");
                                throw null;
                            }
                            recyclerView.setVisibility(!(list == null || list.isEmpty()) ? View.VISIBLE : View.GONE);
                            // Before rebuilding the list, each filtered image URL is removed from
                            // the Picasso cache, so the items load fresh images; null URLs are
                            // skipped.
                            if (list != null && !list.isEmpty()) {
                                final Picasso imageLoader = Picasso.get();
                                final Iterator iterator = list.iterator();
                                while (iterator.hasNext()) {
                                    for (final ImageData imageData : (ArrayList<ImageData>)((WebcamInfo)iterator.next()).getFilteredImages()) {
                                        final String url = imageData.getUrl();
                                        if (url != null) {
                                            // drop every cached variant of this image url
                                            imageLoader.invalidate(url);
                                        }
                                    }
                                }
                                final WebcamsAdapter adapter = webcamsFragment.webcamsAdapter;
                                if (adapter == null) {
                                    ArgumentChecks.throwUninitialized("webcamsAdapter");
                                    throw null;
                                }
                                final Function1 itemCallbacks = adapter.itemCallbacks;
                                final UnitFormatter formatter = adapter.formatter;
                                List items;
                                // Full list: webcams are sorted by distance, grouped into distance
                                // ranges, and each range becomes a header item followed by its
                                // webcams.
                                if (booleanValue) {
                                    // A null distance counts as 0.0, so webcams without a distance
                                    // sort first.
                                    final Comparator<WebcamInfo> comparator = (a, b) -> Double.compare(a.getDistance() != null ? a.getDistance() : 0.0, b.getDistance() != null ? b.getDistance() : 0.0);
                                    // Maps each range to its webcams, in the order ranges are
                                    // first met.
                                    final LinkedHashMap map = new LinkedHashMap();
                                    final ArrayList sortedWebcams = new ArrayList();
                                    final Iterator webcamIterator = list.iterator();
                                    while (webcamIterator.hasNext()) {
                                        sortedWebcams.add(webcamIterator.next());
                                    }
                                    // List.sort is stable, so within a range nearer webcams come
                                    // first and equal distances keep their input order.
                                    sortedWebcams.sort(comparator);
                                    for (final Object next : sortedWebcams) {
                                        final WebcamInfo webcamInfo = (WebcamInfo)next;
                                        final Double distance = webcamInfo.getDistance();
                                        double distanceValue;
                                        if (distance != null) {
                                            distanceValue = distance;
                                        }
                                        else {
                                            distanceValue = 0.0;
                                        }
                                        DistanceRange range;
                                        // Bounds are inclusive, e.g. 0.5 and 1.0 fall in One, 1.5
                                        // in Two, 7 in Ten, 12 in TwentyFive and 30 in Rest.
                                        if (distanceValue <= 1.0) {
                                            range = DistanceRange.One;
                                        }
                                        else if (distanceValue <= 2.0) {
                                            range = DistanceRange.Two;
                                        }
                                        else if (distanceValue <= 10.0) {
                                            range = DistanceRange.Ten;
                                        }
                                        else if (distanceValue <= 25.0) {
                                            range = DistanceRange.TwentyFive;
                                        }
                                        else {
                                            range = DistanceRange.Rest;
                                        }
                                        Object group = map.get(range);
                                        if (group == null) {
                                            group = new ArrayList();
                                            map.put(range, group);
                                        }
                                        ((List)group).add(next);
                                    }
                                    // Only ranges that hold webcams are kept, ordered by the
                                    // enum's natural (declaration) order, not by insertion.
                                    final ArrayList sortedRanges = new ArrayList(map.keySet());
                                    Collections.sort(sortedRanges);
                                    final Iterator rangeIterator = sortedRanges.iterator();
                                    // Items start from the shared empty list and each range is
                                    // appended as a new list.
                                    items = emptyList;
                                    while (rangeIterator.hasNext()) {
                                        final DistanceRange range = (DistanceRange)rangeIterator.next();
                                        // Both labels run the same code, so every range gets a
                                        // header followed by its webcams.
                                        switch (range) {
                                            case One:
                                            default: {
                                                // The header carries the range and formatter; the
                                                // range's webcams follow right after it.
                                                final List withHeader = CollectionsKt.plus(items, Collections.singletonList(new NearbyCategoryItem(range, formatter)));
                                                Iterable iterable = (List)map.get(range);
                                                if (iterable == null) {
                                                    iterable = emptyList;
                                                }
                                                final ArrayList collection = new ArrayList();
                                                for (final WebcamInfo info : (Iterable<WebcamInfo>)iterable) {
                                                    collection.add(new WebcamItem(info, formatter, itemCallbacks));
                                                }
                                                items = CollectionsKt.plus(withHeader, collection);
                                                continue;
                                            }
                                        }
                                    }
                                }
                                else {
                                    // Without PLUS, only the webcam with the smallest distance
                                    // (null counting as 0.0) is listed.
                                    final Iterator nearestIterator = list.iterator();
                                    Object nearest;
                                    if (!nearestIterator.hasNext()) {
                                        nearest = null;
                                    }
                                    else {
                                        nearest = nearestIterator.next();
                                        if (nearestIterator.hasNext()) {
                                            final Double firstDistance = ((WebcamInfo)nearest).getDistance();
                                            double nearestDistance = (firstDistance != null) ? firstDistance : 0.0;
                                            do {
                                                final Object next = nearestIterator.next();
                                                final Double distance = ((WebcamInfo)next).getDistance();
                                                double distanceValue;
                                                if (distance != null) {
                                                    distanceValue = distance;
                                                }
                                                else {
                                                    distanceValue = 0.0;
                                                }
                                                // Strictly greater means ties keep the earlier
                                                // webcam, e.g. distances 5, null, 3 pick the second
                                                // (0.0).
                                                if (Double.compare(nearestDistance, distanceValue) > 0) {
                                                    nearestDistance = distanceValue;
                                                    nearest = next;
                                                }
                                            } while (nearestIterator.hasNext());
                                        }
                                    }
                                    final WebcamInfo nearestWebcam = (WebcamInfo)nearest;
                                    // At most two items: the nearest webcam and an upsell item;
                                    // empty slots stay null.
                                    final WebcamListItem[] array = new WebcamListItem[2];
                                    WebcamItem webcamItem;
                                    if (nearestWebcam != null) {
                                        webcamItem = new WebcamItem(nearestWebcam, formatter, itemCallbacks);
                                    }
                                    else {
                                        webcamItem = null;
                                    }
                                    array[0] = webcamItem;
                                    UpsellItem upsellItem;
                                    // The upsell item appears only when more webcams exist than
                                    // the one shown, and carries the total count.
                                    if (list.size() > 1) {
                                        upsellItem = new UpsellItem(adapter.moreCallback, list.size());
                                    }
                                    else {
                                        upsellItem = null;
                                    }
                                    array[1] = upsellItem;
                                    items = new ArrayList();
                                    // Null slots are dropped, so a single-webcam list submits just
                                    // one item.
                                    for (final WebcamListItem item : array) {
                                        if (item != null) {
                                            items.add(item);
                                        }
                                    }
                                }
                                // Hands the new list to the adapter's differ, which updates the
                                // displayed rows.
                                adapter.differ.submitList(items);
                            }
                        }
                    }
                }
                // Current-conditions key: redraws the conditions block from the latest loading
                // state and reports an error only once loading has completed with one.
                if (key.equals("CC_LOADING_RESULT")) {
                    final LoadingState loadingState = (LoadingState)conditionsState.value;
                    final Context context = webcamsFragment.requireContext();
                    context.getClass();
                    final ApiResult conditionsResult = loadingState.result;
                    CurrentConditions currentConditions;
                    if (conditionsResult != null) {
                        currentConditions = (CurrentConditions)conditionsResult.getDataValue();
                    }
                    else {
                        currentConditions = null;
                    }
                    final UnitFormatter weatherDataFormatter = webcamsFragment.unitFormatter;
                    if (weatherDataFormatter == null) {
                        ArgumentChecks.throwUninitialized("weatherDataFormatter");
                        throw null;
                    }
                    final View currentReportLayout = webcamsFragment.currentReportLayout;
                    final Spot spot = webcamsFragment.spot;
                    if (spot == null) {
                        ArgumentChecks.throwUninitialized("spot");
                        throw null;
                    }
                    // Passes the fetching flag so the block can reflect loading; conditions are
                    // null when there is no result.
                    SnapshotMapUtils.bindCurrentConditions(context, weatherDataFormatter, currentReportLayout, spot, currentConditions, loadingState.isFetching);
                    // showError is called only when a completed result holds an error, unlike the
                    // report branch, which calls it on every completion.
                    if (loadingState.isCompleted && ((conditionsResult != null) ? conditionsResult.getError() : null) != null) {
                        ((GalteviaBaseActivity) webcamsFragment.requireActivity()).showError(conditionsResult.getError());
                    }
                }
                return unitResult;
            }
            // Report fragment branch: reacts to changed state keys by logging screen views,
            // drawing the past-reports chart or an empty state, and binding current conditions.
            case 2: {
                final MapMarkerDisplay visibleState = (MapMarkerDisplay)valueB;
                final SpotReportFragment reportFragment = (SpotReportFragment)valueC;
                final MapMarkerDisplay reportsState = (MapMarkerDisplay)valueD;
                final MapMarkerDisplay conditionsState = (MapMarkerDisplay)valueE;
                final String key = (String)argument;
                key.getClass();
                // Logs the report screen when it becomes visible or the chart type or start time
                // changes, but only while the fragment is visible and resumed.
                if ((key.equals("VISIBLE") || key.equals("WIND_CHART_TYPE") || key.equals("START_TIME")) && (Boolean)visibleState.value && reportFragment.isResumed()) {
                    final GalteviaBaseActivity baseActivity = reportFragment.baseActivity();
                    if (baseActivity != null) {
                        baseActivity.setScreenName("Report");
                    }
                    final AnalyticsTracker tracker = reportFragment.getAnalyticsService();
                    final FragmentActivity activity = reportFragment.getActivity();
                    final Spot spot = reportFragment.spot;
                    if (spot == null) {
                        ArgumentChecks.throwUninitialized("spot");
                        throw null;
                    }
                    tracker.logScreenView(activity, "Report", ScreenInfo.REPORT, spot);
                }
                // A new reports result or a new chart type redraws the chart from the current
                // reports state.
                if (key.equals("PAST_REPORTS_RESULT") || key.equals("WIND_CHART_TYPE")) {
                    final Spot spot = reportFragment.spot;
                    if (spot == null) {
                        ArgumentChecks.throwUninitialized("spot");
                        throw null;
                    }
                    final LoadingState loadingResultWithTrigger = (LoadingState)reportsState.value;
                    final WindChartType chartType = (WindChartType)reportFragment.windChartType.value;
                    final boolean fetching = loadingResultWithTrigger.isFetching;
                    // Progress is shown or hidden under its own key on every pass, before any
                    // other check.
                    final ui.ProgressIndicator progressIndicator = reportFragment.progressVisibility;
                    if (fetching) {
                        if (progressIndicator == null) {
                            ArgumentChecks.throwUninitialized("progressIndicator");
                            throw null;
                        }
                        progressIndicator.show(300, "REPORTS_PROGRESS");
                    }
                    else {
                        if (progressIndicator == null) {
                            ArgumentChecks.throwUninitialized("progressIndicator");
                            throw null;
                        }
                        progressIndicator.hide("REPORTS_PROGRESS");
                    }
                    final View view = reportFragment.getView();
                    final Context context = reportFragment.requireContext();
                    context.getClass();
                    final ReportChartView reportChartView = reportFragment.reportChartView;
                    if (reportChartView == null) {
                        ArgumentChecks.throwUninitialized("reportChartView");
                        throw null;
                    }
                    final Palette colorDefinitions = reportChartView.getColorDefinitions();
                    // Chart work needs the chart's colour definitions, an attached activity and a
                    // root view; otherwise only the progress indicator changes.
                    if (colorDefinitions != null && reportFragment.getActivity() != null && view != null) {
                        final ReportChartView reportChartView2 = reportFragment.reportChartView;
                        if (reportChartView2 == null) {
                            ArgumentChecks.throwUninitialized("reportChartView");
                            throw null;
                        }
                        if (reportChartView2.getColorDefinitions() != null) {
                            final ApiResult reportsResult = loadingResultWithTrigger.result;
                            PastReportsData pastReportsData;
                            if (reportsResult != null) {
                                pastReportsData = (PastReportsData)reportsResult.getDataValue();
                            }
                            else {
                                pastReportsData = null;
                            }
                            // Empty states are chosen only once loading has completed.
                            if (loadingResultWithTrigger.isCompleted) {
                                if (reportsResult != null && pastReportsData != null) {
                                    // A result with an empty report list shows the no-data state
                                    // without a retry action, hiding the chart.
                                    if (pastReportsData.getPastReports().isEmpty()) {
                                        final View emptyState = reportFragment.emptyStateView;
                                        if (emptyState == null) {
                                            ArgumentChecks.throwUninitialized("emptyState");
                                            throw null;
                                        }
                                        final GalteviaNoDataException noDataError = new GalteviaNoDataException();
                                        final ReportChartView reportChartView3 = reportFragment.reportChartView;
                                        if (reportChartView3 == null) {
                                            ArgumentChecks.throwUninitialized("reportChartView");
                                            throw null;
                                        }
                                        EmptyStateViews.showErrorState(emptyState, noDataError, null, new View[] { reportChartView3 });
                                    }
                                }
                                else {
                                    // A missing result or missing data shows the same no-data
                                    // state but with a retry listener.
                                    final View emptyState = reportFragment.emptyStateView;
                                    if (emptyState == null) {
                                        ArgumentChecks.throwUninitialized("emptyState");
                                        throw null;
                                    }
                                    final GalteviaNoDataException noDataError = new GalteviaNoDataException();
                                    final ReportClickListener retryListener = new ReportClickListener(reportFragment, (byte) 1);
                                    final ReportChartView reportChartView4 = reportFragment.reportChartView;
                                    if (reportChartView4 == null) {
                                        ArgumentChecks.throwUninitialized("reportChartView");
                                        throw null;
                                    }
                                    EmptyStateViews.showErrorState(emptyState, noDataError, retryListener, new View[] { reportChartView4 });
                                }
                            }
                            // Runs whenever data with reports exists, even mid-fetch, so earlier
                            // data stays drawn.
                            if (pastReportsData != null && !pastReportsData.getPastReports().isEmpty()) {
                                final View emptyState = reportFragment.emptyStateView;
                                if (emptyState == null) {
                                    ArgumentChecks.throwUninitialized("emptyState");
                                    throw null;
                                }
                                final ReportChartView reportChartView5 = reportFragment.reportChartView;
                                if (reportChartView5 == null) {
                                    ArgumentChecks.throwUninitialized("reportChartView");
                                    throw null;
                                }
                                final TabLayout tabLayout = reportFragment.tabLayout;
                                if (tabLayout == null) {
                                    ArgumentChecks.throwUninitialized("tabLayout");
                                    throw null;
                                }
                                final View dateLayout = reportFragment.dateLayout;
                                if (dateLayout == null) {
                                    ArgumentChecks.throwUninitialized("dateSelectionLayout");
                                    throw null;
                                }
                                // Hides the empty state and shows the chart, tabs and date
                                // selection together; the null check guards each element.
                                final View[] elements = { reportChartView5, tabLayout, dateLayout };
                                emptyState.setVisibility(8);
                                for (int index = 0; index < 3; ++index) {
                                    final View element = elements[index];
                                    if (element != null) {
                                        element.setVisibility(0);
                                    }
                                }
                                final UnitFormatter formatter = new UnitFormatter(context, reportFragment.getPreferences());
                                // Picks the renderer mode by chart type ordinal: 0 maps to mode 2,
                                // 1 to mode 1... rather 1 to 0, and 2 to 1; any other ordinal
                                // throws NoWhenBranchMatchedException.
                                switch (chartType.ordinal()) {
                                    default: {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    case 2: {
                                        final ReportChartView reportChartView6 = reportFragment.reportChartView;
                                        if (reportChartView6 == null) {
                                            ArgumentChecks.throwUninitialized("reportChartView");
                                            throw null;
                                        }
                                        reportChartView6.setChart(new ChartBackgroundRenderer(context, colorDefinitions, reportFragment.getPreferences(), pastReportsData.getPastReports(), spot, formatter, (byte) 1));
                                        break;
                                    }
                                    case 1: {
                                        final ReportChartView reportChartView7 = reportFragment.reportChartView;
                                        if (reportChartView7 == null) {
                                            ArgumentChecks.throwUninitialized("reportChartView");
                                            throw null;
                                        }
                                        reportChartView7.setChart(new ChartBackgroundRenderer(context, colorDefinitions, reportFragment.getPreferences(), pastReportsData.getPastReports(), spot, formatter, (byte) 0));
                                        break;
                                    }
                                    case 0: {
                                        final ReportChartView reportChartView8 = reportFragment.reportChartView;
                                        if (reportChartView8 == null) {
                                            ArgumentChecks.throwUninitialized("reportChartView");
                                            throw null;
                                        }
                                        reportChartView8.setChart(new ChartBackgroundRenderer(context, colorDefinitions, reportFragment.getPreferences(), pastReportsData.getPastReports(), spot, formatter, (byte) 2));
                                        break;
                                    }
                                }
                                final View reportChartView9 = reportFragment.reportChartView;
                                if (reportChartView9 == null) {
                                    ArgumentChecks.throwUninitialized("reportChartView");
                                    throw null;
                                }
                                // Requests a redraw on the next animation frame so the new chart
                                // appears.
                                reportChartView9.postInvalidateOnAnimation();
                            }
                            // The root view's click listener is set whenever the chart guard
                            // passed, whatever the loading outcome.
                            view.setOnClickListener(new ReportClickListener(reportFragment, (byte) 2));
                        }
                    }
                }
                // Binds current conditions for the report screen; the spot must be set before the
                // context is even checked.
                if (key.equals("CURRENT_CONDITIONS_RESULT")) {
                    final Spot spot = reportFragment.spot;
                    if (spot == null) {
                        ArgumentChecks.throwUninitialized("spot");
                        throw null;
                    }
                    final LoadingState loadingState = (LoadingState)conditionsState.value;
                    final Context context = reportFragment.getContext();
                    // A detached fragment has no context, and the whole update is then skipped.
                    if (context != null) {
                        final UnitFormatter formatter = new UnitFormatter(context, reportFragment.getPreferences());
                        final View currentReportLayout = reportFragment.currentReportLayout;
                        final ApiResult conditionsResult = loadingState.result;
                        CurrentConditions currentConditions;
                        if (conditionsResult == null) {
                            currentConditions = null;
                        }
                        else {
                            currentConditions = (CurrentConditions)conditionsResult.getDataValue();
                        }
                        SnapshotMapUtils.bindCurrentConditions(context, formatter, currentReportLayout, spot, currentConditions, loadingState.isFetching);
                        // On completion the result's error is passed to showError even when it is
                        // null.
                        if (loadingState.isCompleted) {
                            final GalteviaBaseActivity baseActivity = (GalteviaBaseActivity) reportFragment.requireActivity();
                            final ApiResult completedResult = loadingState.result;
                            baseActivity.showError((completedResult == null) ? null : completedResult.getError());
                        }
                    }
                }
                return unitResult;
            }
            // Drag-smoothing branch: tracks how much the animated value moved since the last step
            // and cancels when the smoother would have changed that move by more than half a unit.
            case 1: {
                final FloatRef lastValue = (FloatRef)valueB;
                final Smoother smoother = (Smoother)valueC;
                final FloatRef convertedValue = (FloatRef)valueD;
                final Tracker tracker = (Tracker)valueE;
                final ChangeEvent event = (ChangeEvent)argument;
                // Movement since the previous step, e.g. value 10 after 4 gives 6.
                final float delta = ((Number)event.value.getValue()).floatValue() - lastValue.element;
                final float dampened = smoother.dampen(delta);
                // The previous value is updated before the cancel check, so the next step measures
                // from here even if this one cancels.
                lastValue.element = ((Number)event.value.getValue()).floatValue();
                // Also records the source converted through the event's converter for other users
                // of this ref.
                convertedValue.element = ((Number)event.converter.transform.invoke(event.source)).floatValue();
                // E.g. delta 6 dampened to 5.2 differs by 0.8, above 0.5, so the run stops and is
                // cancelled.
                if (Math.abs(delta - dampened) > 0.5f) {
                    event.running.setValue(Boolean.FALSE);
                    event.onCancel.invoke();
                }
                // getClass() only throws NullPointerException if the tracker is null.
                tracker.getClass();
                return unitResult;
            }
            // Registration branch: adds the entry to the first set and returns a disposer holding
            // both sets and the holder.
            case 0: {
                final Set set = (Set)valueB;
                final Set set2 = (Set)valueC;
                final MutableValueHolder dp = (MutableValueHolder)valueE;
                final EffectScope scope = (EffectScope)argument;
                // The add happens right away; undoing it is left to the returned disposer.
                set.add(valueD);
                return new EntryDisposable(set, valueD, set2, dp);
            }
        }
    }
}

/*
 * Bundles many small deferred actions behind one Function0: a constructor stores a byte case code
 * and up to three captured objects, and invoke switches on the code, casts the objects to the
 * types that branch expects and runs it. The three slots mean different things in each branch, so
 * a caller must pair the code with objects of exactly those types or invoke fails with a
 * ClassCastException. Cases 1, 2, 3, 7 and 12 return a computed value, the default branch returns
 * null, and the rest return Unit. The runner keeps no mutable state of its own; effects land on
 * the captured objects.
 */
package unnamed;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.work.impl.WorkDatabase;

import com.studioeleven.galtevia.R;
import com.galtevia.data.Spot;
import com.galtevia.forecast.map.MapSelection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;

import timber.log.Timber;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import com.galtevia.forecast.map.data.MarkerOverlay;
import kotlin.Unit;
import androidx.navigation.NavController;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavigatorState;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.Logger;
import androidx.customview.poolingcontainer.PoolingContainer;
import androidx.customview.poolingcontainer.PoolingContainerListener;
import kotlin.jvm.internal.Ref;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkSpec;

public final class TaskRunner implements Function0 {
    /**
     * Selects the branch of invoke; codes 0 to 14 have their own cases, and any other value falls
     * through to the work-progress update in the default branch.
     */
    public final byte taskType;

    /**
     * Captured arguments typed per case; for example case 10 reads a list, a navigation history
     * and an action from first, second and third.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * General constructor: the caller picks taskType and must supply objects that match that
     * case's casts.
     */
    public TaskRunner(Object first, Object second, Object third, byte taskType) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds a case 5 runner; entry, fragment and state fill first, second and third in the order
     * case 5 reads them.
     */
    public TaskRunner(FragmentNavigator navigator, NavBackStackEntry entry, Fragment fragment, NavigatorState state) {
        this.taskType = (byte) 5;
        this.first = entry;
        this.second = fragment;
        this.third = state;
    }

    @Override
    public final Object invoke() {
        Object value;
        byte type = this.taskType;
        Object first = this.first;
        Object result = null;
        // Shared scratch int: case 10 uses it as the loop counter and case 11 as a flag set to 1
        // when the clip setting changed.
        int i = 0;
        Object third = this.third;
        Object second = this.second;
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0:
                TaskHandle handle = (TaskHandle) first;
                BoundedScheduler scheduler = (BoundedScheduler) second;
                IntValue token = (IntValue) third;
                handle.complete();
                AtomicInteger counter = (StateCounter) scheduler.state;
                int slot = token.value;
                int current;
                int updated;
                // Decrement only while the slot kept in bits 27-30 still matches.
                do {
                    // Compare-and-set loop: if another thread changes the counter between get and
                    // compareAndSet, the swap fails and the check reruns on the fresh value. When
                    // the slot differs, updated equals current and the swap succeeds with no
                    // change. Example: slot 3 and current (3 << 27) + 5 = 402653189 give
                    // 402653188.
                    current = counter.get();
                    updated = current;
                    if ((current >>> 27 & 15) == slot) {
                        updated -= 1;
                    }
                } while (!counter.compareAndSet(current, updated));
                result = unit;
                return result;
            case 1:
                // BringIntoViewResponderNode's parent rect: the child's local rect (third), as the
                // responder (first) brings it into view, in the parent's coordinates.
                androidx.compose.ui.geometry.Rect requestBounds = (androidx.compose.ui.geometry.Rect) ((Function0) third).invoke();
                // The bounds come from the supplier in third at call time; when it yields null the
                // responder is never asked and the result is null.
                return requestBounds != null ? ((androidx.compose.foundation.relocation.BringIntoViewResponder) first).calculateRectForParent(requestBounds) : null;
            case 2:
                TileFetchTask task = (TileFetchTask) first;
                TileCoordinate tileCoordinate = (TileCoordinate) second;
                String tileKey = (String) third;
                // Returns whatever the task's provider fetches for this coordinate and key,
                // unchanged.
                return task.provider.fetch(tileCoordinate, tileKey);
            case 3:
                try {
                    // Runs the pinner's certificate chain cleaner over the handshake's peer
                    // certificates for the address host and returns the cleaned chain; invoke
                    // declares no checked exceptions, so the cleaner's checked
                    // SSLPeerUnverifiedException is caught and rethrown as is.
                    value = ((CertificatePinner) first).getCertificateChainCleaner$okhttp().clean(((Handshake) second).peerCertificates(), ((Address) third).url().host());
                } catch (javax.net.ssl.SSLPeerUnverifiedException e) {
                    throw sneakyThrow(e);
                }
                return value;
            case 4:
                ContentInViewState animator = (ContentInViewState) first;
                androidx.compose.foundation.gestures.UpdatableAnimationState holder = (androidx.compose.foundation.gestures.UpdatableAnimationState) second;
                androidx.compose.foundation.gestures.BringIntoViewSpec scrollAnimation = (androidx.compose.foundation.gestures.BringIntoViewSpec) third;
                while (true) {
                    // Settles requests from the end of the queue: each pass rereads the queue,
                    // takes the last request's bounds and, if they count as settled, removes that
                    // request and resumes its continuation with Unit. The loop stops at an empty
                    // queue or at the first request that is not settled, leaving the earlier ones
                    // for a later run.
                    ObjectList queue = (ObjectList) animator.requestQueue.target;
                    int pending = queue.size;
                    if (pending == 0) {
                        break;
                    }
                    if (pending == 0) {
                        ErrorLogger.fail("MutableVector is empty.");
                        return null;
                    }
                    pending--;
                    androidx.compose.ui.geometry.Rect rect = (androidx.compose.ui.geometry.Rect) ((RequestInfo) queue.content[pending]).bounds.invoke();
                    // A request whose bounds supplier returns null counts as settled and is
                    // removed as well.
                    if (!(rect != null ? ContentInViewState.isSettled(animator, rect, 0L, 0L, 3) : true)) {
                        break;
                    }
                    ObjectList latest = (ObjectList) animator.requestQueue.target;
                    ((RequestInfo) latest.removeAt(latest.size - 1)).continuation.resumeWith(unit);
                }
                // A pending launch is cleared once the offset provider's current bounds pass the
                // same settled check; null bounds leave it pending.
                if (animator.launchPending) {
                    androidx.compose.ui.geometry.Rect pendingBounds = (androidx.compose.ui.geometry.Rect) animator.offsetProvider.invoke();
                    if (pendingBounds != null && ContentInViewState.isSettled(animator, pendingBounds, 0L, 0L, 3)) {
                        animator.launchPending = false;
                    }
                }
                // Runs on every call, even with requests left in the queue, storing
                // computeFraction's result for the scroll spec in the animation holder.
                holder.setValue(animator.computeFraction(scrollAnimation, 0L));
                result = unit;
                return result;
            case 5:
                NavBackStackEntry entry = (NavBackStackEntry) first;
                Fragment fragment = (Fragment) second;
                NavigatorState state = (NavigatorState) third;
                // The log message is built only when FragmentManager verbose logging is on; the
                // transition is marked complete either way.
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    StringBuilder sb = new StringBuilder("Marking transition complete for entry ");
                    sb.append(entry);
                    sb.append(" due to fragment ");
                    sb.append(fragment);
                    sb.append(" viewmodel being cleared");
                    Log.v("FragmentNavigator", sb.toString());
                }
                state.markTransitionComplete(entry);
                return unit;
            case 6:
                Ref.BooleanRef registered = (Ref.BooleanRef) first;
                ConnectivityManager connectivityManager = (ConnectivityManager) second;
                MultiCallback callback = (MultiCallback) third;
                // The network callback is unregistered only when the flag shows it was registered;
                // both paths return Unit.
                if (registered.element) {
                    Logger.get().debug(Logger.tagWithPrefix("NetworkRequestConstraintController"), "NetworkRequestConstraintController unregister callback");
                    connectivityManager.unregisterNetworkCallback(callback);
                    value = unit;
                } else {
                    value = unit;
                }
                return value;
            case 7:
                // The lazy list's item provider (Compose's LazyListItemProviderImpl, not public) is
                // built on this key map: the latest content's keys over the state's nearest range.
                androidx.compose.foundation.lazy.LazyListIntervalContent content = (androidx.compose.foundation.lazy.LazyListIntervalContent) ((androidx.compose.runtime.State) first).getValue();
                return new androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap(((androidx.compose.foundation.lazy.LazyListState) second).getNearestRange$foundation_release(), content);
            case 8:
                Function2 binaryFunction = (Function2) first;
                BooleanRef booleanRef = (BooleanRef) second;
                ScopeKey scopeKey = (ScopeKey) third;
                ScopeRegistry registry = (ScopeRegistry) booleanRef.element;
                ObjectMap objectMap = registry.scopes;
                // The registry's scope map is created on first use and stored back, so later calls
                // share it.
                if (objectMap == null) {
                    long[] emptyMetadata = MapConstants.EMPTY_METADATA;
                    objectMap = new ObjectMap();
                    registry.scopes = objectMap;
                }
                ScopeEntry scopeEntry = (ScopeEntry) objectMap.get(scopeKey);
                // Get-or-create: a key seen for the first time gets a new entry bound to this
                // registry, stored under that key.
                if (scopeEntry == null) {
                    scopeEntry = new ScopeEntry(registry);
                    objectMap.set(scopeKey, scopeEntry);
                }
                // The entry is marked not valid before the function receives it together with its
                // key.
                scopeEntry.valid = false;
                binaryFunction.invoke(scopeEntry, scopeKey);
                return unit;
            case 9:
                MapMenuFragment mapMenuFragment = (MapMenuFragment) first;
                View view = (View) second;
                TaskDispatcher taskDispatcher = (TaskDispatcher) third;
                // Loads the get-help hint title, label and next-button text from resources, then
                // shows the hint on the view with the default style, handing the dispatcher along.
                String title = mapMenuFragment.getString(R.string.hint_get_help_title);
                String label = mapMenuFragment.getString(R.string.hint_get_help_label);
                String nextLabel = mapMenuFragment.getString(R.string.generic_next);
                mapMenuFragment.showHint(view, AnalyticsEvent.GET_HELP_HINT, title, label, nextLabel, HintStyle.DEFAULT, taskDispatcher);
                return unit;
            case 10:
                List list = (ArrayList) first;
                NavigationHistory history = (NavigationHistory) second;
                Function0 action = (Function0) third;
                // Runs the action once per list item beyond the history's previous entries: 5
                // items against 3 previous entries gives 2 calls, and a zero or negative
                // difference gives none.
                int size = list.size() - history.getPreviousEntries().size();
                while (i < size) {
                    action.invoke();
                    i++;
                }
                return unit;
            case 11:
                Function1 scopeBlock = (Function1) first;
                LayerNode layerNode = (LayerNode) second;
                Ref.BooleanRef outlineChanged = (Ref.BooleanRef) third;
                androidx.compose.ui.graphics.ReusableGraphicsLayerScope layerScope = LayerNode.sharedScope;
                // The block writes its settings into LayerNode.sharedScope, a static scope reused
                // across calls, so shape, clip and outline are read back from it right away.
                scopeBlock.invoke(layerScope);
                boolean shapeUnchanged = ArgumentChecks.areEqual(layerNode.shape, layerScope.getShape());
                // i becomes 1 when the scope's clip flag differs from the node's stored clip.
                if (layerNode.clip != layerScope.getClip()) {
                    i = 1;
                }
                layerScope.updateOutline$ui_release();
                androidx.compose.ui.graphics.Outline outline = layerScope.getOutline$ui_release();
                boolean boundsUnchanged = ArgumentChecks.areEqual(layerNode.outlineBounds, outline.getBounds());
                // Tells the caller through its ref whether the outline bounds changed, set before
                // any node update.
                outlineChanged.element = !boundsUnchanged;
                // Node fields are rewritten only when shape, clip or outline bounds changed.
                if (!shapeUnchanged || i != 0 || !boundsUnchanged) {
                    layerNode.shape = layerScope.getShape();
                    layerNode.clip = layerScope.getClip();
                    androidx.compose.ui.graphics.Outline newOutline = layerScope.getOutline$ui_release();
                    androidx.compose.ui.geometry.Rect zeroBounds = androidx.compose.ui.geometry.Rect.Companion.getZero();
                    androidx.compose.ui.geometry.Rect newBounds = newOutline != null ? newOutline.getBounds() : null;
                    // Without an outline the stored outline bounds fall back to the zero Rect.
                    if (newBounds == null) {
                        newBounds = zeroBounds;
                    }
                    layerNode.outlineBounds = newBounds;
                    androidx.compose.ui.graphics.Outline clipOutline = layerScope.getOutline$ui_release();
                    if (clipOutline != null) {
                        androidx.compose.ui.geometry.Rect outlineRect = clipOutline.getBounds();
                        if (outlineRect != null) {
                            // Clip bounds are the outline bounds rounded to whole pixels, or zero
                            // without an outline; for example 0.4, 1.6, 10.7, 20.2 become 0, 2,
                            // 11, 20.
                            androidx.compose.ui.unit.IntRect intBounds = androidx.compose.ui.unit.IntRectKt.roundToIntRect(outlineRect);
                            float left = intBounds.getLeft();
                            float top = intBounds.getTop();
                            float right = intBounds.getRight();
                            float bottom = intBounds.getBottom();
                            zeroBounds = new androidx.compose.ui.geometry.Rect(left, top, right, bottom);
                        }
                    }
                    layerNode.clipBounds = zeroBounds;
                    // The owner's layer is invalidated only for an already attached node and only
                    // when the clip flag changed or clipping is on with a new shape; a bounds-only
                    // change does not invalidate. On the first run attached is still false, so
                    // nothing is invalidated.
                    if (layerNode.attached && (i != 0 || (layerNode.clip && !shapeUnchanged))) {
                        layerNode.owner.invalidateLayer();
                    }
                }
                // Set after every run, changed or not, so later runs can invalidate.
                layerNode.attached = true;
                return unit;
            case 12:
                CompositionGroup group = (CompositionGroup) first;
                FrameReader reader = (FrameReader) second;
                ParentTrace parentTrace = (ParentTrace) third;
                // With a group given, the reader moves by the gap between that group's index and
                // its current group, landing on the group; with null it collects from where it
                // stands.
                if (group != null) {
                    reader.advanceBy(reader.indexOf(group) - reader.currentGroup);
                }
                List frames = FrameCollector.collectFrames(reader, null, reader.currentGroup, null);
                // The last collected frame's groupOffset, or null when no frames were collected,
                // selects where the parent trace continues.
                ComposeStackTraceFrame lastFrame = (ComposeStackTraceFrame) kotlin.collections.CollectionsKt.lastOrNull(frames);
                Integer groupOffset = lastFrame != null ? lastFrame.groupOffset : null;
                List<ComposeStackTraceFrame> parentFrames = parentTrace.framesFrom(groupOffset);
                // When the offset is known and the parent supplied frames, the first parent frame
                // is replaced by a new one keeping its group key but carrying the child's offset
                // and a null middle field, followed by the remaining parent frames.
                if (groupOffset != null && !parentFrames.isEmpty()) {
                    ComposeStackTraceFrame firstParent = (ComposeStackTraceFrame) kotlin.collections.CollectionsKt.first(parentFrames);
                    List rest = ListJoiner.dropFirst(parentFrames);
                    int groupKey = firstParent.groupKey;
                    parentFrames = kotlin.collections.CollectionsKt.plus(CollectionsKt.listOf(new ComposeStackTraceFrame(groupKey, null, groupOffset)), rest);
                }
                // The result is the collected frames followed by the parent frames, with the
                // parent trace's completeness.
                return new StackTraceResult(kotlin.collections.CollectionsKt.plus(frames, parentFrames), parentTrace.isComplete());
            case 13:
                Activity activity = (Activity) first;
                StateViewModel stateViewModel = (StateViewModel) second;
                Spot spot = (Spot) third;
                // With no activity nothing happens, not even the event log.
                if (activity != null) {
                    stateViewModel.settings.logEvent("nearby_map");
                    // The analytics provider's boolean picks the map: true opens it at the spot's
                    // position with the report overlay and wind markers, false with the favorites
                    // overlay and no marker type.
                    if (((Boolean) ((BooleanProvider) stateViewModel.analytics.provider).invoke()).booleanValue()) {
                        MapSelection mapSelection = new MapSelection(null, spot.getPosition(), null, null, MarkerOverlay.REPORTS, com.galtevia.forecast.map.data.ReportMarkerType.WIND, null, null, false);
                        try {
                            // findNavController throws IllegalStateException when the activity's
                            // nav host view has no NavController; that is caught below and logged
                            // through Timber instead of propagating.
                            NavController navController = androidx.navigation.Navigation.findNavController(activity, R.id.main_nav_host_fragment);
                            Bundle bundle = new Bundle();
                            Class<MapSelection> selectionClass = MapSelection.class;
                            // The selection goes under key mapSelection as a Parcelable if
                            // MapSelection implements it, else as a Serializable; if it is
                            // neither, navigation proceeds with an empty bundle.
                            if (Parcelable.class.isAssignableFrom(selectionClass)) {
                                bundle.putParcelable("mapSelection", (Parcelable) (Object) mapSelection);
                            } else if (Serializable.class.isAssignableFrom(selectionClass)) {
                                bundle.putSerializable("mapSelection", mapSelection);
                            }
                            navController.navigate(R.id.action_global_menuitem_map, bundle, null);
                        } catch (IllegalStateException exception) {
                            Timber.e(exception);
                        }
                    } else {
                        // Same navigation as the branch above; only the selection differs.
                        MapSelection mapSelection = new MapSelection(null, spot.getPosition(), null, null, MarkerOverlay.FAVORITES, null, null, null, false);
                        try {
                            NavController navController = androidx.navigation.Navigation.findNavController(activity, R.id.main_nav_host_fragment);
                            Bundle bundle = new Bundle();
                            Class<MapSelection> selectionClass = MapSelection.class;
                            if (Parcelable.class.isAssignableFrom(selectionClass)) {
                                bundle.putParcelable("mapSelection", (Parcelable) (Object) mapSelection);
                            } else if (Serializable.class.isAssignableFrom(selectionClass)) {
                                bundle.putSerializable("mapSelection", mapSelection);
                            }
                            navController.navigate(R.id.action_global_menuitem_map, bundle, null);
                        } catch (IllegalStateException exception) {
                            Timber.e(exception);
                        }
                    }
                }
                return unit;
            case 14:
                View composeView = (androidx.compose.ui.platform.AbstractComposeView) first;
                View.OnAttachStateChangeListener attachListener = (View.OnAttachStateChangeListener) second;
                PoolingContainerListener containerListener = (PoolingContainerListener) third;
                // Removal finds a listener only if the same instance was added, so first, second
                // and third must be the objects used at registration.
                composeView.removeOnAttachStateChangeListener(attachListener);
                PoolingContainer.removePoolingContainerListener(composeView, containerListener);
                return unit;
            default:
                ProgressUpdater updater = (ProgressUpdater) first;
                UUID uuid = (UUID) second;
                androidx.work.Data data = (androidx.work.Data) third;
                String id = uuid.toString();
                Logger.get().debug(ProgressUpdater.TAG, "Updating progress for " + uuid + " (" + data + ")");
                WorkDatabase workDatabase = updater.database;
                // Reading the spec and writing progress share one Room transaction, so the state
                // check and the insert see the same row.
                workDatabase.beginTransaction();
                try {
                    WorkSpec spec = workDatabase.workSpecDao().getWorkSpec(id);
                    // A missing spec means, per the message, that the work already signalled
                    // completion; the exception is logged by the catch and rethrown.
                    if (spec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    } else if (spec.state == WorkInfo.State.RUNNING) {
                        WorkProgress progress = new WorkProgress(id, data);
                        workDatabase.workProgressDao().insert(progress);
                    } else {
                        Logger.get().warning(ProgressUpdater.TAG, "Ignoring setProgressAsync(...). WorkSpec (" + id + ") is not in a RUNNING state.");
                    }
                    // The transaction is marked successful only when nothing above threw.
                    workDatabase.setTransactionSuccessful();
                    return null;
                } catch (Throwable thrown) {
                    Logger.get().error(ProgressUpdater.TAG, "Error updating Worker progress", thrown);
                    // Every failure, the missing-spec one included, is logged at error level and
                    // rethrown unchanged.
                    throw thrown;
                } finally {
                    // The transaction ends on every path, including both throws.
                    workDatabase.endTransaction();
                }
        }
    }

    // Rethrows a checked exception without declaring it (the certificate check's unverified peer).
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at run time and the original exception leaves as
        // is; the RuntimeException return type lets callers write throw sneakyThrow(e) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}

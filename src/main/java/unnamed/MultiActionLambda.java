/*
 * Bundles twelve behaviours behind one Function1: the kind byte picks the branch of invoke, and
 * the three captured objects are cast in each branch to what it needs, with invoke's argument as
 * that branch's input. The branches clamp an animation frame to its bounds, forward scroll deltas
 * and cancel on a shortfall, filter a focus search, and set up a lifecycle observer. Others
 * refresh the forecast list or log analytics, keep a capped tag store, notify chart observers,
 * collect from a scope map, register handlers and keys, drain errors from a channel, and update
 * snapshot ranges. Kind 11, and any value without its own case, runs the default branch. The
 * fields are final, so each instance always runs the same branch.
 */
package unnamed;

import androidx.compose.ui.focus.FocusOwnerImpl;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.galtevia.data.ApiResult;
import com.galtevia.data.ForecastData;
import com.galtevia.data.Spot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import com.galtevia.data.ForecastModel;
import com.galtevia.data.KeyValue;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MultiActionLambda implements Function1 {

    // selects which of the bundled actions invoke() performs
    public final byte kind;

    /**
     * First captured object; its type depends on kind, for instance the Animatable in kind 0 or
     * the tag value string in kind 5.
     */
    public final Object first;

    /**
     * Second captured object, cast per kind; kind 9 uses it uncast as the registry key.
     */
    public final Object second;

    /**
     * Third captured object, cast per kind; several branches write their results into it, such as
     * the clamping flag, the collected list or the changed flag.
     */
    public final Object third;

    /**
     * Kind 11, handled by the default branch: the snapshot goes to first, the record to second and
     * the flag to third, which are the slots that branch reads them from.
     */
    public MultiActionLambda(ChangedFlag changedFlag, Snapshot called, StateRecord currentRecord) {
        this.kind = (byte) 11;
        this.third = changedFlag;
        this.first = called;
        this.second = currentRecord;
    }

    /**
     * Kind 5: the tag value, key name and target tag key fill first, second and third. The branch
     * reads the count and last-value keys from TagIndex's static fields.
     */
    public MultiActionLambda(TagIndex tagIndex, String value, String keyName, TagKey tagKey) {
        this.kind = (byte) 5;
        this.first = value;
        this.second = keyName;
        this.third = tagKey;
    }


    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        // Default result of kind 2, kept false when the searched node is the fallback child
        // itself.
        boolean handled = false;
        // hours of the day shown in the forecast list
        int lastHour = 23;
        // Kind 4 narrows this 7..23 window. Superforecasts with night hours shown use 0..23, those
        // without use 7..21, and other models use 0..23.
        int firstHour = 7;
        // Stays null for the branches that bail out: kind 2 at the root, kind 8 when a handler
        // already exists, and kind 9 on a duplicate key.
        Object result = null;
        Unit unitValue = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        Object third = this.third;

        switch (kind) {
            case 0: {
                // Animatable's frame while it animates: its state follows the frame; a value out of
                // the bounds is clamped into them, ends the animation and sets clampingNeeded.
                androidx.compose.animation.core.Animatable animatable = (androidx.compose.animation.core.Animatable) first;
                androidx.compose.animation.core.AnimationState endState = (androidx.compose.animation.core.AnimationState) second;
                kotlin.jvm.internal.Ref.BooleanRef clampingNeeded = (kotlin.jvm.internal.Ref.BooleanRef) third;
                androidx.compose.animation.core.AnimationScope scope = (androidx.compose.animation.core.AnimationScope) obj;
                // Copies the scope's current frame into the Animatable's internal state before the
                // bounds check, so the state tracks the animation even when no clamp follows.
                androidx.compose.animation.core.SuspendAnimationKt.updateState(scope, animatable.getInternalState$animation_core_release());
                androidx.compose.animation.core.TwoWayConverter converter = animatable.getTypeConverter();
                androidx.compose.animation.core.AnimationVector vector = (androidx.compose.animation.core.AnimationVector) converter.getConvertToVector().invoke(scope.getValue());
                Object lower = animatable.getLowerBound();
                Object upper = animatable.getUpperBound();
                // A missing bound gives no vector, and the loop below treats that side as
                // infinite, so it never clamps there.
                androidx.compose.animation.core.AnimationVector lowerVector = lower != null ? (androidx.compose.animation.core.AnimationVector) converter.getConvertToVector().invoke(lower) : null;
                androidx.compose.animation.core.AnimationVector upperVector = upper != null ? (androidx.compose.animation.core.AnimationVector) converter.getConvertToVector().invoke(upper) : null;
                boolean clamped = false;
                for (int index = 0; index < vector.getSize$animation_core_release(); index++) {
                    float component = vector.get$animation_core_release(index);
                    float min = lowerVector != null ? lowerVector.get$animation_core_release(index) : Float.NEGATIVE_INFINITY;
                    float max = upperVector != null ? upperVector.get$animation_core_release(index) : Float.POSITIVE_INFINITY;
                    // Worked case: a component of 12 with bounds 0 and 10 becomes max(0, min(12,
                    // 10)) = 10; a component within range is left alone.
                    if (component < min || component > max) {
                        clamped = true;
                        vector.set$animation_core_release(index, Math.max(min, Math.min(component, max)));
                    }
                }
                if (clamped) {
                    // The clamped vector is converted back once and written to both the Animatable
                    // and the end state, so they agree on the value at which the animation
                    // stopped.
                    Object clampedValue = converter.getConvertFromVector().invoke(vector);
                    animatable.getInternalState$animation_core_release().setValue$animation_core_release(clampedValue);
                    endState.setValue$animation_core_release(clampedValue);
                    scope.cancelAnimation();
                    clampingNeeded.element = true;
                }
                return unitValue;
            }
            case 1: {
                ContentInViewState animator = (ContentInViewState) first;
                CoroutineJob originalCallerJob = (CoroutineJob) second;
                ScrollContext forwardingScrollScope = (ScrollContext) third;
                float floatValue = ((Float) obj).floatValue();
                // Reverse layouts scroll with the sign of the requested value and others against
                // it. Consumed is multiplied by the same sign so that both magnitudes compare in
                // one direction.
                float direction = animator.reverse ? 1.0f : -1.0f;
                float delta = direction * floatValue;
                FloatConverter floatConverter = animator.scrollState;
                long offset = floatConverter.adjustDirection(floatConverter.fromFloat(delta));
                FloatConverter floatConverter2 = forwardingScrollScope.state;
                // Dispatches the offset through the forwarding scope's state from its current
                // position and converts the amount consumed back into a float.
                float consumed = floatConverter.toFloat(floatConverter.adjustDirection(floatConverter2.dispatchScroll(floatConverter2.current, offset, 1))) * direction;
                // Worked case: a request of 10 with only 4 consumed cancels the caller's job,
                // ending the scroll animation; full consumption leaves it running.
                if (Math.abs(consumed) < Math.abs(floatValue)) {
                    CancellationException cancellationException = new CancellationException("Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + floatValue + ")");
                    cancellationException.initCause(null);
                    originalCallerJob.cancel(cancellationException);
                }
                return unitValue;
            }
            case 2: {
                FocusTargetNode fallbackFocusedChild = (FocusTargetNode) first;
                FocusOwnerImpl context = (FocusOwnerImpl) second;
                Function1 predicate = (Function1) third;
                FocusTargetNode it = (FocusTargetNode) obj;
                // Returns false for the fallback child. If the search reached the root it reports
                // an error and returns null; otherwise it defers to the predicate.
                if (!ArgumentChecks.areEqual(it, fallbackFocusedChild)) {
                    if (ArgumentChecks.areEqual(it, context.getRootFocusNode$ui_release())) {
                        ErrorReporter.illegalState("Focus search landed at the root.");
                        return result;
                    }
                    handled = (Boolean) predicate.invoke(it);
                }
                result = handled;
                return result;
            }
            case 3: {
                androidx.fragment.app.Fragment this_repeatOnLifecycle = (androidx.fragment.app.Fragment) first;
                ObserverFactory this_createAndMaintain = (ObserverFactory) second;
                LifecycleHolder createLifecycleAwareObserver = (LifecycleHolder) third;
                LifecycleOwner owner = (LifecycleOwner) obj;
                // A null owner adds nothing.
                if (owner != null) {
                    Lifecycle lifecycle = this_repeatOnLifecycle.getViewLifecycleOwner().getLifecycle();
                    // Adds the observer only while the fragment's view lifecycle is at CREATED or
                    // later (CREATED, STARTED or RESUMED), so a destroyed or merely initialized
                    // view gets none.
                    if (lifecycle.getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0) {
                        lifecycle.addObserver((LifecycleObserver) this_createAndMaintain.create.invoke(createLifecycleAwareObserver));
                    }
                }
                return unitValue;
            }
            case 4: {
                MapMarkerDisplay isFirstResume = (MapMarkerDisplay) first;
                com.galtevia.forecast.FragmentSpotForecastList spotFragment = (com.galtevia.forecast.FragmentSpotForecastList) second;
                MapMarkerDisplay loadingState = (MapMarkerDisplay) third;
                String currentState = (String) obj;
                // The argument is a state string. VISIBLE logs a screen view on the first resume,
                // FORECAST_LOAD_RESULT updates the progress indicator and the list, and any other
                // string does nothing.
                if (!currentState.equals("VISIBLE")) {
                    if (currentState.equals("FORECAST_LOAD_RESULT")) {
                        LoadingState loadingState2 = (LoadingState) loadingState.value;
                        ui.ProgressIndicator progressIndicator = spotFragment.getProgressIndicator();
                        // Shows the indicator under one key while fetching and hides it under the
                        // same key once fetching stops, so the two calls pair up.
                        if (loadingState2.isFetching) {
                            if (progressIndicator == null) {
                                ArgumentChecks.throwUninitialized("progressIndicator");
                                throw null;
                            }
                            progressIndicator.show(300, "KEY_PROGRESS_FORECAST");
                        } else {
                            if (progressIndicator == null) {
                                ArgumentChecks.throwUninitialized("progressIndicator");
                                throw null;
                            }
                            progressIndicator.hide("KEY_PROGRESS_FORECAST");
                        }
                        ApiResult apiResult = loadingState2.result;
                        ForecastData dataValue = apiResult != null ? (ForecastData) apiResult.getDataValue() : null;
                        // Rows are rebuilt only for non-null data that differs from what the
                        // fragment holds, so a repeated result with equal data leaves the list
                        // untouched.
                        if (dataValue != null && !ArgumentChecks.areEqual(spotFragment.getForecastData(), dataValue)) {
                            spotFragment.setForecastData(dataValue);
                            ForecastModel forecastModel = spotFragment.getForecastModel();
                            if (forecastModel == null) {
                                ArgumentChecks.throwUninitialized("forecastModel");
                                throw null;
                            }
                            if (forecastModel.isSuperforecast()) {
                                // Night hours default to hidden when the preference was never set.
                                boolean showNightHours = ((AppPreferences) spotFragment.getPreferences()).preferences.getBoolean("preference_key_show_night_hours", false);
                                if (showNightHours) {
                                    firstHour = 0;
                                }
                                if (!showNightHours) {
                                    lastHour = 21;
                                }
                            } else {
                                firstHour = 0;
                            }
                            com.galtevia.forecast.FragmentSpotForecastList.ForecastViewHolder binding = spotFragment.getForecastViewHolder();
                            // Clearing the item animator makes the resubmitted rows replace the
                            // old ones without item animations.
                            binding.getRecyclerView().setItemAnimator(null);
                            com.galtevia.forecast.ForecastListAdapter mapLongPressHandler = spotFragment.getForecastListAdapter();
                            if (mapLongPressHandler == null) {
                                ArgumentChecks.throwUninitialized("forecastListAdapter");
                                throw null;
                            }
                            // The adapter's rows are built for the hours firstHour..lastHour, as
                            // the built forecast list does.
                            com.galtevia.forecast.ForecastItemsBuilder rows = new com.galtevia.forecast.ForecastItemsBuilder();
                            rows.setSpot(mapLongPressHandler.getSpot());
                            rows.setContext(mapLongPressHandler.getContext());
                            rows.setAdapter(mapLongPressHandler);
                            // Worked case: a superforecast with night hours hidden submits hours
                            // 7..21.
                            rows.submit(dataValue, firstHour, lastHour, null);
                        }
                    }
                } else if ((Boolean) isFirstResume.value) {
                    AnalyticsTracker analytics = spotFragment.getAnalytics();
                    androidx.fragment.app.FragmentActivity activity = spotFragment.getActivity();
                    Spot spot = spotFragment.getSpot();
                    if (spot != null) {
                        analytics.logScreenView(activity, "Superforecast_free", new ScreenInfo("forecast"), spot);
                    } else {
                        ArgumentChecks.throwUninitialized("spot");
                        throw null;
                    }
                }
                return unitValue;
            }
            case 5: {
                String value = (String) first;
                String keyName = (String) second;
                TagKey tagKey = (TagKey) third;
                TagTable preferences = (TagTable) obj;
                Long defaultCount = 0L;
                TagKey countKey = TagIndex.countKey;
                TagKey lastKey = TagIndex.lastKey;
                String smallestKeyName = "";
                // When the value equals the last one stored, nothing is counted again. The value
                // only moves to tagKey if it currently sits under a different key name.
                if (((String) PrefsUtil.getOrDefault(preferences, lastKey, "")).equals(value)) {
                    TagKey existingKey = TagIndex.lookupKey(preferences, value);
                    if (existingKey != null && !existingKey.name.equals(keyName)) {
                        TagIndex.removeKey(preferences, value);
                        // Builds a new set from the stored one (or from an empty set) and stores
                        // that, rather than changing the stored set in place.
                        HashSet elements = new HashSet<>((Collection) PrefsUtil.getOrDefault(preferences, tagKey, new HashSet<>()));
                        elements.add(value);
                        preferences.put(tagKey, elements);
                    }
                } else {
                    // Count of values added through this branch, less any that were evicted.
                    long count = (Long) PrefsUtil.getOrDefault(preferences, countKey, defaultCount);
                    // at the limit, drop the smallest stored value to make room
                    if (count + 1L == 30L) {
                        long currentCount = (Long) PrefsUtil.getOrDefault(preferences, countKey, defaultCount);
                        Set smallestSet = new HashSet<>();
                        String smallestValue = null;
                        // Scans every Set-valued entry for the lexicographically smallest string,
                        // remembering the set and the key name that hold it.
                        for (Map.Entry entry : (Set<Map.Entry>) (Set) preferences.asMap().entrySet()) {
                            if (entry.getValue() instanceof Set) {
                                Set entryValues = (Set) entry.getValue();
                                for (String candidate : (Set<String>) entryValues) {
                                    // A candidate replaces the current smallest only when it sorts
                                    // strictly before it, so among equal strings the first one
                                    // seen is kept.
                                    if (smallestValue != null && smallestValue.compareTo(candidate) <= 0) {
                                        continue;
                                    }
                                    smallestKeyName = ((TagKey) entry.getKey()).name;
                                    smallestValue = candidate;
                                    smallestSet = entryValues;
                                }
                            }
                        }
                        HashSet remaining = new HashSet<>(smallestSet);
                        remaining.remove(smallestValue);
                        preferences.put(new TagKey(smallestKeyName), remaining);
                        // Worked case: a count of 29 reaches the limit, so the smallest value is
                        // removed and the count drops to 28. After the new value is added the
                        // count is stored as 29, so it stays below 30.
                        count = currentCount - 1L;
                        preferences.put(countKey, count);
                    }
                    HashSet elements = new HashSet<>((Collection) PrefsUtil.getOrDefault(preferences, tagKey, new HashSet<>()));
                    elements.add(value);
                    preferences.put(tagKey, elements);
                    // Count and last value are written after the set, so the next call with the
                    // same value takes the first branch.
                    preferences.put(countKey, count + 1L);
                    preferences.put(lastKey, value);
                }
                // Kind 5 returns null rather than Unit.
                return null;
            }
            case 6: {
                UpdateSource chart = (UpdateSource) first;
                ArrayList observers = (ArrayList) second;
                List mutationObservers = (List) third;
                ChartUpdate update = (ChartUpdate) obj;
                // The updating flag is set for the whole notification pass and cleared afterwards,
                // so every observer sees it set while it runs.
                update.updating = true;
                // Each size is read once before its loop, so observers appended during
                // notification are not called in this pass. Plain observers run before mutation
                // observers.
                int size = observers.size();
                for (int index = 0; index < size; index++) {
                    ((ChartObserver) observers.get(index)).onUpdate(update);
                }
                int size2 = mutationObservers.size();
                for (int index = 0; index < size2; index++) {
                    ((ChartObserver) mutationObservers.get(index)).onUpdate(update);
                }
                update.updating = false;
                // The chart's value is read after the pass, and the result is discarded.
                chart.getValue();
                return unitValue;
            }
            case 7: {
                Set keys = (Set) first;
                androidx.compose.runtime.collection.ScopeMap this_collectAsMutableStateMultiMap = (androidx.compose.runtime.collection.ScopeMap) second;
                BooleanRef list = (BooleanRef) third;
                // Only keys in the captured set are collected. Each match adds its stored scope,
                // or every scope of a ScatterSet, to the list held in the ref.
                if (keys.contains(obj)) {
                    Object stored = this_collectAsMutableStateMultiMap.getMap().get(obj);
                    if (stored != null) {
                        if (stored instanceof androidx.collection.ScatterSet) {
                            androidx.collection.ScatterSet objectSet = (androidx.collection.ScatterSet) stored;
                            Object[] slots = objectSet.elements;
                            long[] control = objectSet.metadata;
                            // The metadata holds one long per group of eight slots, and the loop
                            // visits groups 0..length.
                            int length = control.length - 2;
                            if (length >= 0) {
                                for (int group = 0; true; group++) {
                                    long word = control[group];
                                    // skip groups without any occupied slot
                                    if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                        // Worked case: for a group below length the shift yields 0
                                        // and all 8 slots are checked; for the group equal to
                                        // length it yields 1, so only 7 are checked.
                                        int slotCount = 8 - ((~(group - length)) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // A control byte below 128 marks an occupied slot,
                                            // whose element sits at index group*8+slot.
                                            if ((word & 255) < 128) {
                                                Object entry = slots[(group << 3) + slot];
                                                Object items = list.value;
                                                // The list in the ref is created lazily, so it stays
                                                // null when nothing matches.
                                                if (items == null) {
                                                    items = new ArrayList();
                                                    list.value = items;
                                                }
                                                ((List) items).add(entry);
                                            }
                                            word >>= 8;
                                        }
                                        // A group with fewer than eight checked slots is the last
                                        // one, so the scan stops there.
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (group == length) {
                                        break;
                                    }
                                }
                            }
                        } else {
                            Object entry = stored;
                            Object items = list.value;
                            if (items == null) {
                                items = new ArrayList();
                                list.value = items;
                            }
                            ((List) items).add(entry);
                        }
                    }
                }
                return unitValue;
            }
            case 8: {
                NavigationEventState navigationEventState = (NavigationEventState) first;
                NavigationEventHandler navigationEventHandler = (NavigationEventHandler) second;
                NavigationEventDispatcher navigationEventDispatcherHolder = (NavigationEventDispatcher) third;
                NavigationEventData navigationEvent = (NavigationEventData) obj;
                // Registers the handler only if the state has none yet and returns an
                // Unregistration for it. A second registration is logged and yields null.
                if (navigationEventState.handler == null) {
                    navigationEventState.handler = navigationEventHandler;
                    NavigationEventDispatcher.registerHandler(navigationEventDispatcherHolder, navigationEventHandler);
                    result = new Unregistration(navigationEventHandler, navigationEventState, (byte) 2);
                } else {
                    ErrorLogger.logError("NavigationEventState '", navigationEventState, "' is already registered with a NavigationEventHandler '", navigationEventHandler, "'.");
                }
                return result;
            }
            case 9: {
                KeyRegistry keyRegistry = (KeyRegistry) first;
                KeyValue keyValueWrapper = (KeyValue) third;
                NavigationEventData navigationEvent2 = (NavigationEventData) obj;
                ObjectMap view = keyRegistry.map;
                // A key not yet in the map is removed from the pending set, stored with its value
                // and yields a KeyRemoval. A reused key is logged as a duplicate and yields null.
                if (!view.containsKey(second)) {
                    keyRegistry.pending.remove(second);
                    view.put(second, keyValueWrapper);
                    result = new KeyRemoval(keyRegistry, second, keyValueWrapper, (byte) 2);
                } else {
                    ErrorLogger.logDuplicate(second, " was used multiple times ", "Key ");
                }
                return result;
            }
            case 10: {
                DispatchLambda errorHandler = (DispatchLambda) first;
                CollectTask collectTask = (CollectTask) second;
                ReceiveAction collectBlock = (ReceiveAction) third;
                Throwable error = (Throwable) obj;
                // The error handler runs first, and then the error is offered to the channel
                // before the channel is drained.
                errorHandler.invoke(error);
                Channel channel = (Channel) collectTask.tertiary;
                channel.offer(error, false);
                // Drains the channel, passing each element together with the error to the collect
                // block, until an unwrapped take yields null.
                while (true) {
                    Object element = Channels.unwrapOrNull(channel.take());
                    if (element == null) {
                        return unitValue;
                    }
                    collectBlock.invoke(element, error);
                }
            }
            default: {
                ChangedFlag changedFlag2 = (ChangedFlag) third;
                Snapshot called = (Snapshot) first;
                StateRecord currentRecord = (StateRecord) second;
                Snapshot newSnapshot = (Snapshot) obj;
                Snapshot updated;
                // With the flag set, a new snapshot holding a StateRecord over the same start and
                // end as the called one is rebuilt with the current record, or with a fresh
                // default record when there is none. Other snapshots pass through unchanged.
                if (changedFlag2.changed) {
                    Object snapshotValue = newSnapshot.value;
                    int end = newSnapshot.second;
                    int start = newSnapshot.first;
                    if ((snapshotValue instanceof StateRecord) && start == called.first && end == called.second) {
                        updated = new Snapshot(currentRecord == null
                                ? new StateRecord(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                null, 65535) : currentRecord, start, end);
                    } else {
                        updated = newSnapshot;
                    }
                } else {
                    updated = newSnapshot;
                }
                // Set after the result is chosen, so the flag read on the next call says whether
                // this call's snapshot equaled the called one.
                changedFlag2.changed = called.equals(newSnapshot);
                return updated;
            }
        }
    }

    /**
     * Kind 6: the chart, the observers and the mutation observers fill the three slots; the
     * boolean is not stored.
     */
    public MultiActionLambda(UpdateSource chart, ArrayList observers, List mutationObservers, boolean flag) {
        this.kind = (byte) 6;
        this.first = chart;
        this.second = observers;
        this.third = mutationObservers;
    }

    /**
     * Kind 1: the fling spec is not stored, and the animator, caller job and scroll scope go to
     * the slots that branch reads them from.
     */
    public MultiActionLambda(ContentInViewState animator, FlingSpec spec, CoroutineJob originalCallerJob, ScrollContext forwardingScrollScope) {
        this.kind = (byte) 1;
        this.first = animator;
        this.second = originalCallerJob;
        this.third = forwardingScrollScope;
    }

    /**
     * Used for kinds without a dedicated constructor. The caller must put each object in the slot
     * the chosen branch casts it from, or invoke throws ClassCastException.
     */
    public MultiActionLambda(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

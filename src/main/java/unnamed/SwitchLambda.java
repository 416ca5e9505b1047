/*
 * Packs many unrelated two-argument callbacks into one Function2 class: the kind byte picks a
 * branch in invoke, and capture holds the one object that branch works on. Many branches render
 * Compose-style content, either drawing the captured content or skipping the group depending on
 * the changed-flag int. Other branches react to a set of changed state under a lock and then
 * resume whatever is waiting, fold over coroutine context elements to check a flow invariant, or
 * search text for characters or strings. Each kind must be paired with a capture of the type its
 * branch casts to, or invoke fails with a ClassCastException.
 */
package unnamed;

import kotlin.text.StringsKt;
import com.galtevia.billing.ActivityBilling;
import com.galtevia.billing.FragmentBillingChooseProduct;
import com.galtevia.data.Spot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class SwitchLambda implements Function2 {
    /**
     * Picks the branch of invoke; each value from 0 to 23 has its own case, and any other value
     * falls to the default branch.
     */
    public final byte kind;
    /**
     * The single captured object; each branch casts it to the type it needs, so its runtime type
     * has to match kind.
     */
    public final Object capture;

    /**
     * Always produces kind 8, whose branch casts capture to ComposableContent and renders it.
     */
    public SwitchLambda(Object contentOwner, Object capture) {
        this.kind = 8;
        this.capture = capture;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ActivityBilling activityBilling = null;
        PendingAwaiter awaiter = null;
        // Stays null unless a branch assigns it, so branches that find nothing return null.
        Object result = null;
        int index = 0;
        switch (this.kind) {
            case 0: {
                ComposableContent content = (ComposableContent) this.capture;
                int changed = (Integer) second;
                ComposeScopeImpl composer = (ComposeScopeImpl) first;
                // The low bit of changed is the first argument, and the second is true unless the
                // low two bits are exactly 2: changed = 3 passes true, changed = 2 passes false.
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    content.render(composer, 0);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            }
            case 1:
                // Ignores second and passes the flags from updateChangedFlags(1) instead of the
                // caller's.
                ModifierBox.show((UiModifier) this.capture, (ComposeScope) first, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                ((ComposableBlock) this.capture).render((ComposeScope) first, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3: {
                ComposeScope composer = (ComposeScope) this.capture;
                UiModifier accumulated = (UiModifier) first;
                // Works as a fold step, with the modifier built so far in first and the next
                // element in second; a factory element is replaced by the modifier its factory
                // creates from EMPTY with this composer, materialized, so the returned chain holds
                // that modifier in place of the factory element.
                UiModifier element = (UiModifierElement) second;
                if (element instanceof FactoryModifier) {
                    ModifierFactory factory = ((FactoryModifier) element).factory;
                    element = ModifierMaterializer.materialize(composer, (UiModifier) factory.create(UiModifiers.EMPTY, composer, 0));
                }
                return accumulated.then(element);
            }
            case 4: {
                RememberDispatcher binding = (RememberDispatcher) this.capture;
                if (second instanceof TrackedValue) {
                    TrackedValue value = (TrackedValue) second;
                    HashedSet trackedSet = (HashedSet) binding.trackedSet;
                    // The tracked set is created lazily and stored back on binding, so later calls
                    // add to the same set; the value is also appended to trackedList, which has to
                    // exist already.
                    if (trackedSet == null) {
                        HashedSet emptySet = EmptySets.EMPTY;
                        trackedSet = new HashedSet();
                        binding.trackedSet = trackedSet;
                    }
                    trackedSet.put(value);
                    ((List) binding.trackedList).add(value);
                }
                // These checks are independent, so a value that is both a NodeEntry and a
                // Releasable is deactivated and also released.
                if (second instanceof NodeEntry) {
                    binding.deactivate((NodeEntry) second);
                }
                if (second instanceof Releasable) {
                    ((Releasable) second).release();
                }
                return Unit.INSTANCE;
            }
            case 5:
                ((TooltipSequenceObserver) this.capture).hintService.setHintShown(AnalyticsEvent.TRIGGERED, true);
                return Unit.INSTANCE;
            case 6: {
                FragmentBillingChooseProduct fragmentCheckout = (FragmentBillingChooseProduct) this.capture;
                androidx.fragment.app.FragmentActivity activity = fragmentCheckout.getActivity();
                // getActivity returns null when the fragment is not attached, and instanceof is
                // then false, so nothing is finished in that case or when the host is another
                // activity type.
                if (activity instanceof ActivityBilling) {
                    activityBilling = (ActivityBilling) activity;
                }
                if (activityBilling != null) {
                    activityBilling.finish();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                SpotNoDataFragment fragment = (SpotNoDataFragment) this.capture;
                int changed = (Integer) second;
                ComposeScopeImpl composer = (ComposeScopeImpl) first;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // Reads the fragment's spot and model at call time, not values fixed when the
                    // lambda was built.
                    Spot spot = fragment.spot;
                    StateViewModel stateViewModel = fragment.spotReportNoDataModel;
                    SpotNoDataContent.render(spot, stateViewModel, composer, 0x40);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Object content = this.capture;
                int changed = (Integer) second;
                ComposeScopeImpl composer = (ComposeScopeImpl) first;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ((ComposableContent) content).render(composer, 0);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            }
            case 9:
                ((ComposableSection) this.capture).render((ComposeScope) first, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 10: {
                SaveFunction saveFunction = (SaveFunction) this.capture;
                SaveScope scope = (SaveScope) first;
                // The save function turns the value into a list; every non-null item has to pass
                // canBeSaved when the scope has a registry, otherwise throwForItem gets the item's
                // index. Null items and a missing registry skip the check.
                List list = (List) saveFunction.invoke(scope, second);
                int size = list.size();
                for (; index < size; index++) {
                    Object item = list.get(index);
                    if (item != null) {
                        SaveRegistry registry = scope.registry;
                        if (registry != null && !registry.canBeSaved(item)) {
                            ErrorReporter.throwForItem(index, " can't be saved: ", item, "item at index ");
                            return result;
                        }
                    }
                }
                // An empty list gives null and a non-empty one is copied into a new ArrayList; for
                // example [a, null] yields a two-element copy after checking only a.
                if (!list.isEmpty()) {
                    result = new ArrayList<>(list);
                }
                return result;
            }
            case 11: {
                ScopeTracker tracker = (ScopeTracker) this.capture;
                Set changedScopes = (Set) first;
                // Collects the awaiters that the scope actions hand back, so they can be resumed
                // once every scope has been visited.
                ValueRef pending = new ValueRef();
                synchronized (tracker.lock) {
                    HashedMap scopes = tracker.scopes;
                    ScopeAction action = new ScopeAction(changedScopes, tracker, pending, (byte) 7);
                    Object[] values = scopes.values;
                    long[] metadata = scopes.metadata;
                    // The final metadata word is never read; with three words lastGroup is 1, so
                    // only words 0 and 1 are scanned.
                    int lastGroup = metadata.length - 2;
                    // Visit every occupied slot; each metadata word holds eight control bytes
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // When the masked expression equals this constant, the word has no
                            // slot to visit and the whole group is skipped.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Gives 8 for each group before lastGroup and 7 for lastGroup
                                // itself: with lastGroup 1, group 0 gives ~(−1) >>> 31 = 0, so 8,
                                // and group 1 gives ~0 >>> 31 = 1, so 7.
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    // The low byte is the current slot's control byte, and a value
                                    // below 128 marks an entry to visit; shifting right by eight
                                    // then moves to the next slot.
                                    if ((word & 0xffL) < 128L) {
                                        // The value index is group * 8 + slot, so group 1, slot 2
                                        // reads values[10].
                                        action.invoke(values[(group << 3) + slot]);
                                    }
                                    word >>= 8;
                                }
                                // Only lastGroup has fewer than 8 slots, so the scan ends after
                                // it.
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // The awaiters are resumed while the tracker lock is still held, after every
                    // scope has been visited.
                    List awaiters = (List) pending.element;
                    if (awaiters != null) {
                        int size = awaiters.size();
                        for (int i = 0; i < size; i++) {
                            ((PendingAwaiter) awaiters.get(i)).resume(Unit.INSTANCE);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 12: {
                ContentHolder holder = (ContentHolder) this.capture;
                int changed = (Integer) second;
                ComposeScopeImpl composer = (ComposeScopeImpl) first;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    holder.getContent().invoke(composer, 0);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                RecomposeController controller = (RecomposeController) this.capture;
                Set changed = (Set) first;
                synchronized (controller.stateLock) {
                    // Changes are recorded only while the state is Idle or later in its order;
                    // otherwise the notification is dropped and nothing is resumed.
                    if (((ControllerState) controller.state.getValue()).compareTo(ControllerState.Idle) >= 0) {
                        HashedSet pendingChanges = controller.pendingChanges;
                        // An ObservedSet's backing hash set is walked slot by slot, as in kind 11,
                        // and other sets are iterated normally; both paths keep a value unless it
                        // is a TrackedState that isReadIn(1) rejects.
                        if (changed instanceof ObservedSet) {
                            HashedSet observed = ((ObservedSet) changed).set;
                            Object[] elements = observed.elements;
                            long[] metadata = observed.metadata;
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        int slots = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slots; slot++) {
                                            if ((word & 0xffL) < 128L) {
                                                Object value = elements[(group << 3) + slot];
                                                if (!(value instanceof TrackedState) || ((TrackedState) value).isReadIn(1)) {
                                                    pendingChanges.add(value);
                                                }
                                            }
                                            word >>= 8;
                                        }
                                        if (slots != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            for (Object value : changed) {
                                if (value instanceof TrackedState && !((TrackedState) value).isReadIn(1)) {
                                    continue;
                                }
                                pendingChanges.add(value);
                            }
                        }
                        // The continuation is taken under the lock but resumed only after the lock
                        // is released.
                        result = controller.takeContinuation();
                    }
                }
                if (result != null) {
                    ((WaitingContinuation) result).resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                kotlinx.coroutines.flow.internal.SafeCollector collector = (kotlinx.coroutines.flow.internal.SafeCollector) this.capture;
                // Fold step over the emission context, with the running count in first and the
                // next element in second; for example three matching non-Job elements fold to 3,
                // while any non-Job element that differs from the collector's sets the count to
                // Integer.MIN_VALUE.
                int count = (Integer) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collectElement = collector.collectContext.get(key);
                if (key == Job.Key) {
                    Job collectJob = (Job) collectElement;
                    Job emissionParent = (Job) element;
                    // Climb the parent chain until the collector's job or a non-scoped job is reached
                    while (emissionParent != null) {
                        // A ScopeCoroutine that is not the collector's job is passed over by
                        // moving to its parent; the collector's job or any other kind of job ends
                        // the climb.
                        if (emissionParent == collectJob || !(emissionParent instanceof ScopeCoroutine)) {
                            result = emissionParent;
                            break;
                        }
                        Job parentJob = emissionParent.getParent();
                        if (parentJob != null) {
                            emissionParent = parentJob;
                            continue;
                        }
                        // Running out of parents leaves result null, which passes the check below
                        // only when the collector context has no job either.
                        emissionParent = null;
                    }
                    if (result != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + result + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // A matching Job adds one to the count, except when both jobs are null.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            }
            case 15:
                // Starts the offset update in the node's scope and returns TRUE at once, without
                // waiting for the coroutine.
                kotlinx.coroutines.BuildersKt.launch(((GestureNode) this.capture).getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new OffsetUpdateBlock((GestureNode) this.capture, (Float) first, (Float) second, null));
                return Boolean.TRUE;
            case 16: {
                ContentWrapper wrapper = (ContentWrapper) this.capture;
                int changed = (Integer) second;
                ComposeScopeImpl composer = (ComposeScopeImpl) first;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    wrapper.content.render(composer, 0);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                SnapshotWatcher watcher = (SnapshotWatcher) this.capture;
                Set changed = (Set) first;
                synchronized (watcher.lock) {
                    HashedSet watchedSet = watcher.watchedSet;
                    if (watchedSet == null) {
                        // With no watched set, the branch only looks for the single watchedObject
                        // in the changed set.
                        if (kotlin.collections.CollectionsKt.contains((Iterable) changed, watcher.watchedObject)) {
                            awaiter = watcher.awaiter;
                            result = awaiter;
                        }
                    } else {
                        Object[] elements = watchedSet.elements;
                        long[] metadata = watchedSet.metadata;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            scan:
                            while (true) {
                                long word = metadata[group];
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    int slots = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        // Stops at the first watched element present in changed,
                                        // since one hit is enough to resume the awaiter.
                                        if ((word & 0xffL) < 128L && changed.contains(elements[(group << 3) + slot])) {
                                            awaiter = watcher.awaiter;
                                            result = awaiter;
                                            break scan;
                                        }
                                        word >>= 8;
                                    }
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                }
                // Runs outside the lock; result and awaiter are always assigned together, so a
                // non-null result means awaiter is non-null.
                if (result != null) {
                    awaiter.resume(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                ChangeCollector collector = (ChangeCollector) this.capture;
                Set changed = (Set) first;
                // Pending changes build up without a lock: null becomes the changed set itself,
                // one stored set becomes a list of two sets, and a stored list gets changed
                // appended in a new list.
                AtomicReference pendingChanges = collector.pendingChanges;
                retry:
                while (true) {
                    Object current = pendingChanges.get();
                    Collection collection;
                    if (current == null) {
                        collection = (Collection) changed;
                    } else if (current instanceof Set) {
                        collection = java.util.Arrays.asList(new Set[]{(Set) current, changed});
                    } else {
                        // Any other stored type is reported through Checks.fail.
                        if (!(current instanceof List)) {
                            Checks.fail("Unexpected notification");
                            ErrorReporter.unreachable();
                            return result;
                        }
                        collection = kotlin.collections.CollectionsKt.plus((Collection) current, java.util.Collections.singletonList(changed));
                    }
                    // If the swap fails but the reference still holds current, the swap is simply
                    // retried; if another thread stored a new value, the combined collection is
                    // rebuilt from that value.
                    while (!pendingChanges.compareAndSet(current, collection)) {
                        if (pendingChanges.get() != current) {
                            continue retry;
                        }
                    }
                    // Scheduling is checked only after the combined collection has been stored.
                    if (collector.shouldSchedule()) {
                        collector.scheduler.invoke(new ChangeRunner(collector, (byte) 12));
                    }
                    result = Unit.INSTANCE;
                    return result;
                }
            }
            case 19: {
                char[] chars = (char[]) this.capture;
                CharSequence text = (CharSequence) first;
                int startIndex = (Integer) second;
                // Case-sensitive search for any of the captured chars from startIndex; text "a,b"
                // with [','] from 0 gives (1, 1), and no hit gives null.
                int found = StringsKt.indexOfAny(text, chars, startIndex, false);
                if (found >= 0) {
                    result = new Pair(Integer.valueOf(found), Integer.valueOf(1));
                }
                return result;
            }
            case 20: {
                List strings = (List) this.capture;
                CharSequence text = (CharSequence) first;
                int startIndex = (Integer) second;
                Pair match;
                search:
                {
                    // A one-string list is searched with a plain indexOf, returning that string's
                    // first position at or after startIndex.
                    if (strings.size() == 1) {
                        int size = strings.size();
                        if (size == 0) {
                            Checks.noSuchElement("List is empty.");
                            return result;
                        }
                        if (size != 1) {
                            Checks.throwIllegalArgument("List has more than one element.");
                            return result;
                        }
                        String single = (String) strings.get(0);
                        int found = StringsKt.indexOf(text, single, startIndex, false);
                        if (found >= 0) {
                            match = new Pair(Integer.valueOf(found), single);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative startIndex is clamped to 0, and the range ends at
                        // text.length() inclusive, so the position just past the last character is
                        // also tried.
                        kotlin.ranges.IntProgression range = new kotlin.ranges.IntRange(startIndex = startIndex < 0 ? 0 : startIndex, text.length());
                        int step = range.getStep();
                        int last = range.getLast();
                        // Strings are compared with String.regionMatches and other CharSequences
                        // with the case-sensitive StringsKt.regionMatches; both try every list
                        // string, in list order, at each position.
                        if (text instanceof String) {
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    Iterator iterator = strings.iterator();
                                    Object candidate;
                                    String s;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        s = (String) candidate;
                                    } while (!s.regionMatches(0, (String) text, startIndex, s.length()));
                                    String hit = (String) candidate;
                                    if (hit != null) {
                                        match = new Pair(Integer.valueOf(startIndex), hit);
                                        break search;
                                    }
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                            while (true) {
                                Iterator iterator = strings.iterator();
                                Object candidate;
                                String s;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                    s = (String) candidate;
                                } while (!StringsKt.regionMatches(s, 0, text, startIndex, s.length(), false));
                                String hit = (String) candidate;
                                if (hit != null) {
                                    match = new Pair(Integer.valueOf(startIndex), hit);
                                    break search;
                                }
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                // Turns the (index, string) match into (index, length); for example "abcd" with
                // ["x", "cd"] from 0 fails at 0 and 1, matches "cd" at 2, and returns (2, 2).
                if (match != null) {
                    Object position = match.getFirst();
                    Integer length = ((String) match.getSecond()).length();
                    result = new Pair(position, length);
                }
                return result;
            }
            case 21:
                ((ComposableRow) this.capture).render((ComposeScope) first, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 22:
                return com.google.android.gms.internal.oss_licenses.d0.a((String) this.capture, (ComposeScope) first,
                        ((Integer) second).intValue());
            case 23:
                return com.google.android.gms.internal.oss_licenses.f0.a((com.google.android.gms.internal.oss_licenses.f0) this.capture,
                        (ComposeScope) first, (Integer) second);
            // Takes every kind without its own case, so capture must then have the type this call
            // casts to.
            default:
                return com.google.android.gms.internal.oss_licenses.y.a((com.google.android.gms.internal.oss_licenses.v) this.capture,
                        (ComposeScope) first, ((Integer) second).intValue());
        }
    }

    /**
     * Main constructor; kind picks the branch, and capture must have the type that branch casts
     * to.
     */
    public SwitchLambda(Object capture, byte kind) {
        this.kind = kind;
        this.capture = capture;
    }

    /**
     * Sets kind and capture the same way as the two-argument constructor.
     */
    public SwitchLambda(Object capture, int marker, byte kind) {
        this.kind = kind;
        this.capture = capture;
    }
}

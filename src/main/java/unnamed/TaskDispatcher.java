/*
 * Packs a receiver, a payload and a kind byte into one no-argument function, so many small
 * deferred actions (accessibility and semantics updates, slot table searches, OkHttp callbacks,
 * JSON name checks, fragment hints and reactive loads) share a single class. invoke switches on
 * the kind and casts the two stored objects to the types that branch expects, so a kind paired
 * with the wrong objects fails with ClassCastException only when invoke runs. The two typed
 * constructors fix kinds 10 and 29; the general one takes any byte, and every kind outside 0 to 28
 * ends in the default branch.
 */
package unnamed;

import app.base.GalteviaBaseActivity;
import kotlin.jvm.internal.Ref;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;

import androidx.compose.ui.node.LayoutNode;
import android.view.ViewGroup;

import com.studioeleven.galtevia.R;
import com.galtevia.api.exception.GalteviaLoginException;
import app.login.AppleLoginFragment;
import app.login2.LoginType;
import app.login2.LoginViewModel;
import app.login2.LoginViewState;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.galtevia.data.Spot;
import com.galtevia.favorites.FragmentFavorites;
import com.galtevia.floatingdialog.FloatingDialogHandler;
import com.galtevia.forecast.FragmentSpot;
import com.galtevia.data.ForecastModel;
import com.galtevia.service.ForecastService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.http2.Settings;
import okhttp3.internal.platform.Platform;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TaskDispatcher implements Function0 {
    /**
     * Chooses the branch of invoke; a negative value or one above 28 reaches the default branch,
     * which expects a StackHolder and a StackEntry.
     */
    public final byte kind;
    public final Object receiver;
    public final Object payload;

    /**
     * Fixes kind 10: invoke runs the payload callback only if the owner's lifecycle is RESUMED at
     * that moment.
     */
    public TaskDispatcher(androidx.lifecycle.LifecycleOwner receiver, Function0 payload) {
        kind = 10;
        this.receiver = receiver;
        this.payload = payload;
    }

    /**
     * Fixes kind 29, which has no case of its own and so runs the default branch that trims the
     * holder's entries.
     */
    public TaskDispatcher(StackHolder receiver, StackEntry payload, boolean marker) {
        kind = 29;
        this.receiver = receiver;
        this.payload = payload;
    }

    /**
     * The caller must pair the kind with a receiver and payload of exactly the types that branch
     * casts to; nothing is checked here.
     */
    public TaskDispatcher(Object receiver, Object payload, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    /**
     * Every branch returns Unit.INSTANCE except kinds 5, 6, 9, 11, 17, 18, 24 and 26, which
     * return a computed value.
     */
    @Override
    public final Object invoke() {
        // Each branch reads receiver and payload afresh, so the same instance can be invoked more
        // than once with the same objects.
        switch (kind) {
            // Unlike the Unit branches, this returns a boxed Boolean: false when no child has
            // focus, else whether the focused child handled the event.
            case 0:
                // The Compose view's default key dispatch (its ViewGroup's): to the focused child.
                { View focused = ((ViewGroup) receiver).getFocusedChild(); return focused != null && focused.dispatchKeyEvent((KeyEvent) payload); }
            case 1: { ScrollTracker scrollTracker = (ScrollTracker) receiver; ComposeAccessibilityHelper helper = (ComposeAccessibilityHelper) payload;
                AxisRange horizontalRange = scrollTracker.horizontalRange;
                AxisRange verticalRange = scrollTracker.verticalRange;
                Float oldHorizontal = scrollTracker.oldHorizontalValue;
                Float oldVertical = scrollTracker.oldVerticalValue;
                // A missing range or no earlier value counts as no movement; for example, an old
                // value of 100 and a current 140 give a delta of 40, while the first call only
                // records the value.
                float horizontalDelta = (horizontalRange == null || oldHorizontal == null) ? 0.0f : ((Number) horizontalRange.valueProvider.invoke()).floatValue() - oldHorizontal.floatValue();
                float verticalDelta = (verticalRange == null || oldVertical == null) ? 0.0f : ((Number) verticalRange.valueProvider.invoke()).floatValue() - oldVertical.floatValue();
                if (horizontalDelta != 0.0f || verticalDelta != 0.0f) {
                    final int virtualViewId = helper.toVirtualViewId(scrollTracker.semanticsNodeId);
                    NodeWithBounds primaryNode = (NodeWithBounds) helper.currentSemanticsNodes().get(helper.primaryNodeId);
                    if (primaryNode != null) {
                        // If computing or setting the bounds throws IllegalStateException, that
                        // node info keeps its previous bounds and the update goes on.
                        try {
                            NodeInfoWrapper primaryInfo = helper.primaryNodeInfo;
                            if (primaryInfo != null) {
                                primaryInfo.info.setBoundsInScreen(helper.boundsInScreen(primaryNode));
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    NodeWithBounds secondaryNode = (NodeWithBounds) helper.currentSemanticsNodes().get(helper.secondaryNodeId);
                    if (secondaryNode != null) {
                        try {
                            NodeInfoWrapper secondaryInfo = helper.secondaryNodeInfo;
                            if (secondaryInfo != null) {
                                secondaryInfo.info.setBoundsInScreen(helper.boundsInScreen(secondaryNode));
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    helper.view.invalidate();
                    NodeWithBounds scrolledNode = (NodeWithBounds) helper.currentSemanticsNodes().get(virtualViewId);
                    final sw3 semanticsNode = (scrolledNode != null) ? scrolledNode.node : null;
                    if (semanticsNode != null) {
                        // The ranges are stored under the virtual id and the subtree change is
                        // sent only when the scrolled id still maps to a semantics node with a
                        // layout node.
                        final LayoutNode layoutNode = semanticsNode.c;
                        if (layoutNode != null) {
                            if (horizontalRange != null) {
                                helper.horizontalScrollRanges.put(virtualViewId, horizontalRange);
                            }
                            if (verticalRange != null) {
                                helper.verticalScrollRanges.put(virtualViewId, verticalRange);
                            }
                            helper.notifySubtreeChanged(layoutNode);
                        }
                    }
                }
                // The baselines are refreshed on every call, moved or not, so the next delta is
                // measured from the values read here.
                if (horizontalRange != null) {
                    scrollTracker.oldHorizontalValue = (Float) horizontalRange.valueProvider.invoke();
                }
                if (verticalRange != null) {
                    scrollTracker.oldVerticalValue = (Float) verticalRange.valueProvider.invoke();
                }
                return Unit.INSTANCE;
            }

            // Hands the payload to the sink unchanged.
            case 2: { ((ValueSink) receiver).accept(payload); return Unit.INSTANCE; }

            case 3: { ShapeBackground background = (ShapeBackground) receiver; Canvas2 drawScope = (Canvas2) payload;
                // The outline is rebuilt on each call from the current draw size and layout
                // direction and replaces the cached one.
                background.lastOutline = background.shape.createOutline(drawScope.drawContext.getSize(), drawScope.getLayoutDirection(), drawScope);
                return Unit.INSTANCE;
            }
            case 4: { PendingItemHandle handle = (PendingItemHandle) receiver; PendingItem item = (PendingItem) payload;
                PendingItemRegistry registry = handle.registry;
                synchronized (registry.lock) {
                    // onEmpty runs only when this removal actually took the item out and left the
                    // collection empty, all under the registry lock, so an absent item never
                    // triggers it.
                    if (registry.items.remove(item) && registry.items.isEmpty()) {
                        registry.onEmpty();
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: { ValueTransformer transformer = (ValueTransformer) receiver;
                FieldSet fallback = (FieldSet) payload;
                // A null transformer returns the payload unchanged; otherwise each transform runs
                // in list order on one scope seeded with the last transformed value, and the
                // scope's final value is the new result.
                if (transformer != null) {
                    TransformList transforms = transformer.transforms;
                    FieldSet transformed = transformer.transformed;
                    if (!transforms.isEmpty()) {
                        TransformScope scope = new TransformScope(transformed);
                        final int size = transforms.size();
                        for (int index = 0; index < size; ++index) {
                            ((Function1) transforms.get(index)).invoke(scope);
                        }
                        transformed = scope.value;
                    }
                    // The result is stored back even when null, and the payload is returned only
                    // when the stored result is null; with an empty list the earlier result is
                    // kept.
                    transformer.transformed = transformed;
                    if (transformed != null) {
                        fallback = transformed;
                    }
                }
                return fallback;
            }
            case 6: { Function0 boundsProvider = (Function0) receiver; MeasuredNode node = (MeasuredNode) payload;
                // A bounds provider that exists and returns non-null wins outright; the node is
                // consulted only otherwise.
                if (boundsProvider != null) {
                    BoundsRect bounds = (BoundsRect) boundsProvider.invoke();
                    if (bounds != null) {
                        return bounds;
                    }
                }
                // A detached node yields null; an attached one gives a rect at offset 0L with the
                // node's measured size.
                if (!node.getNode().isAttached()) {
                    node = null;
                }
                if (node == null) {
                    return null;
                }
                return GeometryUtils.rect(0L, GeometryUtils.toSize(node.measuredSize));
            }
            case 7: { CallbackOwner owner = (CallbackOwner) receiver; CallbackArgument argument = (CallbackArgument) payload;
                owner.callback.invoke(argument);
                return Unit.INSTANCE;
            }
            case 8: { androidx.work.impl.WorkManagerImpl engine = (androidx.work.impl.WorkManagerImpl) receiver; UUID id = (UUID) payload;
                // The cancel runs in one database transaction, then the schedulers are told.
                androidx.work.impl.utils.CancelWorkRunnable.forId(id, engine).run();
                return Unit.INSTANCE;
            }
            case 9: { CompositionLookup lookup = (CompositionLookup) receiver;
                Object target = payload;
                CompositionTracker tracker = lookup.tracker;
                SlotStore slotStore = tracker.slotTable;
                // The reader is closed in the finally block even if the search throws, and a
                // second reader is opened afterwards to build the path.
                SlotStoreReader reader = slotStore.openReader();
                ObjectLocation location = null;
                // Finds the first group whose node or one of whose slots holds the target.
                try {
                    // Groups are visited one by one in table order, so the first match is the
                    // earliest group in the table; a node match records a null data offset, a slot
                    // match its slot index.
                    search:
                    for (int group = 0; group < slotStore.groupsSize; ) {
                        if (reader.isNode(group)) {
                            Object node = reader.node(group);
                            // Matches by identity, either directly or through a WrappedValue's
                            // value, so an equal but distinct object is not found.
                            if (node == target || ((node instanceof WrappedValue) ? ((WrappedValue) node).value : null) == target) {
                                location = new ObjectLocation(group, null);
                                break search;
                            }
                        }
                        final int[] groups = reader.groups;
                        final int dataStart = ModificationErrors.dataIndex(groups, group);
                        final int nextGroup = group + 1;
                        // Each group takes five ints; the group's slots run from its data index up
                        // to field 4 of the next group's record, or to the total slot count for
                        // the last group, for example 10 up to 13 gives 3 slots.
                        final int slotCount = ((nextGroup < reader.groupsSize) ? groups[nextGroup * 5 + 4] : reader.slotsSize) - dataStart;
                        for (int slot = 0; slot < slotCount; slot++) {
                            Object slotValue = reader.slotAt(group, slot);
                            if (slotValue == target || ((slotValue instanceof WrappedValue) ? ((WrappedValue) slotValue).value : null) == target) {
                                location = new ObjectLocation(group, slot);
                                break search;
                            }
                        }
                        group = nextGroup;
                    }
                } finally {
                    reader.close();
                }
                List path;
                if (location != null) {
                    final int foundGroup = location.group;
                    final Integer dataOffset = location.dataOffset;
                    // The path is built with a fresh reader because the search reader is already
                    // closed.
                    final SlotStoreReader pathReader = slotStore.openReader();
                    ArrayList groupPath;
                    try {
                        groupPath = SlotPaths.buildPath(pathReader, foundGroup, dataOffset);
                    } finally {
                        pathReader.close();
                    }
                    // The table-local path comes first and the tracker's parent path follows it;
                    // no match gives an empty path, still paired with the tracker's owner.
                    path = kotlin.collections.CollectionsKt.plus(groupPath, tracker.getParentPath());
                } else {
                    path = NoElements.INSTANCE;
                }
                return new CompositionPath(path, tracker.owner);
            }
            case 10: { androidx.lifecycle.Lifecycle.State resumed = androidx.lifecycle.Lifecycle.State.RESUMED;
                // RESUMED is the last state in Lifecycle.State's order, so compareTo is at least
                // zero only when the owner is resumed and the callback is skipped in every earlier
                // state.
                if (((androidx.lifecycle.LifecycleOwner) this.receiver).getLifecycle().getCurrentState().compareTo(resumed) >= 0) {
                    ((Function0) this.payload).invoke();
                }
                return Unit.INSTANCE;
            }
            case 11: { kotlinx.serialization.internal.EnumSerializer serializer = (kotlinx.serialization.internal.EnumSerializer) this.receiver;
                // The enum serializer's descriptor: the overridden one when given, else one element
                // per constant, named by name() in declaration order (kotlinx builds it on first use;
                // its fields are private, so this asks the serializer on its public API).
                return serializer.getDescriptor();
            }
            // The ref receives the adder's next value; the caller reads it from the ref after
            // invoke returns.
            case 12: { ((Ref.ObjectRef) receiver).element = ((IndexedAdder) payload).nextValue(); return Unit.INSTANCE; }

            // The ref receives the node's current value for the config local, read at the moment
            // invoke runs.
            case 13: { ((Ref.ObjectRef) this.receiver).element = androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt.currentValueOf((androidx.compose.ui.node.CompositionLocalConsumerModifierNode) this.payload, Defaults2.DEFAULT_CONFIG); return Unit.INSTANCE; }

            case 14: { FragmentFavorites fragment = (FragmentFavorites) receiver; Ref.ObjectRef anchorRef = (Ref.ObjectRef) payload;
                GalteviaBaseActivity activity = fragment.getBaseActivity();
                // Without an activity no hint is shown and the anchor in the ref is not read.
                if (activity != null) {
                    AnalyticsEvent event = AnalyticsEvent.EDIT_FAVORITES;
                    String title = fragment.getString(R.string.hint_edit_favorites_title);
                    String label = fragment.getString(R.string.hint_edit_favorites_label);
                    View view = (View) anchorRef.element;
                    // The hint type is looked up by the analytics event's constant name, so
                    // HintType must have a constant named EDIT_FAVORITES or valueOf throws
                    // IllegalArgumentException.
                    activity.showHint(com.galtevia.service.HintType.valueOf(event.name()), title, label, view, null, null, null);
                }
                return Unit.INSTANCE;
            }
            case 15: { AppleLoginFragment fragment = (AppleLoginFragment) receiver; AuthResult collision = (AuthResult) payload;
                LoginViewModel viewModel = fragment.getLoginViewModel();
                // Shows the loading state for Apple sign-in, then ends the flow with an
                // ACCOUNT_ALREADY_IN_USE error carrying the result's user email, or null when the
                // result has no user.
                viewModel.getState().setValue(new LoginViewState(LoginViewState.Status.LOADING, LoginType.APPLE, null, null));
                LoginType provider = LoginType.APPLE;
                FirebaseUser credentialInfo = collision.getUser();
                String email = (credentialInfo != null) ? credentialInfo.getEmail() : null;
                viewModel.finish(new LoginViewState(LoginViewState.Status.ERROR, provider, email, new GalteviaLoginException(GalteviaLoginException.ErrorType.ACCOUNT_ALREADY_IN_USE, null, provider, null)));
                return Unit.INSTANCE;
            }
            case 16: { FragmentSpot fragment = (FragmentSpot) receiver;
                Spot spot = (Spot) payload;
                final FloatingDialogHandler handler = FloatingDialogHandler.of(fragment);
                if (handler != null) {
                    handler.show(com.galtevia.data.FloatingDialogPosition.SPOT, spot.getPosition(), spot.getSpotId());
                    return Unit.INSTANCE;
                }
                // With no handler this branch never returns normally: the missing field is
                // reported and, if that call returns, throw null raises NullPointerException; the
                // same pattern closes cases 17, 18 and 28.
                ArgumentChecks.throwUninitialized("floatingDialogHandler");
                throw null;
            }
            case 17: {
                ForecastSpotFragment fragment = (ForecastSpotFragment) receiver; Spot spot = (Spot) payload;
                io.reactivex.rxjava3.core.Single forecast = fragment.getCurrentConditionsService().getCurrentConditions(spot.getSpotId(), ReportSource.APP);
                final SpotForecastViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    // The Single waits 500 ms when the view model is in delayed mode and 0 ms
                    // otherwise, resubscribes up to 100 times on error, and then delivers on the
                    // Android main thread; it is returned unsubscribed.
                    return forecast.delay(viewModel.delayed ? 500L : 0L, TimeUnit.MILLISECONDS).retry(100L).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
                }
                ArgumentChecks.throwUninitialized("viewModel");
                throw null;
            }
            case 18: { com.galtevia.forecast.FragmentSpotForecastList fragment = (com.galtevia.forecast.FragmentSpotForecastList) receiver; Spot spot = (Spot) payload;
                final com.galtevia.api.ForecastApi forecastService = com.galtevia.forecast.SpotScreenServicesKt.getForecastService(fragment);
                // The service is checked before the forecast model, so when both are missing the
                // service is the one reported.
                if (forecastService == null) {
                    ArgumentChecks.throwUninitialized("sfcForecastServiceMock");
                    throw null;
                }
                ForecastModel forecastModel = fragment.getForecastModel();
                if (forecastModel != null) {
                    return forecastService.loadForecast(spot, forecastModel).retry(100L).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
                }
                ArgumentChecks.throwUninitialized("forecastModel");
                throw null;
            }
            case 19: { ((CompositionTracker) receiver).record(((InspectorEvent) payload).nodeId, ((InspectorEvent) payload).data, ((InspectorEvent) payload).parentId, true); return Unit.INSTANCE; }

            case 20: { ((NodeObserver) receiver).handle((ModifierNode) payload); return Unit.INSTANCE; }

            case 21: { Http2Connection connection = (Http2Connection) receiver; Http2Stream stream = (Http2Stream) payload;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // If the listener throws IOException, the failure is logged with the
                    // connection's name and the stream is closed with PROTOCOL_ERROR; an
                    // IOException while closing is dropped.
                    connection.getListener$okhttp().onStream(stream);
                } catch (IOException e) {
                    Platform platform = Platform.Companion.get();
                    platform.log("Http2Connection.Listener failure for " + connection.getConnectionName$okhttp(), 4, e);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        stream.close(ErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {
                    }
                }
                return Unit.INSTANCE;
            }
            case 22: { Http2Connection.ReaderRunnable readerRunnable = (Http2Connection.ReaderRunnable) receiver;
                Settings incoming = (Settings) payload;
                // Merges the incoming settings into the peer settings, acknowledges them and
                // widens the open streams' write windows (OkHttp's applyAndAckSettings).
                readerRunnable.applyAndAckSettings(false, incoming);
                return Unit.INSTANCE;
            }
            // The settings are read from the ref when invoke runs, not when the task was built, so
            // the listener sees whatever the ref holds by then.
            case 23: { ((Http2Connection) receiver).getListener$okhttp().onSettings((Http2Connection) receiver, (Settings) ((Ref.ObjectRef) payload).element); return Unit.INSTANCE;
            }
            case 24: { kotlinx.serialization.descriptors.SerialDescriptor descriptor = (kotlinx.serialization.descriptors.SerialDescriptor) receiver; kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) payload;
                final Map map = new LinkedHashMap<>();
                // The validation runs before any name is collected.
                JsonNamesCheck.validate(json, descriptor);
                final int elementCount = descriptor.getElementsCount();
                for (int index = 0; index < elementCount; ++index) {
                    final Iterable annotations = descriptor.getElementAnnotations(index);
                    final ArrayList list = new ArrayList<>();
                    for (final Object annotation : annotations) {
                        if (annotation instanceof kotlinx.serialization.json.JsonNames) {
                            list.add(annotation);
                        }
                    }
                    // Only an element with exactly one JsonNames annotation adds names; an element
                    // with none or with several is skipped.
                    final kotlinx.serialization.json.JsonNames alternativeNames = (kotlinx.serialization.json.JsonNames) (list.size() == 1 ? list.get(0) : null);
                    if (alternativeNames == null) {
                        continue;
                    }
                    final String[] names = alternativeNames.names();
                    if (names == null) {
                        continue;
                    }
                    for (int length = names.length, nameIndex = 0; nameIndex < length; ++nameIndex) {
                        final String name = names[nameIndex];
                        // The label picks "enum value" for an enum descriptor and "property" for
                        // any other kind, and is used only in the error message.
                        final String kindLabel = ArgumentChecks.areEqual(descriptor.getKind(), kotlinx.serialization.descriptors.SerialKind.ENUM.INSTANCE) ? "enum value" : "property";
                        // A name already in the map throws, naming both elements; for example,
                        // "id" on elements 0 and 2 fails at element 2 and cites element 0's name,
                        // and a name repeated on one element cites that element twice.
                        if (map.containsKey(name)) {
                            final StringBuilder sb = new StringBuilder();
                            sb.append("The suggested name '");
                            sb.append(name);
                            sb.append("' for ");
                            sb.append(kindLabel);
                            sb.append(' ');
                            sb.append(descriptor.getElementName(index));
                            sb.append(" is already one of the names for ");
                            sb.append(kindLabel);
                            sb.append(' ');
                            sb.append(descriptor.getElementName(((Number) MapUtilsKt.getOrImplicitDefault(name, map)).intValue()));
                            sb.append(" in ");
                            sb.append(descriptor);
                            final String message = sb.toString();
                            throw new JsonEncodingError(message, null);
                        }
                        // Each alternative name maps to its element index; the element's own
                        // serial name is not added.
                        map.put(name, index);
                    }
                }
                // With no alternative names the shared empty map is returned instead of the empty
                // LinkedHashMap.
                if (map.isEmpty()) {
                    return kotlin.collections.MapsKt.emptyMap();
                }
                return map;
            }
            case 25: { LayoutNode layoutNode = (LayoutNode) receiver; Ref.ObjectRef configRef = (Ref.ObjectRef) payload;
                androidx.compose.ui.node.NodeChain nodes = layoutNode.getNodes$ui_release();
                // Visits the semantics nodes from tail to head, descending into delegating nodes.
                if ((nodes.getHead$ui_release().getAggregateChildKindSet$ui_release() & 8) != 0) {
                    for (androidx.compose.ui.Modifier.Node node = nodes.getTail$ui_release(); node != null; node = node.getParent$ui_release()) {
                        if ((node.getKindSet$ui_release() & 8) != 0) {
                            androidx.compose.ui.Modifier.Node current = node;
                            java.util.ArrayDeque<androidx.compose.ui.Modifier.Node> stack = null;
                            while (current != null) {
                                if (current instanceof androidx.compose.ui.node.SemanticsModifierNode) {
                                    androidx.compose.ui.node.SemanticsModifierNode semanticsModifier = (androidx.compose.ui.node.SemanticsModifierNode) current;
                                    // A clearing node puts a fresh configuration in the ref,
                                    // dropping what earlier visited nodes had applied; merging
                                    // only sets a flag on whatever configuration the ref already
                                    // holds.
                                    if (semanticsModifier.getShouldClearDescendantSemantics()) {
                                        androidx.compose.ui.semantics.SemanticsConfiguration config = new androidx.compose.ui.semantics.SemanticsConfiguration();
                                        configRef.element = config;
                                        config.setClearingSemantics(true);
                                    }
                                    if (semanticsModifier.getShouldMergeDescendantSemantics()) {
                                        ((androidx.compose.ui.semantics.SemanticsConfiguration) configRef.element).setMergingSemanticsOfDescendants(true);
                                    }
                                    semanticsModifier.applySemantics((androidx.compose.ui.semantics.SemanticsPropertyReceiver) configRef.element);
                                } else if ((current.getKindSet$ui_release() & 8) != 0 && current instanceof androidx.compose.ui.node.DelegatingNode) {
                                    androidx.compose.ui.Modifier.Node delegate = ((androidx.compose.ui.node.DelegatingNode) current).getDelegate$ui_release();
                                    int matchCount;
                                    // With one matching delegate the walk continues straight into
                                    // it; with more, all matches go on the stack, so matches A, B
                                    // and C are pushed in that order and then visited C, B, A.
                                    for (matchCount = 0; delegate != null; delegate = delegate.getChild$ui_release()) {
                                        if ((delegate.getKindSet$ui_release() & 8) != 0) {
                                            ++matchCount;
                                            if (matchCount == 1) {
                                                current = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new java.util.ArrayDeque<>(16);
                                                }
                                                if (current != null) {
                                                    stack.push(current);
                                                    current = null;
                                                }
                                                stack.push(delegate);
                                            }
                                        }
                                    }
                                    if (matchCount == 1) {
                                        continue;
                                    }
                                }
                                // A non-delegating node, or a delegating one with zero or several
                                // matches, ends here and the next node comes from the stack; an
                                // empty stack ends this node's visit.
                                current = stack == null || stack.isEmpty() ? null : stack.pop();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 26: { EntryGroup group = (EntryGroup) receiver;
                EntryKey key = (EntryKey) payload;
                // The new entry starts from the empty entry list.
                return new LinkedEntry(group, NoEntries.INSTANCE, key);
            }
            case 27: { MapMenuFragment fragment = (MapMenuFragment) receiver; View anchor = (View) payload;

                ValueSupplier2 onDismiss = new ValueSupplier2((byte) 3);
                String title = fragment.getString(R.string.hint_value_grid_title);
                String label = fragment.getString(R.string.hint_value_grid_label);
                String done = fragment.getString(R.string.generic_done);
                // The overlay's round rect: 4 dp corner radii on each axis, converted with the system density. For example,
                // density 2.75 gives 11 px.
                float horizontalInset = Resources.getSystem().getDisplayMetrics().density * 4.0F;
                float verticalInset = Resources.getSystem().getDisplayMetrics().density * 4.0F;
                // Both corner radii come from the same density, so the overlay corners are
                // circular.
                fragment.showHint(anchor, AnalyticsEvent.VALUE_GRID, title, label, done, new com.skydoves.balloon.overlay.BalloonOverlayRoundRect(horizontalInset, verticalInset), onDismiss);
                return Unit.INSTANCE;
            }
            case 28: {
                MapMenuFragment fragment = (MapMenuFragment) receiver; AnalyticsEvent event = (AnalyticsEvent) payload;
                final HintService hintService = fragment.hintService;
                if (hintService != null) {
                    // Records the hint for this event as not shown.
                    hintService.setHintShown(event, false);
                    return Unit.INSTANCE;
                }
                ArgumentChecks.throwUninitialized("hintService");
                throw null;
            }
            default: {
                StackHolder holder = (StackHolder) receiver;
                StackEntry entry = (StackEntry) payload;
                // The given entry and everything after it are dropped; for example, [a, b, c, d]
                // trimmed at c leaves [a, b], and an absent entry leaves a full copy.
                synchronized (holder.lock) {
                    final StateCell entries = holder.entries;
                    Iterable current = (Iterable) entries.getValue();
                    ArrayList remaining = new ArrayList<>();
                    // Keeps the entries that precede the given one.
                    for (Object item : current) {
                        if (ArgumentChecks.areEqual((StackEntry) item, entry)) {
                            break;
                        }
                        remaining.add(item);
                    }
                    // compareAndSet is given the list read at the start as its expected value and
                    // the trimmed list as the new one.
                    entries.compareAndSet(current, remaining);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

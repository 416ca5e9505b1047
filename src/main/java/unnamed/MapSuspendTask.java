/*
 * Runs one of nine small coroutine bodies chosen by the tag byte, each acting on a stored value
 * and an argument. The coroutine machinery calls invoke with a receiver and a completion; invoke
 * calls create to build a fresh task with the same tag, then runs invokeSuspend on it straight
 * away. Every body first hands its incoming state to ResourceStrings.throwOnFailure, then does its
 * work and returns without suspending. The bodies compare item ranks, attach a lifecycle observer,
 * save the map screen state to shared preferences, add nulls to a list, refresh a loader, block on
 * an async block, check selected filter names, request nearby spots, or put a schema entry into a
 * message map.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.galtevia.data.ApiResult;
import com.galtevia.data.Optional;
import com.galtevia.data.Spot;
import com.galtevia.map.data.MapStateSaveable;
import com.galtevia.map.data.SecondaryOverlayTypeMapping;
import com.galtevia.map.menu.MapMenuShortcutOption;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import com.galtevia.data.GoogleMapType;
import kotlin.Unit;
import com.galtevia.data.AppUpsellState;
import com.galtevia.data.OverlayRenderMode;
import com.galtevia.forecast.map.data.MarkerOverlay;
import com.galtevia.forecast.map.data.OverlayModel;
import com.galtevia.forecast.map.data.OverlayParameterType;
import kotlin.Lazy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;
import java.util.List;
import kotlin.KotlinNothingValueException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import java.util.concurrent.ExecutionException;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.future.FutureKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.galtevia.data.Position;
import java.util.Locale;
import kotlinx.coroutines.flow.MutableStateFlow;
import timber.log.Timber;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MapSuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the body in create, invoke and invokeSuspend; a value outside 0 to 7 runs the last
     * body, and create gives the new task tag 8, so it stays on that branch.
     */
    public final byte tag;
    /**
     * For tags 0, 1, 5, 6 and 8 this holds the receiver that create stores after construction,
     * which is why the field is not final; for tags 2, 3, 4 and 7 it is fixed by the four-argument
     * constructor.
     */
    public Object value;
    public final Object argument;
    /**
     * Arity 2 matches the Function2 shape that invoke serves; this form is used by the bodies that
     * need a fixed value as well as the argument.
     */
    public MapSuspendTask(Object value, Object argument, Continuation completion, byte tag) {
        super(2, completion);
        this.tag = tag;
        this.value = value;
        this.argument = argument;
    }

    /**
     * Leaves value null; create fills it with the receiver right after this call for the tags that
     * use this form.
     */
    public MapSuspendTask(Object argument, Continuation completion, byte tag) {
        super(2, completion);
        this.tag = tag;
        this.argument = argument;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        byte tag = this.tag;
        Object argument = this.argument;
        switch (tag) {
            case 0: {
                MapSuspendTask task = new MapSuspendTask((SortableItem) argument, completion, (byte) 0);
                task.value = value;
                return task;
            }
            case 1: {
                MapSuspendTask task = new MapSuspendTask((LifecycleCoroutineScopeImpl) argument, completion, (byte) 1);
                task.value = value;
                return task;
            }
            case 2:
                return new MapSuspendTask((MapOverlayViewModel) this.value, (SearchFilterSheet) argument, completion, (byte) 2);
            case 3:
                return new MapSuspendTask((ArrayList) this.value, (List) argument, completion, (byte) 3);
            case 4:
                return new MapSuspendTask((SpotLoader) this.value, (Lifecycle.State) argument, completion, (byte) 4);
            case 5: {
                MapSuspendTask task = new MapSuspendTask((Function2) argument, completion, (byte) 5);
                task.value = value;
                return task;
            }
            case 6: {
                MapSuspendTask task = new MapSuspendTask((Set) argument, completion, (byte) 6);
                task.value = value;
                return task;
            }
            case 7:
                return new MapSuspendTask((StateViewModel) this.value, (Spot) argument, completion, (byte) 7);
            default: {
                MapSuspendTask task = new MapSuspendTask((SchemaLookup) argument, completion, (byte) 8);
                task.value = value;
                return task;
            }
        }
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        byte tag = this.tag;
        Unit result = Unit.INSTANCE;
        switch (tag) {
            case 0: {
                MapSuspendTask task = (MapSuspendTask) this.create(receiver, (Continuation) completion);
                return task.invokeSuspend(result);
            }
            // Bodies 1 to 4 return Unit from invokeSuspend, so returning result here gives the
            // caller the same value.
            case 1:
            case 2:
            case 3:
            case 4:
                ((MapSuspendTask) this.create(receiver, (Continuation) completion)).invokeSuspend(result);
                return result;
            case 5:
                return ((MapSuspendTask) this.create(receiver, (Continuation) completion)).invokeSuspend(result);
            case 6: {
                MapSuspendTask task = (MapSuspendTask) this.create(receiver, (Continuation) completion);
                return task.invokeSuspend(result);
            }
            // Body 7 also always returns Unit, so its return value is dropped in the same way.
            case 7:
                ((MapSuspendTask) this.create(receiver, (Continuation) completion)).invokeSuspend(result);
                return result;
            default: {
                MapSuspendTask task = (MapSuspendTask) this.create(receiver, (Continuation) completion);
                return task.invokeSuspend(result);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object state) {
        byte tag = this.tag;
        // Starts true and is the answer of bodies 0 and 6 unless they turn it to false.
        boolean matched = true;
        Unit result = Unit.INSTANCE;
        Object argument = this.argument;
        switch (tag) {
            case 0: {
                ResourceStrings.throwOnFailure(state);
                SortableItem item = (SortableItem) this.value;
                // Gives false when value is not a ComparableItem or its rank is above the
                // argument's; ranks 3 against 5 or 4 against 4 give true, 5 against 3 gives false.
                // The argument is cast to ComparableItem only when value is one.
                return !(item instanceof ComparableItem) || ((ComparableItem) item).rank > ((ComparableItem) (SortableItem) argument).rank ? false : matched;
            }
            case 1: {
                ResourceStrings.throwOnFailure(state);
                CoroutineScope scope = (CoroutineScope) this.value;
                LifecycleCoroutineScopeImpl observer = (LifecycleCoroutineScopeImpl) argument;
                Lifecycle lifecycle = observer.getLifecycle$lifecycle_common();
                // DESTROYED is the only Lifecycle.State ordered below INITIALIZED, so it alone
                // cancels the scope's job instead of adding the observer.
                if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycle.addObserver(observer);
                } else {
                    JobKt.cancel(scope.getCoroutineContext(), null);
                }
                return result;
            }
            case 2: {
                SearchFilterSheet store = (SearchFilterSheet) argument;
                ResourceStrings.throwOnFailure(state);
                MapOverlayViewModel mapState = (MapOverlayViewModel) this.value;
                // Turns the secondary overlay mapping into plain strings: each parameter type's
                // text maps to the list of its overlay types' texts, kept in the mapping's
                // iteration order.
                LinkedHashMap overlayMapping = new LinkedHashMap();
                Iterator entryIterator = ((Set) ((SecondaryOverlayTypeMapping) mapState.secondaryOverlayMapping.value).getMapping().entrySet()).iterator();

                while (entryIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) entryIterator.next();
                    String key = ((OverlayParameterType) entry.getKey()).toString();
                    Iterable overlayTypes = (Iterable) entry.getValue();
                    // collectionSizeOrDefault presizes the list to the source's size when it is a
                    // Collection, otherwise to 10.
                    ArrayList typeNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(overlayTypes, 10));
                    Iterator typeIterator = overlayTypes.iterator();

                    while (typeIterator.hasNext()) {
                        ParticleMode overlayType = (ParticleMode) typeIterator.next();
                        typeNames.add(overlayType.toString());
                    }

                    overlayMapping.put(key, typeNames);
                }

                // The remaining single-value settings are stored by their toString text.
                String overlay = ((OverlayParameterType) mapState.primaryOverlay.value).toString();
                String gradientMode = ((OverlayRenderMode) mapState.gradientMode.value).toString();
                String forecastMode = ((OverlayModel) mapState.forecastMode.value).toString();
                String weatherParameter = ((WeatherParameter) mapState.weatherParameter.value).toString();
                String mapType = ((GoogleMapType) mapState.mapType.value).toString();
                Iterable shortcuts = (Iterable) mapState.shortcuts.value;
                Collection shortcutNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(shortcuts, 10));
                Iterator shortcutIterator = shortcuts.iterator();

                while (shortcutIterator.hasNext()) {
                    MapMenuShortcutOption option = (MapMenuShortcutOption) shortcutIterator.next();
                    shortcutNames.add(option.toString());
                }

                // Duplicate shortcut names collapse into one entry here.
                Set shortcutSet = CollectionsKt.toSet(shortcutNames);
                // Insertion order is kept: the report mode name comes first, then LABELS, then
                // FAVORITES. MarkerOverlay.NONE adds no entry, so with all three off the set is
                // empty.
                Collection layers = new LinkedHashSet();
                Object reportMode = mapState.reportMode.value;
                if (reportMode != MarkerOverlay.NONE) {
                    layers.add(((MarkerOverlay) reportMode).name());
                }

                if ((Boolean) mapState.showLabels.value) {
                    layers.add("LABELS");
                }

                if ((Boolean) mapState.showFavorites.value) {
                    layers.add("FAVORITES");
                }

                Optional tier = (Optional) mapState.optionalState.value;
                MapStateSaveable serializableState = new MapStateSaveable(overlay, gradientMode, overlayMapping, forecastMode, weatherParameter, mapType, shortcutSet, (LinkedHashSet) layers, (AppUpsellState) tier.getValue());
                // The Json instance comes from the store's lazy holder, so it is built on first
                // use.
                Json json = (Json) ((Lazy) store.jsonLazy).getValue();
                SerializersModule module = json.getSerializersModule();
                String encoded = json.encodeToString((SerializationStrategy) MapStateSaveable.Companion.serializer(), serializableState);
                PreferencesProvider provider = (PreferencesProvider) store.preferencesProvider;
                SharedPreferences preferences = (SharedPreferences) provider.preferences;
                // Opens the preferences lazily and caches them on the provider
                if (preferences == null) {
                    // Mode 0 is Context.MODE_PRIVATE.
                    preferences = ((Context) provider.context).getSharedPreferences((String) provider.name, 0);
                    provider.preferences = preferences;
                    // getClass() throws NullPointerException here if getSharedPreferences returned
                    // null.
                    preferences.getClass();
                }

                SharedPreferences.Editor editor = preferences.edit();
                // getClass() throws NullPointerException if edit() returned null, before anything
                // is written.
                editor.getClass();
                // The whole map state is stored as one encoded string under "norteVioState".
                // apply() updates the in-memory preferences at once and writes to disk
                // asynchronously.
                editor.putString("norteVioState", encoded);
                editor.apply();
                return result;
            }
            case 3: {
                ResourceStrings.throwOnFailure(state);
                ArrayList items = (ArrayList) this.value;
                List target = (List) argument;
                int size = items.size();
                int index = 0;

                // The items can only be null: a non-null one throws, and nulls already
                // added stay in target. Each null element adds a null only if target has none, so
                // [null, null] into an empty list leaves [null].
                while (index < size) {
                    if (items.get(index) != null) {
                        throw new KotlinNothingValueException();
                    }
                    if (!target.contains(null)) {
                        target.add(null);
                    }

                    ++index;
                }

                return result;
            }
            case 4: {
                ResourceStrings.throwOnFailure(state);
                SpotLoader loader = (SpotLoader) this.value;
                // Stores the argument's lifecycle state on the loader, then asks the loader to
                // refresh.
                loader.state = (Lifecycle.State) argument;
                loader.refresh();
                return result;
            }
            case 5: {
                ResourceStrings.throwOnFailure(state);
                // getClass() throws NullPointerException when the scope's context has no element
                // for ContinuationInterceptor.Key (its dispatcher).
                CoroutineContext.Element element = ((CoroutineScope) this.value).getCoroutineContext().get(ContinuationInterceptor.Key);
                element.getClass();
                // The block starts at once on the scope's dispatcher (outside the scope); the
                // caller's thread then blocks until it completes, waiting again when interrupted.
                Deferred completer = BuildersKt.async(GlobalScope.INSTANCE, element, CoroutineStart.UNDISPATCHED, (Function2) argument);
                // An interrupted get goes back round the loop; if the work finished in the
                // meantime the loop ends and getCompleted below returns its result.
                while (!completer.isCompleted()) {
                    try {
                        return FutureKt.asCompletableFuture(completer).get();
                    } catch (InterruptedException interrupted) {
                        continue;
                    } catch (ExecutionException failed) {
                        // The ExecutionException is unwrapped so the block's own failure becomes
                        // the cause of the thrown IllegalStateException.
                        throw new IllegalStateException(failed.getCause());
                    }
                }

                // Reached only when the work was already complete before the loop; its result is
                // returned without blocking.
                return completer.getCompleted();
            }
            case 6: {
                ResourceStrings.throwOnFailure(state);
                // Gathers the name of each FilterEntry key in the source's map into names.
                Iterable keys = (Iterable) ((FilterSource) this.value).asMap().keySet();
                ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(keys, 10));
                Iterator keyIterator = keys.iterator();

                while (keyIterator.hasNext()) {
                    FilterEntry entry = (FilterEntry) keyIterator.next();
                    names.add(entry.name);
                }

                Set<String> selected = (Set) argument;
                // Only the shared EmptySet.INSTANCE skips the check and yields true; any other
                // empty set yields false.
                if (selected != EmptySet.INSTANCE) {
                    if (!selected.isEmpty()) {
                        Iterator selectedIterator = selected.iterator();

                        while (selectedIterator.hasNext()) {
                            String name = (String) selectedIterator.next();
                            // The first selected name not found among the names yields true;
                            // otherwise false. With names [a, b], selected {a, c} gives true and
                            // {a} gives false.
                            if (!names.contains(name)) {
                                return matched;
                            }
                        }
                    }

                    matched = false;
                }

                return matched;
            }
            case 7: {
                ResourceStrings.throwOnFailure(state);
                StateViewModel viewModel = (StateViewModel) this.value;
                Spot spot = (Spot) argument;
                // getClass() throws NullPointerException for a null view model before the spot is
                // read.
                viewModel.getClass();
                Position position = spot.getPosition();
                // A spot without a position sends no request and leaves the view model's state
                // unchanged.
                if (position != null) {
                    MutableStateFlow nearbyState = viewModel.stateFlow;
                    ApiResult previousResult = ((LoadState) nearbyState.getValue()).result;
                    // Turns loading on while keeping the previous result, so the error handler can
                    // put that result back.
                    nearbyState.setValue(new LoadState(true, previousResult));
                    ApiClient client = viewModel.apiClient;
                    Object[] formatArgs = new Object[3];
                    String longitude = String.valueOf(position.getLongitude());
                    formatArgs[0] = String.valueOf(position.getLatitude());
                    formatArgs[1] = longitude;
                    formatArgs[2] = LanguageProvider.getLanguage();
                    // The coordinates are inserted as String.valueOf text of the doubles, so
                    // Locale.US does not change them, and the language comes from
                    // LanguageProvider.
                    String path = String.format(Locale.US, "v2/nearby/spots?lat=%s&lon=%s&lang=%s", formatArgs);
                    // The answer is parsed into the nearby spots (ResponseParser kind 6) as SpotEntry
                    // items, then on the main thread narrowed to the nearest available ones
                    // (TaggedHolder3 kind 4).
                    Single response = new ResponseParser((byte) 6).parse(client.get(path, Schedulers.io())).map(new NearbySpotEntries());
                    Single source = response.observeOn(AndroidSchedulers.mainThread()).map(new TaggedHolder3(spot, (byte) 4)::apply);
                    // Success ends loading with the loaded MarkerManager's result; a failure is
                    // logged through Timber and ends loading with the previous result kept.
                    Disposable observer = source.subscribe(loaded -> nearbyState.setValue(new LoadState(false, ((MarkerManager) loaded).result)),
                            error -> {
                                Timber.Forest.e((Throwable) error);
                                nearbyState.setValue(new LoadState(false, previousResult));
                            });
                    // The subscription is added to the view model's disposables.
                    viewModel.disposables.add(observer);
                }

                return result;
            }
            default: {
                ResourceStrings.throwOnFailure(state);
                // Copies the stored message into a builder, puts the lookup into the builder's map
                // under the lookup's name, and returns the built message.
                MessageBuilder builder = ((AccountMessage) this.value).toBuilder();
                Collections.unmodifiableMap(((AccountMessage) builder.instance).getMap());
                SchemaLookup lookup = (SchemaLookup) argument;
                String name = lookup.getName();
                // getClass() throws NullPointerException for a null name before the builder is
                // changed.
                name.getClass();
                builder.copyOnWrite();
                ((AccountMessage) builder.instance).getMutableMap().put(name, lookup);
                return (AccountMessage) builder.build();
            }
        }
    }
}

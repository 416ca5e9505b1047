/*
 * Packs many unrelated callbacks into one class: the byte type chosen at construction decides what
 * the untyped value holds and which branch of each method runs. As an RxJava consumer it pushes
 * results into views, caches and subjects; as a function it either turns a sign-in result into a
 * Single or combines five values. Other members use the same value as a Room migration registry, a
 * state cell with versioned compare-and-set updates, a ContentInfo wrapper, a RecyclerView
 * animation helper or a bottom navigation listener. A method only works on an instance whose value
 * has the class that method casts to; otherwise a ClassCastException follows.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.studioeleven.galtevia.R;
import com.galtevia.api.exception.GalteviaUnexpectedErrorException;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.billing.FragmentBillingChooseProduct;
import com.galtevia.billing.FragmentUpgrade;
import com.galtevia.common.tuples.Tuple3;
import com.galtevia.data.ApiResult;
import com.galtevia.data.NorteVioModelData;
import com.galtevia.data.Optional;
import com.galtevia.data.entitlement.PlayStoreEntitlements;
import com.galtevia.data.user.UserId;
import com.galtevia.data.user.UserState;
import com.galtevia.help.FragmentMoreMenu;
import com.galtevia.map.overlay.OverlayParameterView;
import com.galtevia.service.ISessionService;
import com.galtevia.spot.map.MapLegendView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import com.galtevia.data.OverlayRenderMode;
import com.galtevia.forecast.map.data.MarkerOverlay;
import com.galtevia.forecast.map.data.OverlayParameterType;
import com.galtevia.data.maps.IDataTile;

/**
 * One instance serves one role; all the interfaces share the type and value fields.
 */
public final class TypedAdapter
        implements io.reactivex.rxjava3.functions.Consumer,
                ClipPayload,
                ValueHandler,
                Combiner, io.reactivex.rxjava3.functions.Function,
                MenuItemCallback
{
    /**
     * Set once by a constructor and read by accept, apply and toString to pick a branch; the
     * numbers carry meaning only through those switches.
     */
    public final byte type;
    /**
     * Target of the callbacks, whose class depends on type: a view, fragment, binding, cache,
     * state cell, map or list.
     */
    public Object value;

    /**
     * Wraps an existing object under a chosen type without any check, as the static instance below
     * does.
     */
    public TypedAdapter(Object body, byte signature)
    {
        this.type = signature;
        this.value = body;
    }

    /**
     * Builds the value itself for types 7, 23 and 26; any other type starts with an AtomicInteger
     * of 0.
     */
    public TypedAdapter(byte signature)
    {
        this.type = signature;
        switch (signature) {
            case 7:
                this.value = StateCells.create(UnsetState.INSTANCE);
                break;
            // Type 23 picks a helper by Android version: API 28 and newer get AppHelper, older
            // devices LegacyAppHelper.
            case 23:
                this.value = 28 <= Build.VERSION.SDK_INT
                        ? new AppHelper((byte) 10)
                        : new LegacyAppHelper((byte) 11);
                break;
            // Type 26 creates the map that addMigration fills.
            case 26:
                this.value = new LinkedHashMap();
                break;
            default:
                this.value = new AtomicInteger(0);
        }
    }

    /**
     * Sets only the type; value stays null.
     */
    public TypedAdapter(byte signature, boolean ignored) {
        this.type = signature;
    }

    /**
     * Lazily creates one shared type-0 instance with a null value; the class lock ensures only one
     * instance is created even when threads race on the first call.
     */
    public static synchronized TypedAdapter getInstance()
    {
        TypedAdapter adapter = cachedInstance;
        if (adapter == null) {
            adapter = new TypedAdapter((byte) 0, false);
            cachedInstance = adapter;
        }
        return adapter;
    }

    @Override
    public final void onSessionChanged(MenuSession session)
    {
    }

    /**
     * Created in the static initializer with type 1, which makes toString return its fixed name.
     */
    public static final TypedAdapter BRADFORD_INSTANCE;
    /**
     * Backing field for getInstance, filled on the first call.
     */
    public static TypedAdapter cachedInstance;

    @Override
    public final void accept(Object input)
    {
        // Dispatches on type; the default branch treats value as a MapMarkerDisplay and forwards
        // the input unchanged.
        switch (type) {
            case 2:
                ((ApiResult) input).getClass();
                // Type 2 clears the pending request under the tracker's own lock, so code locking
                // the same tracker sees either the old request or null.
                RequestTracker t = (RequestTracker) value;
                synchronized (t) {
                    t.pendingRequest = null;
                }
                return;
            case 5:
                ApiResult result = (ApiResult) input;
                result.getClass();
                // Type 5 stores the result under the templates path in the API object's cache,
                // locking the cache map while it writes.
                com.galtevia.api.TemplatesApiImpl cache = (com.galtevia.api.TemplatesApiImpl) value;
                synchronized (cache.cache) { cache.cache.put("v3/maps/templates", result); }
                return;
            case 10:
                CharSequence password = (CharSequence) input;
                AccountFragment accountFragment = (AccountFragment) value;
                AccountBinding binding = accountFragment.binding;
                // Type 10: with no binding, the text is not shown anywhere.
                if (binding != null) {
                    TextView forgotPassword = (TextView) binding.labelView;
                    forgotPassword.setText(password);
                }
                return;
            case 13:
                ((Long) input).getClass();
                LocalMapFragment fragment = (LocalMapFragment) value;
                SpotMapViewModel viewModel = fragment.viewModel;
                // A missing view model ends the update with an exception, from throwUninitialized
                // or from the throw null after it.
                if (viewModel == null) {
                    ArgumentChecks.throwUninitialized("viewModel");
                    throw null;
                }
                // The legend is only adjusted when the current overlay setting has one and the
                // legend view exists.
                if (!((OverlayParameterType) viewModel.mapState.settingState.current).hasLegend()) {
                    return;
                }
                MapLegendView legend = (MapLegendView) fragment.legendView;
                if (legend == null) {
                    return;
                }
                SpotMapViewModel vm = fragment.viewModel;
                if (vm == null) {
                    ArgumentChecks.throwUninitialized("viewModel");
                    throw null;
                }
                MapOverlayViewModel overlayVm = vm.mapState;
                OverlayParameterType setting = (OverlayParameterType) overlayVm.settingState.current;
                OverlayRenderMode option = (OverlayRenderMode) overlayVm.optionState.current;
                int opacity = (option == OverlayRenderMode.EDGES) ? 1 : 0;
                setting.getClass();
                int ordinal2 = setting.ordinal();
                // Alpha is 0.5 for setting ordinals 2 and 3, otherwise 0.35 with EDGES rendering
                // or 0.4; for example ordinal 1 with EDGES gives alpha 0.35 and transparency 0.65.
                float alpha = (ordinal2 == 2 || ordinal2 == 3)
                        ? 0.5f
                        : (opacity != 0) ? 0.35f : 0.4f;
                float transparency = 1.0f - alpha;
                legend.setTransparency(transparency);
                return;
            case 14:
                // Type 14 reads three flags in the order yearly, monthly, update; visibility 8 is
                // View.GONE and 0 is View.VISIBLE.
                Tuple3 flags = (Tuple3) input;
                flags.getClass();
                FragmentUpgrade fragment2 = (FragmentUpgrade) value;
                boolean isYearly = (Boolean) flags.getFirst();
                boolean isMonthly = (Boolean) flags.getSecondValue();
                boolean isUpdate = (Boolean) flags.getThirdValue();
                View container = fragment2.monthlyPlanLabel;
                if (container != null) {
                    // A yearly plan hides the monthly and update labels.
                    int visibility = isYearly ? 8 : 0;
                    container.setVisibility(visibility);
                }
                View container2 = fragment2.updatePlanLabel;
                if (container2 != null) {
                    int visibility2 = isYearly ? 8 : 0;
                    container2.setVisibility(visibility2);
                }
                View container3 = fragment2.defaultNoticeView;
                if (container3 != null) {
                    // The two notices exclude each other: neither shows on a yearly plan,
                    // otherwise the application flag picks the alternate or the default one.
                    int visibility3 = (!isYearly && !GalteviaApplication.useAlternateNotice) ? 0 : 8;
                    container3.setVisibility(visibility3);
                }
                View container4 = fragment2.alternateNoticeView;
                if (container4 != null) {
                    int visibility4 = (!isYearly && GalteviaApplication.useAlternateNotice) ? 0 : 8;
                    container4.setVisibility(visibility4);
                }
                // The label of each active plan gets the same view-subscription text; labels of
                // inactive plans keep their current text.
                if (isYearly) {
                    TextView subscriptionState = fragment2.yearlyPlanLabel;
                    if (subscriptionState != null) {
                        String text = fragment2.getString(R.string.generic_view_subscription);
                        subscriptionState.setText(text);
                    }
                    TextView subscriptionState4 = fragment2.yearlyPlanSecondaryLabel;
                    if (subscriptionState4 != null) {
                        String text = fragment2.getString(R.string.generic_view_subscription);
                        subscriptionState4.setText(text);
                    }
                }
                if (isMonthly) {
                    TextView subscriptionState2 = fragment2.monthlyPlanLabel;
                    if (subscriptionState2 != null) {
                        String text = fragment2.getString(R.string.generic_view_subscription);
                        subscriptionState2.setText(text);
                    }
                }
                if (isUpdate) {
                    TextView subscriptionState3 = fragment2.updatePlanLabel;
                    if (subscriptionState3 != null) {
                        String text = fragment2.getString(R.string.generic_view_subscription);
                        subscriptionState3.setText(text);
                    }
                }
                // Each highlight and the badge follow their own flag, so several highlights can
                // show at once when several flags are true.
                View yearlyPlanHioghlight = fragment2.yearlyPlanHighlight;
                if (yearlyPlanHioghlight != null) {
                    int visibility5 = isYearly ? 0 : 8;
                    yearlyPlanHioghlight.setVisibility(visibility5);
                }
                View yearlyPlanBadge = fragment2.yearlyPlanBadge;
                if (yearlyPlanBadge != null) {
                    int visibility6 = isYearly ? 0 : 8;
                    yearlyPlanBadge.setVisibility(visibility6);
                }
                View monthlyPlanHighlight = fragment2.monthlyPlanHighlight;
                if (monthlyPlanHighlight != null) {
                    int visibility7 = isMonthly ? 0 : 8;
                    monthlyPlanHighlight.setVisibility(visibility7);
                }
                View updatePlanHighlight = fragment2.updatePlanHighlight;
                if (updatePlanHighlight != null) {
                    int visibility8 = isUpdate ? 0 : 8;
                    updatePlanHighlight.setVisibility(visibility8);
                    return;
                }
                return;
            case 19:
                // Type 19 picks the button icon from the marker overlay ordinal, 0 to 3.
                MarkerOverlay category = (MarkerOverlay) input;
                category.getClass();
                AccountBinding container5 = (AccountBinding) value;
                ImageView icon = (ImageButton) container5.iconButton;
                Context context = (Context) container5.context;
                Drawable drawable;
                switch (category.ordinal()) {
                    case 0:
                        drawable = context.getDrawable(R.drawable.ic_btn_map_spots);
                        break;
                    case 1:
                        drawable = context.getDrawable(R.drawable.ic_btn_map_report);
                        break;
                    case 2:
                        drawable = context.getDrawable(R.drawable.ic_btn_map_no_poi);
                        break;
                    case 3:
                        drawable = context.getDrawable(R.drawable.ic_btn_map_webcam);
                        break;
                    // An ordinal outside 0 to 3 is reported and the icon keeps its previous image.
                    default:
                        ErrorReporter.unexpectedBranch();
                        return;
                }
                icon.setImageDrawable(drawable);
                return;
            case 20:
                input.getClass();
                StateBinding filterSheet = (StateBinding) value;
                io.reactivex.rxjava3.subjects.PublishSubject events = filterSheet.settingChanges;
                // The event joins the class description and the value, so an Integer 3 becomes
                // "class java.lang.Integer_3" and equal-looking values of different classes stay
                // distinct.
                String message = input.getClass().toString() + "_" + input;
                events.onNext(message);
                return;
            case 22:
                ApiResult apiResult = (ApiResult) input;
                OverlayController holder = (OverlayController) value;
                apiResult.getClass();
                // Type 22 checks the tile and the error independently, so a result carrying both
                // first updates the tile and then stops the overlay.
                IDataTile tile = (IDataTile) apiResult.getDataValue();
                if (tile != null) {
                    holder.parameterView.setSecondaryOverlayDataTile(tile);
                }
                // On error, the overlay stops (its animation ends, nothing is drawn) and redraws.
                if (apiResult.getError() != null) {
                    OverlayParameterView overlay = holder.parameterView;
                    overlay.stopOverlay();
                }
                return;
            case 28:
                NorteVioModelData model = (NorteVioModelData) input;
                model.getClass();
                MapMenuShortcutBinding shortcutBinding = (MapMenuShortcutBinding) value;
                int modelSteps = model.getStepHours();
                Button forwardButton = (Button) shortcutBinding.forwardButton;
                // Type 28 labels the step buttons from the model's step hours in the default
                // locale; 3 hours gives "+3h" and "-3h".
                String formattedSteps = String.format(Locale.getDefault(), "%dh", Arrays.copyOf(new Object[]{modelSteps}, 1));
                String forwardText = "+".concat(formattedSteps);
                forwardButton.setText(forwardText);
                Button backwardButton = (Button) shortcutBinding.backwardButton;
                String backwardText = "-".concat(formattedSteps);
                backwardButton.setText(backwardText);
                return;
            case 17:
                Optional optional = (Optional) input;
                optional.getClass();
                // Type 17 ignores an empty Optional; a present list goes through
                // ListJoiner.partition with 10 before the holder's second element publishes it.
                List mapList = (List) optional.getValue();
                if (mapList != null) {
                    TaggedHolder taggedHolder = (TaggedHolder) value;
                    ((MapMarkerDisplay) taggedHolder.second).publish(ListJoiner.partition(10, mapList));
                }
                return;
            case 12:
                // Type 12 unboxes the flag, so a null input throws; premium users see the
                // your-subscription label, others the generic subscriptions label.
                boolean isPremium = (Boolean) input;
                FragmentMoreMenu menuFragment = (FragmentMoreMenu) value;
                TextView subscriptionLabel = menuFragment.textViewUpgrade;
                // A missing label view ends the update with an exception.
                if (subscriptionLabel == null) {
                    ArgumentChecks.throwUninitialized("textViewUpgrade");
                    throw null;
                }
                int labelRes = isPremium
                        ? R.string.more_menu_your_subscription_label
                        : R.string.generic_subscriptions;
                subscriptionLabel.setText(labelRes);
                return;
            default:
                // A null input fails here with a NullPointerException before anything is
                // published.
                input.getClass();
                ((MapMarkerDisplay) value).publish(input);
                return;
        }
    }

    @Override
    public final Object apply(Object input)
    {
        // Type 15 combines five values; every other type treats input as a sign-in result holding
        // a UserId and returns a Single.
        if (type != 15) {
            ApiResult extraInfo = (ApiResult) input;
            UserSignOut signOut = (UserSignOut) value;
            extraInfo.getClass();
            UserId userId = (UserId) extraInfo.getDataValue();
            ISessionService.LoginResult result;
            // A null or invalid user id ends in a Single of an ERROR login result carrying an
            // unexpected-error exception.
            if (userId == null) {
                result = new ISessionService.LoginResult(ISessionService.LoginResultType.ERROR, new GalteviaUnexpectedErrorException(null, null), null, null);
                return io.reactivex.rxjava3.core.Single.just(result);
            } else if (userId.isValid()) {
                // A valid id is stored as the current user state before entitlements are synced.
                UserState state = new UserState(userId, true, false);
                signOut.userStore.setUserState(state);
                SessionRepository repository = SessionRepository.INSTANCE;
                PlayStoreEntitlements entitlements = (PlayStoreEntitlements) repository.cachedEntitlements.current;
                io.reactivex.rxjava3.core.Single syncResult;
                // Cached entitlements are preferred and stored ones are the fallback; with
                // neither, a failed sync result is emitted and sync is not called.
                if (entitlements == null
                        && (entitlements = (PlayStoreEntitlements) repository.storedEntitlements.current) == null) {
                    GalteviaUnexpectedErrorException unexpectedError = new GalteviaUnexpectedErrorException(null, null);
                    EntitlementSyncResult entitlementResult = new EntitlementSyncResult(false, unexpectedError, null, null);
                    syncResult = io.reactivex.rxjava3.core.Single.just(entitlementResult);
                } else {
                    syncResult = repository.sync(entitlements, true);
                }
                // The sync outcome is mapped through a type-23 holder carrying the user id.
                DispatchHolder managerHolder = new DispatchHolder(userId, (byte) 23);
                io.reactivex.rxjava3.core.Single chained = syncResult.map(managerHolder);
                return chained;
            } else {
                result = new ISessionService.LoginResult(ISessionService.LoginResultType.ERROR, new GalteviaUnexpectedErrorException(null, null), null, null);
                return io.reactivex.rxjava3.core.Single.just(result);
            }
        } else {
            Object[] args = (Object[]) input;
            TransformUtils transforms = (TransformUtils) value;
            // Exactly five arguments are required; any other length goes to ArgumentErrors.fail
            // with the length and a message, and null is returned if that call comes back.
            if (args.length == 5) {
                Object result = transforms.combine(args[0], args[1], args[2], args[3], args[4]);
                return result;
            } else {
                ArgumentErrors.fail(args.length, "Array of size 5 expected but got ");
                return null;
            }
        }
    }

    @Override
    public final ClipData getClip()
    {
        // The ContentInfo accessors serve type 6 and delegate straight to the wrapped object.
        return ((ContentInfo) value).getClip();
    }

    /**
     * Registers a Room migration in the type-26 map, with the start version as the outer key and
     * the end version as the key of an inner TreeMap, so the end versions for one start stay
     * sorted; a 3-to-5 migration lands at map[3][5].
     */
    public final void addMigration(androidx.room.migration.Migration migration)
    {
        migration.getClass();
        int startVersion = (int) migration.startVersion;
        int endVersion = (int) migration.endVersion;
        LinkedHashMap migrationsByStart = (LinkedHashMap) value;
        Map innerMap = (Map) migrationsByStart.get(Integer.valueOf(startVersion));
        if (innerMap == null) {
            innerMap = new TreeMap();
            migrationsByStart.put(Integer.valueOf(startVersion), innerMap);
        }
        TreeMap treeMap = (TreeMap) innerMap;
        boolean alreadyPresent = treeMap.containsKey(Integer.valueOf(endVersion));
        // A second migration for the same start and end pair replaces the first, after a warning
        // logged under the ROOM tag.
        if (alreadyPresent) {
            String targetMigration = String.valueOf(treeMap.get(Integer.valueOf(endVersion)));
            String requestedMigration = String.valueOf(migration);
            String message = "Overriding migration " + targetMigration + " with " + requestedMigration;
            io.sentry.android.core.SentryLogcatAdapter.w("ROOM", message);
        }
        treeMap.put(Integer.valueOf(endVersion), migration);
    }

    public final StoreState getState()
    {
        // Returns the state currently held by the type-7 cell.
        return (StoreState) ((StateCell) value).getValue();
    }

    @Override
    public final boolean onNavigationItemSelected(MenuSession session, MenuItem item){
        // Looks up the listener attached to the navigation view; with none the result is false,
        // otherwise it is the inverse of the listener's answer.
        BottomNavigationView navigation = (BottomNavigationView) value;
        NavigationSelectionListener selector = NavigationSelectionListener.of(navigation);
        boolean result;
        if (selector != null) {
            boolean handled = selector.onSelected(item);
            result = !handled;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final int getSource()
    {
        return ((ContentInfo) value).getSource();
    }

    @Override
    public final ContentInfo getContentInfo()
    {
        return (ContentInfo) value;
    }

    @Override
    public final int getFlags()
    {
        return ((ContentInfo) value).getFlags();
    }

    /**
     * Needs value to be a RecyclerView whose item animator is a SimpleItemAnimator, or a cast
     * fails.
     */
    public final void animateAddImpl(RecyclerViewHolderBase viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo)
    {
        boolean changed = false;
        RecyclerView recyclerView = (RecyclerView) value;
        // Marking the holder as not recyclable keeps RecyclerView from reusing it while it
        // animates.
        viewHolder.setIsRecyclable(false);
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // With known previous bounds that differ from the new ones, the item slides from its old
        // place instead of fading in; moving from top 0 to top 120 animates a move.
        if (preInfo != null) {
            animator.getClass();
            int startLeft = preInfo.left;
            int startTop = preInfo.top;
            int endLeft = postInfo.left;
            int endTop = postInfo.top;
            if (!(startLeft == endLeft && startTop == endTop)) {
                boolean animating = animator.animateMove(viewHolder, startLeft, startTop, endLeft, endTop);
                changed = animating;
                // Pending animations start on the next animation frame, and only when the animator
                // accepted the move.
                if (changed) {
                    recyclerView.postOnAnimation(animator::runPendingAnimations);
                }
                return;
            }
        }
        // Otherwise any running animation is ended and the view starts fully transparent, so
        // animateAdd can fade it in.
        animator.endAnimation(viewHolder);
        View view = viewHolder.itemView;
        view.setAlpha(0.0f);
        animator.animateAdd(viewHolder);
        changed = true;
        if (changed) {
            recyclerView.postOnAnimation(animator::runPendingAnimations);
        }
    }

    /**
     * preInfo is dereferenced and so must be present; a null postInfo is replaced by the view's
     * current left and top.
     */
    public final void animateMoveImpl(RecyclerViewHolderBase viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo)
    {
        RecyclerView recyclerView = (RecyclerView) value;
        // RecyclerView itself takes the view out of its scrap and keeps it as an animating view;
        // only its public animator API is used here.
        viewHolder.setIsRecyclable(false);
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        animator.getClass();
        int preLeft = preInfo.left;
        int preTop = preInfo.top;
        View view = viewHolder.itemView;
        int postLeft = postInfo == null ? view.getLeft() : postInfo.left;
        int postTop = postInfo == null ? view.getTop() : postInfo.top;
        // An item with no adapter position, or one that did not move, is animated out with
        // animateRemove.
        if (viewHolder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION || (preLeft == postLeft && preTop == postTop)) {
            animator.endAnimation(viewHolder);
            animator.animateRemove(viewHolder);
        } else {

            // The view is first laid out at its final bounds, so animateMove can translate it from
            // the old position to there.
            view.layout(postLeft, postTop, postLeft + view.getWidth(), postTop + view.getHeight());
            boolean animating = animator.animateMove(viewHolder, preLeft, preTop, postLeft, postTop);
            if (animating) {
                recyclerView.postOnAnimation(animator::runPendingAnimations);
            }
            return;
        }
        // The remove branch queues its animation for the next frame without checking the
        // animator's answer.
        boolean changed = true;
        if (changed) {
            recyclerView.postOnAnimation(animator::runPendingAnimations);
        }
    }

    /**
     * Type 24 copies the JSON objects of the array into a list of JsonRecord; a null array gives
     * an empty list and entries that are not objects are skipped, so [{...}, 5] yields one record.
     */
    public TypedAdapter(JSONArray array)
    {
        this.type = 24;
        ArrayList list = new ArrayList();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    list.add(new JsonRecord(object));
                }
            }
        }
        this.value = list;
    }

    /**
     * Type 6 wraps a ContentInfo; getClass makes a null argument fail at once.
     */
    public TypedAdapter(ContentInfo info)
    {
        this.type = 6;
        info.getClass();
        this.value = info;
    }

    /**
     * For type 7, merges newState into the cell with compare-and-set.
     */
    public final void updateState(StoreState newState)
    {
        newState.getClass();
        StateCell stateManager = (StateCell) value;
        Object existing;
        Object updated;
        // Retries until the cached state is swapped atomically.
        do {
            existing = stateManager.getValue();
            StoreState oldState = (StoreState) existing;
            // A read-failed or unset cell takes the new state, and a loaded one only when the new
            // version is higher: loaded version 4 switches for version 5 and keeps its state for
            // version 4.
            if (!(oldState instanceof ReadFailedState) && !ArgumentChecks.areEqual(oldState, UnsetState.INSTANCE)) {
                if (oldState instanceof LoadedState) {
                    LoadedState current = (LoadedState) oldState;
                    if (newState.version > current.version) {
                        oldState = newState;
                    }
                } else {
                    // A closed cell keeps its state, an unexpected state throws, and any other
                    // state is reported and the method returns without writing.
                    if (!(oldState instanceof ClosedState)) {
                        if (oldState instanceof UnexpectedState) {
                            String url = "https://issuetracker.google.com/issues/new?component=907884&template=1466542";
                            String message = "This is a bug in DataStore. Please file a bug at: " + url;
                            throw new IllegalStateException(message);
                        }
                        ErrorReporter.unexpectedBranch();
                        return;
                    }
                }
            } else {
                oldState = newState;
            }
            updated = oldState;
            // A null old or new value is replaced by the shared null marker before compareAndSet.
            MarkerToken nullMarker = FlowMarkers.NULL_MARKER;
            if (existing == null) {
                existing = nullMarker;
            }
            if (updated == null) {
                updated = nullMarker;
            }
        } while (!stateManager.compareAndSet(existing, updated));
    }
    /**
     * Accepts an item index only when it is below the carousel adapter's item count; with no view
     * or adapter the count is 0, so index 2 passes with 3 items and no index passes with none.
     */
    @Override
    public final boolean test(Object input)
    {
        ((Long) input).getClass();
        long id = ((Long) input).longValue();
        FragmentBillingChooseProduct parent = (FragmentBillingChooseProduct) value;
        RecyclerView recyclerView = (RecyclerView) parent.getCarouselRecyclerView();
        RecyclerView.Adapter adapter = (recyclerView != null)
                ? (RecyclerView.Adapter) recyclerView.getAdapter()
                : null;
        int itemCount = (adapter != null) ? adapter.getItemCount() : 0;
        return (id < itemCount);
    }

    @Override
    public final String toString()
    {
        // Types 1 and 6 have their own text; other types use the default Object text.
        switch (type) {
            case 1:
                return "Bradford";
            case 6:
                return "ContentInfoCompat{" + ((ContentInfo) value) + "}";
            default:
                return super.toString();
        }
    }

    static {
        // Bradford chromatic adaptation matrix
        float[] bradfordMatrix = new float[]{
                0.8951f, -0.7502f, 0.0389f,
                0.2664f, 1.7135f, -0.0685f,
                -0.1614f, 0.0367f, 1.0296f
        };
        // With type 1, toString returns the fixed name; the nine-value array itself becomes the
        // value.
        BRADFORD_INSTANCE = new TypedAdapter(bradfordMatrix, (byte) 1);
    }
}

/*
 * View model for the paid-tier screen that keeps the current plan and entitlements and feeds
 * observable state from user, session and billing streams. The constructor subscribes to the user
 * stream at once. Each setPlan call adds a billing subscription when the plan is PLUS and a
 * combined session and billing subscription in every case. The three CompositeDisposable-style
 * holders track these subscriptions, and onCleared clears all of them when the view model is
 * discarded.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;

import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.Optional;

import java.util.List;

public final class PremiumViewModel extends BaseViewModel {

    public final SessionRepository appState;
    public final Store appComponent;
    public final SettingsRepository settingsRepository;
    public final UserRepository userRepository;

    public final MapMarkerDisplay plusState;
    public final MapMarkerDisplay planState;
    /**
     * The view fields hold the same objects as their backing fields, so updates through either are
     * seen by both.
     */
    public final MapMarkerDisplay plusStateView;
    public final MapMarkerDisplay planStateView;

    public final PolyHolder sharedHolder;
    public final PolyHolder sharedHolderView;

    public ProductData productDetails;
    /**
     * Starts as the shared empty list and is reset to it whenever a plan other than PLUS is set.
     */
    public List entitlements;
    public boolean initialized;
    public SubscriptionTier plan;
    public final Subscriptions subscriptions;
    public final CompositeDisposable plusDisposables;
    public final CompositeDisposable planDisposables;

    public PremiumViewModel(SessionRepository appState, UserRepository userRepository, SettingsRepository settingsRepository, Store appComponent) {
        this.appState = appState;
        this.userRepository = userRepository;
        this.settingsRepository = settingsRepository;
        this.appComponent = appComponent;
        this.entitlements = EmptyValues.LIST;

        // Both states start as an empty Optional until a stream emits.
        this.plusState = new MapMarkerDisplay(new Optional(null));
        this.plusStateView = plusState;

        this.sharedHolder = new PolyHolder((byte) 19);
        this.sharedHolderView = sharedHolder;

        this.planState = new MapMarkerDisplay(new Optional(null));
        this.planStateView = planState;

        this.plusDisposables = new CompositeDisposable();
        this.planDisposables = new CompositeDisposable();
        this.subscriptions = new Subscriptions((byte) 0);

        Observable userSingle = userRepository.userStream;

        MultiTypeDelegate onSuccess = new MultiTypeDelegate(this, (byte) 8);

        // Fails with NullPointerException at once if the repository has no user stream.
        userSingle.getClass();

        // Errors go to RxJava's missing-error handler rather than to this class. Completion and
        // subscription events are ignored.
        LambdaObserver subscription = new LambdaObserver(onSuccess, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

        userSingle.subscribe(subscription);

        // Kept so that onCleared can dispose the user subscription.
        subscriptions.add(subscription);
    }

    public final boolean isPlus() {
        // Compares by reference, so a plan that was never set (null) gives false.
        return plan == SubscriptionTier.PLUS;
    }

    public final void setPlan(SubscriptionTier plan) {
        this.plan = plan;

        if (plan == SubscriptionTier.PLUS) {
            // A static application flag picks which tier the billing handler targets: SUPPORTER
            // when set, ADFREE otherwise.
            SubscriptionTier targetPlan = GalteviaApplication.supporterEdition ? SubscriptionTier.SUPPORTER : SubscriptionTier.ADFREE;

            Observable billingPage = (Observable) appComponent.billing.state.stream;

            ConfigurableHolder delegate = new ConfigurableHolder(targetPlan, this, (byte) 7);

            LambdaObserver disposable = new LambdaObserver(delegate, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

            billingPage.subscribe(disposable);

            plusDisposables.add(disposable);
        } else {
            entitlements = EmptyValues.LIST;
        }

        // This runs for every plan. combineLatest emits only once both session and billing state
        // have emitted, then again on each later update of either.
        Observable map = Observable.combineLatest((Observable) appState.sessionState.stream, (Observable) appComponent.billing.state.stream, NorteVioFunctions.COMBINER);

        TaggedTask onSuccess = new TaggedTask(this, (byte) 6);

        LambdaObserver subscription = new LambdaObserver(onSuccess, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

        map.subscribe(subscription);

        planDisposables.add(subscription);
    }

    @Override
    public final void onCleared() {
        // CompositeDisposable.clear disposes every held subscription but leaves the container
        // usable.
        subscriptions.clear();
        plusDisposables.clear();
        planDisposables.clear();
    }
}

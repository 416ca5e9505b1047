/*
 * Ties a billing client's lifetime to the app's activities and turns stored entitlements into
 * reactive results. Lifecycle callbacks drive the connection: the first tracked created activity
 * builds the client and starts connecting, and the last destroyed one ends the connection and
 * drops the client. Setup and disconnect callbacks push ClientConnection values into
 * connectionSubject, which subscribe filters each time an activity resumes. Entitlement checks
 * read a cache entry keyed by token and user, run per-token handlers, and concatenate and reduce
 * the results into one value.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.galtevia.api.exception.GalteviaUnexpectedErrorException;
import com.galtevia.data.entitlement.PlayStoreEntitlement;
import com.galtevia.data.entitlement.PlayStoreEntitlements;
import com.galtevia.data.user.UserState;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;

import org.json.JSONObject;

import timber.log.Timber;

public final class BillingManager implements Application.ActivityLifecycleCallbacks, BillingStateListener {
    /**
     * Null until the first tracked activity is created and again after the last one is destroyed,
     * so every use checks for null first.
     */
    public PlayBillingClient billingClient;
    public final MapMenuButtons connectionSubject;
    /**
     * Same object as connectionSubject under a second name; subscribe reads through this field.
     */
    public final MapMenuButtons connectionState;
    public final Context context;
    public final PolyHolder polyHolder;
    public final TaggedHolder userHolder;
    public final PolyHolder eventHolder;
    public final MapMenuButtons itemsSubject = new MapMenuButtons(EmptyValue.INSTANCE);
    /**
     * Keyed by each activity's toString value, so recording the same activity twice counts once;
     * emptiness decides when to connect and disconnect.
     */
    public final LinkedHashSet activities = new LinkedHashSet();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Collects the observers created by subscribe, one more on every resume.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Given to the client builder as the purchase-updates listener.
     */
    public final PurchaseUpdateListener purchasesListener = new PurchaseUpdateListener(this);

    public BillingManager(Context context, AppServices appServices, PolyHolder polyHolder, TaggedHolder userHolder) {
        this.context = context;
        this.polyHolder = polyHolder;
        this.userHolder = userHolder;
        this.eventHolder = new PolyHolder((byte) 19);
        // billingClient is still null at this point in construction, so the first connection value
        // is not ready and carries no client.
        this.connectionSubject = new MapMenuButtons(new ClientConnection(false, billingClient));
        this.connectionState = this.connectionSubject;
        Subscriptions subscriptions = new Subscriptions((byte) 0);
        Observable events = (Observable) this.eventHolder.source;
        // combineLatest emits only once both events and itemsSubject have produced a value, then
        // again on each new value from either.
        Observable combined = Observable.combineLatest(events, (Observable) this.itemsSubject.source, NorteVioFunctions.mapStateFilter);
        LambdaObserver bitmapConsumer = new LambdaObserver(new TaggedTask(this, (byte) 27), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        combined.subscribe(bitmapConsumer);
        subscriptions.add(bitmapConsumer);
        Observable mapped = events.map(new NotificationParams(this, (byte) 29));
        // The mapped stream's output is discarded, so the mapping runs only for what it does when
        // invoked.
        LambdaObserver bitmapConsumer2 = new LambdaObserver(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        mapped.subscribe(bitmapConsumer2);
        subscriptions.add(bitmapConsumer2);
    }

    /**
     * Acts only when the JSON says acknowledged is false; a missing field counts as acknowledged
     * because the optBoolean default is true.
     */
    public final void acknowledgePurchase(PurchaseRecord purchaseRecord) {
        JSONObject jSONObject = purchaseRecord.json;
        if (!jSONObject.optBoolean("acknowledged", true)) {
            // Uses token when present and falls back to purchaseToken otherwise.
            String strOpt = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
            if (strOpt != null) {
                CryptoKeyType params = new CryptoKeyType((byte) 5);
                params.algorithm = strOpt;
                PlayBillingClient billingClient2 = this.billingClient;
                // When the client has already been released, the method returns without
                // acknowledging.
                if (billingClient2 != null) {
                    billingClient2.acknowledgePurchase(params, new ResultHandlers((byte) 27));
                    return;
                }
                return;
            }
            ErrorReporter.illegalArgument("Purchase token must be set");
        }
    }

    @Override // unnamed.BillingStateListener
    public final void onBillingSetupFinished(BillingOutcome billingOutcome) {
        billingOutcome.getClass();
        PlayBillingClient billingClient2 = this.billingClient;
        // Results that arrive after the client was released are ignored.
        if (billingClient2 != null) {
            Timber.Forest.e("onBillingSetupFinished %s", billingOutcome.responseCode);
            // Only response code 0 marks the connection ready; other codes are logged and change
            // nothing.
            if (billingOutcome.responseCode == 0) {
                this.connectionSubject.emit(new ClientConnection(true, billingClient2));
            }
        }
    }

    /**
     * Builds one stream per entitlement and concatenates them in list order, so the checks run one
     * after another; an empty list leaves EmptyStream, and nothing is reduced.
     */
    public final Assert buildEntitlementState(PlayStoreEntitlements playStoreEntitlements, boolean refresh) {
        Iterator<PlayStoreEntitlement> it = playStoreEntitlements.getEntitlements().iterator();
        Observable entitlementListObservable = EmptyStream.INSTANCE;
        while (it.hasNext()) {
            PlayStoreEntitlement next = it.next();
            String entitlementId = next.component1();
            String purchaseToken = next.getPurchaseToken();
            TaggedHolder taggedHolder = this.userHolder;
            UserState state = (UserState) ((PolyHolder) taggedHolder.userStateHolder).value;
            ResultSource tokenCheck;
            // Without a user state, this entitlement yields an error result and the cache is not
            // read.
            if (state == null) {
                tokenCheck = ResultSource.just(ApiResultCompanion.error(new GalteviaUnexpectedErrorException("No UserState", null)));
            } else {
                String userId = state.getUserId().getValue();
                // A missing user id hashes as 0.
                int userIdHash = userId != null ? userId.hashCode() : 0;
                // The key joins the token's and the user id's string hashes; token hash 42 with
                // user hash 7 gives purchasetoken_42_7, and Locale.US keeps the digits ASCII.
                String cacheKey = String.format(Locale.US, "purchasetoken_%d_%d",
                        Arrays.copyOf(new Object[]{Integer.valueOf(purchaseToken.hashCode()), Integer.valueOf(userIdHash)}, 2));
                ResultSource cached = new CallableSource(new CacheDeserializer((KeyValueStore) taggedHolder.store, cacheKey, (byte) 2), (byte) 0);
                // The cache read is subscribed on the background pool and observed on the
                // main-thread scheduler.
                ObservedSource observed = new ObservedSource(cached.subscribeOn(SchedulerPool.BACKGROUND), MainThread.scheduler(), (byte) 0);
                // Carries the refresh flag, user state, ids, token and key, and is applied to the
                // cached value through a flat map.
                PurchaseTokenCheck check = new PurchaseTokenCheck();
                check.refresh = refresh;
                check.userState = state;
                check.userHolder = taggedHolder;
                check.entitlementId = entitlementId;
                check.purchaseToken = purchaseToken;
                check.cacheKey = cacheKey;
                tokenCheck = new FlatMappedSource(observed, check, (byte) 0);
            }
            // Each result first passes a handler bound to its token, then a purchase-result
            // handler; recoverWith is given FALLBACK before the result is turned into a stream and
            // appended.
            Assert withErrorHandling = new Assert(tokenCheck, new TokenErrorHandler(this, purchaseToken, (byte) 7), (byte) 2);
            entitlementListObservable = Observable.concat(entitlementListObservable,
                    new Assert(withErrorHandling, new PurchaseResultHandler(this, purchaseToken), (byte) 2).recoverWith(ProtoFieldDefaults.FALLBACK).toStream());
        }
        StreamOperator handled = new StreamOperator(entitlementListObservable, new ResultHandlers((byte) 28), (byte) 3);
        // The concatenated, handled results are folded with Reducers.DEFAULT, and the outcome is
        // wrapped together with a preset EntitlementResult.
        StreamReduction reduced = new StreamReduction(handled, Reducers.DEFAULT, (byte) 1);
        return new Assert(reduced, new EntitlementResult(true, null, null, null), (byte) 0);
    }

    @Override // unnamed.BillingStateListener
    public final void onBillingServiceDisconnected() {
        PlayBillingClient billingClient2 = this.billingClient;
        if (billingClient2 != null) {
            Timber.Forest.e("onBillingServiceDisconnected");
            // Marks the connection not ready but keeps the client, so later calls still reach it.
            this.connectionSubject.emit(new ClientConnection(false, billingClient2));
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        // Connection work happens only when no activity is tracked yet; later activities are just
        // recorded.
        if (this.activities.isEmpty()) {
            PlayBillingClient billingClient2 = this.billingClient;
            // An existing client is reused; otherwise one is built with this manager's purchase
            // listener and pending-purchase support.
            if (billingClient2 == null) {
                Context context = this.context;
                BillingClientBuilder builder = new BillingClientBuilder(context);
                builder.pendingPurchases = new MultiFunctionHolder((byte) 10);
                builder.enabled = true;
                builder.listener = this.purchasesListener;
                if (builder.listener == null) {
                    ErrorReporter.illegalArgument("Please provide a valid listener for purchases updates.");
                    return;
                }
                if (builder.pendingPurchases == null) {
                    ErrorReporter.illegalArgument("Pending purchases for one-time products must be supported.");
                    return;
                }
                builder.pendingPurchases.getClass();
                PurchaseUpdateListener listener = builder.listener;
                MultiFunctionHolder pendingPurchases = builder.pendingPurchases;
                if (listener != null) {
                    // useExtendedClient picks which client class is built; both get the
                    // pending-purchase holder, context, listener and builder.
                    billingClient2 = builder.useExtendedClient() ? new ExtendedBillingClient(pendingPurchases, context, listener, builder) : new PlayBillingClient(pendingPurchases, context, listener, builder);
                } else {
                    billingClient2 = builder.useExtendedClient() ? new ExtendedBillingClient(pendingPurchases, context, builder) : new PlayBillingClient(pendingPurchases, context, builder);
                }
                this.billingClient = billingClient2;
            }
            byte b;
            // The state is read under the client's own lock so the value is consistent with the
            // client's updates.
            synchronized (billingClient2.lock) {
                b = billingClient2.connectionState;
            }
            // 2 means the client is already connected
            if (b != 2) {
                Timber.Forest.e("startConnection");
                PlayBillingClient billingClient3 = this.billingClient;
                if (billingClient3 != null) {
                    billingClient3.startConnection(this);
                }
            }
        }
        // Added after the check, so the set is empty only for the first tracked activity.
        this.activities.add(activity.toString());
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        activity.getClass();
        this.activities.remove(activity.toString());
        // Once the last tracked activity is gone, the connection ends and the client is dropped,
        // so the next created activity builds a new one.
        if (this.activities.isEmpty()) {
            PlayBillingClient billingClient2 = this.billingClient;
            if (billingClient2 != null) {
                billingClient2.endConnection();
            }
            this.billingClient = null;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        activity.getClass();
        // Each resume adds a new ready-state subscription.
        subscribe();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getClass();
        bundle.getClass();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activity.getClass();
    }

    public final void subscribe() {
        // Only connection values passing IS_READY reach ConnectionHandler.
        Observable readyStates = ((Observable) this.connectionState.source).filter(StatePredicates.IS_READY);
        CallbackObserver observer = new CallbackObserver(new ConnectionHandler(this, (byte) 2), (byte) 1);
        // A NullPointerException from subscribing is rethrown as is; any other failure is wrapped
        // with the message subscribeActual failed.
        try {
            readyStates.subscribe(new CountingObserver(observer));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            throw Failures.wrap(th, "subscribeActual failed", th);
        }
        this.disposables.add(observer);
    }
}

package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding4.view.RxView;
import com.studioeleven.galtevia.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import kotlin.Unit;

/**
 * The view binding of the account page (layout {@code account}): the verification banner with its
 * send button, the provider label, the user's name and email, the last sync, the log out and
 * delete buttons, and the progress container (an included layout with a FrameLayout root, held
 * as the nested binding {@code TypedAdapter} whose value is that FrameLayout). The decompiled code
 * gave the same name to the map menu's shortcut binder: that role has its own constructor and
 * fields below.
 */
public final class AccountBinding {
    public final ConstraintLayout root;
    public final RelativeLayout verificationBanner;
    public final TextView loggedInLabel;
    public final TextView userText;
    public final TextView labelView;
    public final TypedAdapter progressContainer;
    public final ScrollView scrollView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;

    // The map menu's shortcut buttons (the decompiler gave this class's name to their binder too;
    // LocalMapFragment makes it with ten arguments and calls bindTo). The readers name the same
    // values differently: context, k and landingMap are the context; viewModel, g and
    // overlayViewModel the map state (MapOverlayViewModel); primaryStore and j the primary map,
    // secondaryStore the secondary map.
    /** The row of shortcut buttons. */
    public Object shortcutLayout;
    /** The overlay parameter button: its icon follows the primary overlay; its click opens the parameter menu. */
    public Object mapLayerButton;
    /** The third shortcut button (the local map passes none). */
    public Object optionalButton;
    /** The spots and data sources button: its icon follows the marker overlay ({@link #iconButton}); the sources menu opens on it ({@link #anchorButton}). */
    public Object iconButton;
    public Object anchorButton;
    /** The map type button. */
    public Object button;
    public Object viewModel;
    public Object g;
    public Object overlayViewModel;
    public Object tracker;
    public Object primaryStore;
    public Object j;
    public Object secondaryStore;
    public Object context;
    public Object k;
    public Object landingMap;

    /** The map menu shortcut binder (see the fields above); {@link #bindTo} wires the buttons. */
    public AccountBinding(ViewGroup shortcutLayout, ImageButton parameterButton, ImageButton optionalButton, ImageButton sourcesButton,
            ImageButton mapTypeButton, MapOverlayViewModel mapState, AnalyticsTracker tracker, Object primaryMap, Object secondaryMap, Context context) {
        this.root = null;
        this.verificationBanner = null;
        this.loggedInLabel = null;
        this.userText = null;
        this.labelView = null;
        this.progressContainer = null;
        this.scrollView = null;
        this.primaryButton = null;
        this.secondaryButton = null;
        this.tertiaryButton = null;
        this.shortcutLayout = shortcutLayout;
        this.mapLayerButton = parameterButton;
        this.optionalButton = optionalButton;
        this.iconButton = sourcesButton;
        this.anchorButton = sourcesButton;
        this.button = mapTypeButton;
        this.viewModel = mapState;
        this.g = mapState;
        this.overlayViewModel = mapState;
        this.tracker = tracker;
        this.primaryStore = primaryMap;
        this.j = primaryMap;
        this.secondaryStore = secondaryMap;
        this.context = context;
        this.k = context;
        this.landingMap = context;
    }

    /**
     * Wires the shortcut buttons for as long as {@code subscriptions} lives: the parameter button's
     * icon follows the primary overlay and its click opens the parameter menu; the sources button's
     * icon follows the marker overlay and its click opens the sources menu; the map type button is
     * bound to its action.
     */
    public void bindTo(CompositeDisposable subscriptions) {
        MapOverlayViewModel mapState = (MapOverlayViewModel) viewModel;
        observe(subscriptions, mapState.primaryOverlay.stream.observeOn(AndroidSchedulers.mainThread()), new GalteviaTaskHolder(this, (byte) 23));
        observe(subscriptions, mapState.reportMode.stream.observeOn(AndroidSchedulers.mainThread()), new TypedAdapter(this, (byte) 19));
        observe(subscriptions, RxView.clicks((View) anchorButton), new NotificationParams(this, (byte) 24));
        observe(subscriptions, RxView.clicks((View) mapLayerButton), new TaggedHolder4(this, mapLayerButton, (byte) 1));
        new TypedHolder(this, (byte) 21).accept(Unit.INSTANCE);
    }

    private static void observe(CompositeDisposable subscriptions, Observable source, Consumer onNext) {
        LambdaObserver observer = new LambdaObserver(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        source.subscribe(observer);
        subscriptions.add(observer);
    }

    private AccountBinding(ConstraintLayout root) {
        this.root = root;
        this.verificationBanner = root.findViewById(R.id.verification_banner);
        this.loggedInLabel = root.findViewById(R.id.logged_in_label);
        this.userText = root.findViewById(R.id.user_text);
        this.labelView = root.findViewById(R.id.label_view);
        FrameLayout progress = root.findViewById(R.id.progress_container);
        this.progressContainer = new TypedAdapter(progress, (byte) 0);
        this.scrollView = root.findViewById(R.id.scroll_view);
        this.primaryButton = root.findViewById(R.id.primary_button);
        this.secondaryButton = root.findViewById(R.id.secondary_button);
        this.tertiaryButton = root.findViewById(R.id.tertiary_button);
    }

    /** Inflates the page without attaching it to the parent (the fragment's container). */
    public static AccountBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.account, parent, false);
        return new AccountBinding((ConstraintLayout) view);
    }
}

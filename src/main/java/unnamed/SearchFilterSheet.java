/*
 * Holds one of many unrelated roles in a single class: a byte kind picks the role in each
 * constructor, and six untyped slots hold that role's state, which the role's methods cast back to
 * the types they expect. The roles include the search-filter bottom sheet, a wind barb painter, a
 * navigation deep-link builder, builders that validate AES-CTR-HMAC and ECIES parameters,
 * ad-loading and cache-service clients, Firebase Messaging request attributes, auth request
 * bodies, map-state restore and AppCompat tint lookup. A method works only on an instance built by
 * its own role's constructor, because the slots mean different things per kind; a wrong role fails
 * on a cast or reads unrelated data. Several roles need calls in order: a graph and destinations
 * before a deep link is built, every size and hash setter before a build method, and initialize
 * before connectClient.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.TaskStackBuilder;
import androidx.navigation.NavController;
import androidx.work.Configuration;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavInflater;
import androidx.navigation.Navigator;
import androidx.navigation.NavigatorProvider;
import androidx.core.graphics.ColorUtils;
import kotlin.text.StringsKt;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.gms.ads.internal.AdFlags.Flag;
import com.google.android.gms.ads.internal.FlagConfig;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jakewharton.rxbinding4.internal.Preconditions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.studioeleven.galtevia.R;
import com.galtevia.data.Optional;
import com.galtevia.map.data.MapStateSaveable;
import com.galtevia.map.data.SecondaryOverlayTypeMapping;
import com.galtevia.map.menu.MapMenuShortcutOption;
import com.galtevia.search.SearchFilter;
import searchfilter.FilterCriterion;
import searchpanel.SheetTouchListener;
import com.galtevia.forecast.map.data.WindIndicatorStyle;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import com.galtevia.data.GoogleMapType;
import com.galtevia.data.OverlayRenderMode;
import com.galtevia.forecast.map.data.MarkerOverlay;
import com.galtevia.forecast.map.data.OverlayModel;
import com.galtevia.forecast.map.data.OverlayParameterType;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/**
 * Each interface method below belongs to one role and assumes its slots were filled by that role's
 * constructor. For example, consumeDelta and isBusy belong to kind 3, the painter methods to kind
 * 11, the ad listener methods to kind 18, onSuccess to kind 12 and load to kind 21.
 */
public final class SearchFilterSheet implements ScrollControl, WindIndicatorPainter, JsonRequestBody, AuthResultCallback, InstanceProvider, AdViewEventListener, AdLoadStrategy {
    /**
     * Role selector written by every constructor. Only setAesKeySize, setKeyOrIvSize,
     * setIvOrTagSize and toJson branch on it at run time; every other method trusts the caller to
     * use it on the right role.
     */
    public byte kind;
    /**
     * The six slots first to sixth have no fixed type. Each constructor decides which value goes
     * where, and methods cast on read, so a slot written with the wrong type only fails at the
     * later cast.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    /** The map-state store role (MapSuspendTask kind 2 saves the map state through it): its JSON format, a kotlin.Lazy of kotlinx.serialization.json.Json. */
    public Object jsonLazy;
    /** The map-state store role: the preferences it keeps the state in (a PreferencesProvider). */
    public Object preferencesProvider;

    /**
     * Builds the kind-10 search-filter sheet. first holds the search context, second the filter
     * list, third the sheet root that the BottomSheetBehavior belongs to, and fourth the analytics
     * tracker. The sheet starts hidden, every criterion checkbox is bound to a click observer, and
     * the hint text follows the latest pair of query and filter values.
     */
    public SearchFilterSheet(SearchContext hostContext, ViewGroup filterList, ViewGroup captionRoot, AnalyticsTracker tracker) {
        this.kind = 10;
        // Throws NullPointerException here if hostContext is null, so the failure happens before
        // any listener is wired.
        hostContext.getClass();
        this.first = hostContext;
        this.second = filterList;
        this.third = captionRoot;
        this.fourth = tracker;
        CompositeDisposable subs = new CompositeDisposable();
        // The root must be a child of a CoordinatorLayout with a BottomSheetBehavior attached,
        // otherwise BottomSheetBehavior.from throws IllegalArgumentException.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(captionRoot);
        behavior.setHideable(true);
        // State 5 is the library's hidden state, which the sheet can take because it is hideable.
        // Skip-collapsed lets an expanded sheet hide without stopping at the collapsed height.
        behavior.setState(5);
        behavior.setSkipCollapsed(true);
        behavior.setDraggable(true);
        ((ImageButton) captionRoot.findViewById(R.id.button_close)).setOnClickListener(new ClickDispatcher(this, (byte) 22));
        this.sixth = new FilterStateListener(this, (byte) 0);
        ((ScrollView) captionRoot.findViewById(R.id.scrollview_search_filter_bottom_sheet)).setOnTouchListener(new SheetTouchListener(behavior, 0));
        captionRoot.setOnTouchListener(new SheetTouchListener(behavior, 1));
        // Calling dismiss during construction also runs its analytics loop, so a search_filter_
        // event is logged for every criterion already active when the sheet is built.
        this.dismiss();
        // Fourteen criteria, each paired with its checkbox id; every observer returned by
        // bindCheckbox is collected in subs.
        subs.addAll(this.bindCheckbox(FilterCriterion.WEATHERSTATION, R.id.checkbox_search_filter_weatherstation), this.bindCheckbox(FilterCriterion.AIRPORT, R.id.checkbox_search_filter_airport), this.bindCheckbox(FilterCriterion.HARBOUR, R.id.checkbox_search_filter_harbour), this.bindCheckbox(FilterCriterion.MARINA, R.id.checkbox_search_filter_marina), this.bindCheckbox(FilterCriterion.WINDFARM, R.id.checkbox_search_filter_windfarm), this.bindCheckbox(FilterCriterion.SAILING, R.id.checkbox_search_filter_sailing), this.bindCheckbox(FilterCriterion.BOATING, R.id.checkbox_search_filter_boating), this.bindCheckbox(FilterCriterion.WINDSURFING, R.id.checkbox_search_filter_windsurfing), this.bindCheckbox(FilterCriterion.KITESURFING, R.id.checkbox_search_filter_kitesurfing), this.bindCheckbox(FilterCriterion.SURFING, R.id.checkbox_search_filter_surfing), this.bindCheckbox(FilterCriterion.PARAGLIDING, R.id.checkbox_search_filter_paragliding), this.bindCheckbox(FilterCriterion.FISHING, R.id.checkbox_search_filter_fishing), this.bindCheckbox(FilterCriterion.WAVE_FORECAST, R.id.checkbox_search_filter_wave_forecast), this.bindCheckbox(FilterCriterion.TIDE_FORECAST, R.id.checkbox_search_filter_tide_forecast));
        TextView hint = (TextView) captionRoot.findViewById(R.id.textview_search_filter_hint);
        // combineLatest stays silent until both the query holder and the filter holder have
        // emitted once. After that it emits again whenever either changes, and ValueMapper.TYPE_1
        // combines the two latest values.
        Observable flow = Observable.combineLatest(hostContext.queryHolder.changes, hostContext.filterHolder.changes, ValueMapper.TYPE_1);
        MultiTypeHolder2 adapter = new MultiTypeHolder2((byte) 7, hint, this, false);
        // ON_ERROR_MISSING sends an error from either stream to the RxJava global error handler
        // instead of swallowing it.
        LambdaObserver observer = new LambdaObserver(adapter, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        flow.subscribe(observer);
        // The observer is a Disposable, so it sits in subs next to the checkbox observers.
        subs.add(observer);
    }

    /**
     * Replaces every pending destination with the single id, with no arguments. The existence
     * check runs only when a graph is already set in fourth; otherwise an unknown id is caught
     * later by inflateGraph or createDeepLinkBuilder.
     */
    public static void setStartDestination(SearchFilterSheet sheet, int id) {
        ArrayList destinations = (ArrayList) sheet.fifth;
        destinations.clear();
        destinations.add(new DestinationEntry(id, null));
        if ((NavGraph) sheet.fourth != null) {
            sheet.checkDestinations();
        }
    }

    /**
     * mutate first gives the drawable its own constant state, so the color filter does not spread
     * to other drawables loaded from the same resource. A null tint mode falls back to SRC_IN,
     * which keeps the drawable's alpha and replaces its color.
     */
    public static void tintDrawable(Drawable drawable, int color, PorterDuff.Mode tintMode) {
        drawable.mutate().setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(color, tintMode == null ? PorterDuff.Mode.SRC_IN : tintMode));
    }

    /**
     * Picks the candidate key that names the period now playing. The current timeline's period at
     * the player's index supplies the uid, and the ad group and index come from the player. An
     * empty timeline gives a null uid, which no key with a non-null uid matches. If nothing
     * matches, play is tried, but only when the candidate list is empty; otherwise the result is
     * null.
     */
    public static PeriodKey selectBestEntry(PlayerHolder activity, ViewBinder2 candidates, PeriodKey play, PeriodInfo period) {
        TimelineHolder tl = activity.currentTimeline();
        activity.verifier.verify();
        int idx = activity.internal.periodIndex();
        Object playId;
        if (tl.isEmpty()) {
            playId = null;
        } else {
            playId = tl.uidOfPeriod(idx);
        }
        boolean playingAd = activity.isPlayingAd();
        int i = 0;
        if (!playingAd && !tl.isEmpty()) {
            PeriodInfo p = tl.period(idx, period, false);
            activity.contentPosition();
            String str = PcmFormats.label;
            p.getClass();
        }
        // Candidates are checked in list order, so when several match, the first one wins.
        for (; i < candidates.size(); i++) {
            PeriodKey mpid = (PeriodKey) candidates.get(i);
            if (matchesEntry(mpid, playId, activity.isPlayingAd(), activity.adGroupIndex(), activity.adIndexInGroup())) {
                return mpid;
            }
        }
        if (candidates.isEmpty() && play != null && matchesEntry(play, playId, activity.isPlayingAd(), activity.adGroupIndex(), activity.adIndexInGroup())) {
            return play;
        }
        return null;
    }

    /**
     * Matches a key against a period uid and an ad position. While an ad plays (hasParent true),
     * the key's ad group and index in group must both equal the player's. For content, the key
     * must carry no ad group and no next ad group, both -1. Example: a key with uid U, group 1,
     * index 0 matches anchor U only while ad 0 of group 1 plays.
     */
    public static boolean matchesEntry(PeriodKey id, Object anchor, boolean hasParent, int winIdx, int adIdx) {
        if (id.periodUid.equals(anchor)) {
            boolean idxMatch = hasParent ? id.adGroupIndex == winIdx && id.adIndexInGroup == adIdx : id.adGroupIndex == -1 && id.nextAdGroupIndex == -1;
            return idxMatch;
        }
        return false;
    }

    /**
     * Linear scan used by tintListFor; an empty array never matches.
     */
    public static boolean containsInt(int[] array, int value) {
        for (int elem : array) {
            if (elem == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a four-entry button tint list. ColorStateList takes the first entry whose states
     * match, so disabled wins over pressed, pressed over focused, and the empty state set comes
     * last and acts as the default. Pressed and focused both composite the theme highlight over
     * activatedColor. With activatedColor 0, as for the borderless button, the result is just the
     * highlight color.
     */
    public static ColorStateList createColorStateList(Context context, int activatedColor) {
        int[] ids = new int[4];
        int[][] states = new int[4][];
        int pressedOverlay = ThemeColors.themeColor(context, R.attr.colorControlHighlight);
        ids[0] = ThemeColors.disabledThemeColor(context, R.attr.colorButtonNormal);
        states[0] = ThemeColors.DISABLED_STATES;
        ids[1] = ColorUtils.compositeColors(pressedOverlay, activatedColor);
        states[1] = ThemeColors.PRESSED_STATES;
        ids[2] = ColorUtils.compositeColors(pressedOverlay, activatedColor);
        states[2] = ThemeColors.FOCUSED_STATES;
        ids[3] = activatedColor;
        states[3] = ThemeColors.EMPTY_STATES;
        return new ColorStateList(states, ids);
    }

    /**
     * Builds a rating-bar drawable from three layers, tagged with the ids a ProgressBar looks up:
     * background, secondary progress and progress. A star source is reused only when it is already
     * a BitmapDrawable exactly pixelSize square. Anything else is drawn once into a new ARGB_8888
     * bitmap of that size.
     */
    public static LayerDrawable createRatingStars(DrawableLookup caller, Context context, int baseSize) {
        // baseSize is a dimension resource id, not a pixel count; it is resolved to pixels here.
        int pixelSize = context.getResources().getDimensionPixelSize(baseSize);
        Drawable filledSource = caller.drawable(context, R.drawable.abc_star_black_48dp);
        Drawable halfSource = caller.drawable(context, R.drawable.abc_star_half_black_48dp);
        BitmapDrawable backgroundStar;
        BitmapDrawable progressStar;
        if (filledSource instanceof BitmapDrawable
                && filledSource.getIntrinsicWidth() == pixelSize
                && filledSource.getIntrinsicHeight() == pixelSize) {
            backgroundStar = (BitmapDrawable) filledSource;
            progressStar = new BitmapDrawable(backgroundStar.getBitmap());
        } else {
            Bitmap starBitmap = Bitmap.createBitmap(pixelSize, pixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(starBitmap);
            filledSource.setBounds(0, 0, pixelSize, pixelSize);
            filledSource.draw(canvas);
            backgroundStar = new BitmapDrawable(starBitmap);
            progressStar = new BitmapDrawable(starBitmap);
        }
        // Horizontal REPEAT makes the progress layer draw a row of stars when it is wider than one
        // star. Tile mode belongs to the drawable, not the bitmap, so the background star made
        // from the same bitmap keeps its default.
        progressStar.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable secondaryStar;
        if (halfSource instanceof BitmapDrawable
                && halfSource.getIntrinsicWidth() == pixelSize
                && halfSource.getIntrinsicHeight() == pixelSize) {
            secondaryStar = (BitmapDrawable) halfSource;
        } else {
            Bitmap halfBitmap = Bitmap.createBitmap(pixelSize, pixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(halfBitmap);
            halfSource.setBounds(0, 0, pixelSize, pixelSize);
            halfSource.draw(canvas);
            secondaryStar = new BitmapDrawable(halfBitmap);
        }
        // Layers draw in array order: the background, then the half star as secondary progress,
        // then the filled progress stars on top.
        LayerDrawable result = new LayerDrawable(new Drawable[] { backgroundStar, secondaryStar, progressStar });
        result.setId(0, android.R.id.background);
        result.setId(1, android.R.id.secondaryProgress);
        result.setId(2, android.R.id.progress);
        return result;
    }

    /**
     * Binds the purchase-account layout into a kind-5 instance. first is the root
     * ConstraintLayout, second to fourth the info, sign-in and sign-up buttons, fifth the
     * close-button binding and sixth the success-explosion views. Each required child is looked up
     * in turn; the first missing one is reported by resource name and null is returned.
     */
    public static SearchFilterSheet inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_purchase_account, parent, false);
        // viewId is advanced before each lookup, so when a lookup fails it still holds the missing
        // id and the error at the end names it.
        int viewId = R.id.button_info_purchase_account;
        Button button1 = (Button) ViewBinder.findChild(view, R.id.button_info_purchase_account);
        if (button1 != null) {
            viewId = R.id.button_signin_purchase_account;
            Button button2 = (Button) ViewBinder.findChild(view, R.id.button_signin_purchase_account);
            if (button2 != null) {
                viewId = R.id.button_signup_purchase_account;
                Button button3 = (Button) ViewBinder.findChild(view, R.id.button_signup_purchase_account);
                if (button3 != null) {
                    viewId = R.id.guideline_billing_purchase_confirm;
                    // The guideline, header image, caption and headline are only checked for
                    // presence; they are not kept in the result.
                    if ((Guideline) ViewBinder.findChild(view, R.id.guideline_billing_purchase_confirm) != null) {
                        viewId = R.id.imageview_header_purchase_account;
                        if ((ImageView) ViewBinder.findChild(view, R.id.imageview_header_purchase_account) != null) {
                            viewId = R.id.include_close_button_purchase_account;
                            View closeButtonView = ViewBinder.findChild(view, R.id.include_close_button_purchase_account);
                            if (closeButtonView != null) {
                                ImageButton closeButton = (ImageButton) closeButtonView;
                                CloseButtonBinding closeButtonBinding = new CloseButtonBinding(closeButton, (byte) 20);
                                viewId = R.id.include_purchase_account_explosion;
                                View explosionView = ViewBinder.findChild(view, R.id.include_purchase_account_explosion);
                                if (explosionView != null) {
                                    // The two explosion images live inside the included layout, so
                                    // they are looked up under explosionView and reported at once,
                                    // instead of through the shared error at the end.
                                    int explosionId = R.id.imageview_success_explosion_bg_purchase_confirm;
                                    ImageView bgView = (ImageView) ViewBinder.findChild(explosionView, R.id.imageview_success_explosion_bg_purchase_confirm);
                                    if (bgView == null) {
                                        ErrorReporter.nullValue("Missing required view with ID: ".concat(explosionView.getResources().getResourceName(explosionId)));
                                        return null;
                                    }
                                    explosionId = R.id.imageview_success_explosion_fg_purchase_confirm;
                                    ImageView fgView = (ImageView) ViewBinder.findChild(explosionView, R.id.imageview_success_explosion_fg_purchase_confirm);
                                    if (fgView == null) {
                                        ErrorReporter.nullValue("Missing required view with ID: ".concat(explosionView.getResources().getResourceName(explosionId)));
                                        return null;
                                    }
                                    ConstraintLayout explosionLayout = (ConstraintLayout) explosionView;
                                    SuccessExplosionViews explosionBinding = new SuccessExplosionViews(bgView, fgView);
                                    viewId = R.id.textview_caption_purchase_account;
                                    if ((TextView) ViewBinder.findChild(view, R.id.textview_caption_purchase_account) != null) {
                                        viewId = R.id.textview_headline_purchase_account;
                                        if ((TextView) ViewBinder.findChild(view, R.id.textview_headline_purchase_account) != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            return new SearchFilterSheet(root, button1, button2, button3, closeButtonBinding, explosionBinding, (byte) 5);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by every failed lookup outside the explosion include; viewId names the child
        // that was missing.
        ErrorReporter.nullValue("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        return null;
    }

    /**
     * Copies a saved map state into the view model. Each saved name is matched against its enum's
     * entries ignoring case, and a null or unknown name leaves that view-model field as it was.
     * Later steps override earlier ones: a disabled overlay clears the primary overlay, disabled
     * marker overlays clear the marker category, and a saved visible-layer set replaces both
     * marker settings. The overlay model is restored only when secondaryOverlay is true.
     */
    public static void applyMapState(MapStateSaveable stateSaveable, MapOverlayViewModel mapState, boolean secondaryOverlay) {
        stateSaveable.getClass();
        MapMarkerDisplay primaryOverlayDisplay = mapState.primaryOverlay;
        MapMarkerDisplay layerSwitcherDisplay = mapState.showFavorites;
        MapMarkerDisplay layerListDisplay = mapState.markerLayer;
        String primaryOverlayName = stateSaveable.getActiveParameterType();
        OverlayParameterType.Companion overlayTypes = OverlayParameterType.Companion;
        overlayTypes.getClass();
        OverlayParameterType primaryMap = OverlayParameterType.settingFromName(primaryOverlayName);
        if (primaryMap != null) {
            primaryOverlayDisplay.set(primaryMap);
        }
        Boolean primaryEnabled = stateSaveable.getOverlayEnabled();
        // Only an explicit false turns the overlay off; a null saved flag keeps whatever the saved
        // parameter type set above.
        if (primaryEnabled != null && !primaryEnabled) {
            primaryOverlayDisplay.set(OverlayParameterType.NONE);
        }
        String renderOptionName = stateSaveable.getActiveOverlayRenderMode();
        Iterator renderOptionsIter = OverlayRenderMode.getEntries().iterator();
        Object renderOption;
        // Linear search that stops at the first entry whose name equals the saved name ignoring
        // case. StringsKt.equals is false when only one side is null, so a null saved name finds
        // nothing and renderOption ends as null.
        do {
            if (!renderOptionsIter.hasNext()) {
                renderOption = null;
                break;
            }
            renderOption = renderOptionsIter.next();
        } while (!StringsKt.equals(((OverlayRenderMode) renderOption).name(), renderOptionName, true));
        OverlayRenderMode selectedRenderOption = (OverlayRenderMode) renderOption;
        if (selectedRenderOption != null) {
            mapState.renderMode.set(selectedRenderOption);
        }
        // Without a saved per-overlay mapping, the single saved wind indicator style is applied to
        // wind only, and gusts are set to inherit from wind.
        if (stateSaveable.getSecondaryOverlayTypeMapping() == null) {
            String windIndicatorName = stateSaveable.getActiveWindIndicatorStyle();
            Iterator indicatorStylesIter = WindIndicatorStyle.getEntries().iterator();
            Object style;
            do {
                if (!indicatorStylesIter.hasNext()) {
                    style = null;
                    break;
                }
                style = indicatorStylesIter.next();
            } while (!StringsKt.equals(((WindIndicatorStyle) style).name(), windIndicatorName, true));
            WindIndicatorStyle selectedStyle = (WindIndicatorStyle) style;
            if (selectedStyle != null) {
                ParticleMode particleMode;
                // Maps by ordinal, so this depends on the declared order of WindIndicatorStyle: 0
                // particles, 1 arrows, 2 barbs, 3 none.
                switch (selectedStyle.ordinal()) {
                    case 0:
                        particleMode = ParticleMode.WINDPARTICLES;
                        break;
                    case 1:
                        particleMode = ParticleMode.WINDARROWS;
                        break;
                    case 2:
                        particleMode = ParticleMode.WINDBARBS;
                        break;
                    case 3:
                        particleMode = ParticleMode.NONE;
                        break;
                    default:
                        ErrorReporter.unreachable();
                        return;
                }
                mapState.setOverlayStyle(OverlayParameterType.WIND, particleMode);
                mapState.setOverlayStyle(OverlayParameterType.GUSTS, ParticleMode.GUST_INHERITED_FROM_WIND);
            }
        } else {
            // LinkedHashMap keeps the saved iteration order of the overlay types in the restored
            // mapping.
            Map windParticleMap = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) (Set) stateSaveable.getSecondaryOverlayTypeMapping().entrySet()) {
                String key = (String) entry.getKey();
                overlayTypes.getClass();
                OverlayParameterType map = OverlayParameterType.settingFromName(key);
                // Unknown overlay type names are skipped entirely. Unknown particle names inside a
                // kept entry are dropped from its list, which can leave that list empty.
                if (map == null) {
                    continue;
                }
                Iterable items = (Iterable) entry.getValue();
                ArrayList list = new ArrayList<>();
                for (String name : (Iterable<String>) items) {
                    Iterator particleOptionsIter = ParticleMode.ENTRIES.iterator();
                    Object particleOption;
                    do {
                        if (!particleOptionsIter.hasNext()) {
                            particleOption = null;
                            break;
                        }
                        particleOption = particleOptionsIter.next();
                    } while (!StringsKt.equals(((ParticleMode) particleOption).name(), name, true));
                    ParticleMode particleMode = (ParticleMode) particleOption;
                    if (particleMode != null) {
                        list.add(particleMode);
                    }
                }
                windParticleMap.put(map, list);
            }
            mapState.secondaryOverlayMapping.set(new SecondaryOverlayTypeMapping(windParticleMap));
        }
        String markerCategoryName = stateSaveable.getActiveMarkerOverlay();
        Iterator markerCategoriesIter = MarkerOverlay.getEntries().iterator();
        Object category;
        do {
            if (!markerCategoriesIter.hasNext()) {
                category = null;
                break;
            }
            category = markerCategoriesIter.next();
        } while (!StringsKt.equals(((MarkerOverlay) category).name(), markerCategoryName, true));
        MarkerOverlay selectedCategory = (MarkerOverlay) category;
        MarkerOverlay noLayer = MarkerOverlay.NONE;
        if (selectedCategory != null) {
            // This also maps by ordinal and so depends on the order of MarkerOverlay. Only the
            // first entry turns favorites on.
            switch (selectedCategory.ordinal()) {
                case 0:
                    layerSwitcherDisplay.set(Boolean.TRUE);
                    layerListDisplay.set(MarkerOverlay.FAVORITES);
                    break;
                case 1:
                    layerSwitcherDisplay.set(Boolean.FALSE);
                    layerListDisplay.set(MarkerOverlay.REPORTS);
                    break;
                case 2:
                    layerSwitcherDisplay.set(Boolean.FALSE);
                    layerListDisplay.set(noLayer);
                    break;
                case 3:
                    layerSwitcherDisplay.set(Boolean.FALSE);
                    layerListDisplay.set(MarkerOverlay.WEBCAMS);
                    break;
                default:
                    ErrorReporter.unreachable();
                    return;
            }
        }
        // As with the overlay flag, only an explicit false applies. It clears the marker layer and
        // hides favorites, overriding the category chosen above.
        Boolean layerSelectionEnabled = stateSaveable.getMarkerOverlaysEnabled();
        if (layerSelectionEnabled != null && !layerSelectionEnabled) {
            layerListDisplay.set(noLayer);
            layerSwitcherDisplay.set(Boolean.FALSE);
        }
        String selectedParamName = stateSaveable.getActiveReportMarkerOverlayType();
        Iterator paramNames = WeatherParameter.ENTRIES.iterator();
        Object paramsValue;
        do {
            if (!paramNames.hasNext()) {
                paramsValue = null;
                break;
            }
            paramsValue = paramNames.next();
        } while (!StringsKt.equals(((WeatherParameter) paramsValue).name(), selectedParamName, true));
        WeatherParameter selectedParam = (WeatherParameter) paramsValue;
        if (selectedParam != null) {
            mapState.weatherParameter.set(selectedParam);
        }
        String typeName = stateSaveable.getActiveMapViewType();
        Iterator mapTypeNames = GoogleMapType.getEntries().iterator();
        Object typeNameValue;
        do {
            if (!mapTypeNames.hasNext()) {
                typeNameValue = null;
                break;
            }
            typeNameValue = mapTypeNames.next();
        } while (!StringsKt.equals(((GoogleMapType) typeNameValue).name(), typeName, true));
        GoogleMapType mapType = (GoogleMapType) typeNameValue;
        if (mapType != null) {
            mapState.mapType.set(mapType);
        }
        Set overlayKeys = stateSaveable.getEnabledMarkerLayers();
        // A saved visible-layer set overrides the marker category. The layer is first reset to
        // NONE, then the last MarkerOverlay in ENTRIES order whose name is in the set wins.
        // Favorites and labels follow whether those names appear in the set.
        if (overlayKeys != null) {
            layerListDisplay.set(noLayer);
            Iterable overlayNames = (Iterable) overlayKeys;
            // Presizes the list to the set's size, or to 10 when the iterable's size is unknown.
            ArrayList restoredNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(overlayNames, 10));
            for (String name : (Iterable<String>) overlayNames) {
                Locale locale = Locale.US;
                locale.getClass();
                String lowerName = name.toLowerCase(locale);
                lowerName.getClass();
                restoredNames.add(lowerName);
            }
            for (MarkerOverlay overlay : (Iterable<MarkerOverlay>) MarkerOverlay.getEntries()) {
                String overlayName = overlay.name();
                Locale locale = Locale.US;
                locale.getClass();
                String loweredOverlayName = overlayName.toLowerCase(locale);
                loweredOverlayName.getClass();
                if (restoredNames.contains(loweredOverlayName)) {
                    layerListDisplay.set(overlay);
                }
            }
            Locale locale = Locale.US;
            locale.getClass();
            String favoritesName = "FAVORITES".toLowerCase(locale);
            favoritesName.getClass();
            // Example: a saved set of Favorites, webcams and labels lowercases to favorites,
            // webcams and labels. The layer becomes whichever of FAVORITES and WEBCAMS comes later
            // in MarkerOverlay's entries, favorites are shown and labels are turned on.
            layerSwitcherDisplay.set(restoredNames.contains(favoritesName));
            MapMarkerDisplay labelsToggle = mapState.showLabels;
            String labelsName = "LABELS".toLowerCase(locale);
            labelsName.getClass();
            labelsToggle.set(restoredNames.contains(labelsName));
        }
        // The saved overlay model is applied through selectLayer, and only when the caller asks
        // for the secondary overlay.
        if (secondaryOverlay) {
            String secondaryOverlayName = stateSaveable.getActiveOverlayModel();
            Iterator layers = OverlayModel.getEntries().iterator();
            Object layerValue;
            do {
                if (!layers.hasNext()) {
                    layerValue = null;
                    break;
                }
                layerValue = layers.next();
            } while (!StringsKt.equals(((OverlayModel) layerValue).name(), secondaryOverlayName, true));
            OverlayModel selectedOverlay = (OverlayModel) layerValue;
            if (selectedOverlay != null) {
                mapState.selectLayer(selectedOverlay);
            }
        }
        Set shortcutKeys = stateSaveable.getActiveMapMenuShortcutOptions();
        // A null saved set keeps the current shortcuts. A saved set whose names are all unknown
        // replaces them with an empty set.
        if (shortcutKeys != null) {
            Iterable shortcutNames = (Iterable) shortcutKeys;
            ArrayList selectedShortcuts = new ArrayList<>();
            for (String name : (Iterable<String>) shortcutNames) {
                MapMenuShortcutOption.Companion.getClass();
                Iterator shortcutOptionsIter = MapMenuShortcutOption.getEntries().iterator();
                Object el;
                do {
                    if (!shortcutOptionsIter.hasNext()) {
                        el = null;
                        break;
                    }
                    el = shortcutOptionsIter.next();
                } while (!StringsKt.equals(((MapMenuShortcutOption) el).name(), name, true));
                MapMenuShortcutOption shortcut = (MapMenuShortcutOption) el;
                if (shortcut != null) {
                    selectedShortcuts.add(shortcut);
                }
            }
            // toSet drops duplicates, for example two saved names that differ only in case.
            Set shortcutSet = CollectionsKt.toSet(selectedShortcuts);
            mapState.shortcuts.set(shortcutSet);
        }
        // Runs unconditionally, so the upsell state is overwritten on every restore.
        mapState.optionalState.set(new Optional<>(stateSaveable.getMapUpsellState()));
    }

    /**
     * Sets the checkbox from the current filter value. setChecked does not fire the click listener
     * that bindCheckbox installs, so syncing the view does not feed a new click back into the
     * filter.
     */
    public void syncCheckbox(FilterCriterion filterType, int checkboxId) {
        ((CheckBox) ((ViewGroup) this.third).findViewById(checkboxId)).setChecked(((SearchFilter) ((SearchContext) this.first).filterHolder.value).getSearchFilterCriteria().contains(filterType));
    }

    /**
     * Fills the request bundle for the kind-7 messaging role. sender and subtype both get the
     * given value; then come the app id, Play services and OS versions, app version code and name,
     * a hash of the app name, an optional API key, the installation auth token and id, and
     * heartbeat headers. It blocks on Tasks.await, which the Tasks library rejects on the main
     * thread, so it must run on a background thread.
     */
    public void fillRequestAttributes(String subtype, Bundle bundle, boolean isToken) throws ExecutionException, InterruptedException {
        bundle.putString("scope", "*");
        bundle.putString("sender", subtype);
        bundle.putString("subtype", subtype);
        bundle.putString("gmp_app_id", ((FirebaseApp) this.first).getOptions().getApplicationId());
        bundle.putString("gmsv", Integer.toString(((MessagingMetadata) this.second).gmsVersionCode()));
        bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
        bundle.putString("app_ver", ((MessagingMetadata) this.second).appVersionCode());
        MessagingMetadata versions = (MessagingMetadata) this.second;
        String versionName;
        // The version name is loaded lazily, with the metadata object as the lock, so concurrent
        // callers do not load it at the same time.
        synchronized (versions) {
            if (((String) versions.appVersionName) == null) {
                versions.loadVersionInfo();
            }
            versionName = (String) versions.appVersionName;
        }
        bundle.putString("app_ver_name", versionName);
        String appName = ((FirebaseApp) this.first).getName();
        String hashValue = "[HASH-ERROR]";
        try {
            // The SHA-1 digest of the app name's bytes is Base64-encoded with flags 11. If SHA-1
            // is unavailable, the placeholder [HASH-ERROR] is sent instead.
            byte[] localHashBytes = MessageDigest.getInstance("SHA-1").digest(appName.getBytes());
            hashValue = Base64.encodeToString(localHashBytes, 11);
        } catch (NoSuchAlgorithmException algo) {
        }
        bundle.putString("firebase-app-name-hash", hashValue);
        // The API key header is added only for token requests.
        if (isToken) {
            bundle.putString("Goog-Api-Key", ((FirebaseApp) this.first).getOptions().getApiKey());
        }
        // A failed or empty auth token is only logged, and the request goes on without that
        // header. The installation id fetch below has no such guard, so its failure propagates as
        // ExecutionException or InterruptedException.
        try {
            String authToken = ((TokenResult) Tasks.await(((InstallationsClient) (InstallationsSource) this.sixth).fetchAuthToken())).token;
            if (!TextUtils.isEmpty(authToken)) {
                bundle.putString("Goog-Firebase-Installations-Auth", authToken);
            } else {
                io.sentry.android.core.SentryLogcatAdapter.w("FirebaseMessaging", "FIS auth token is empty");
            }
        } catch (ExecutionException | InterruptedException e) {
            io.sentry.android.core.SentryLogcatAdapter.w("FirebaseMessaging", "Failed to get FIS auth token", e);
        }
        bundle.putString("appid", ((String) Tasks.await(((InstallationsClient) (InstallationsSource) this.sixth).fetchId())));
        bundle.putString("cliv", "fcm-26.0.0");
        InstanceIdHolder idHolder = (InstanceIdHolder) ((LazyProvider) this.fifth).get();
        HeartbeatInfoHolder heartbeatProvider = (HeartbeatInfoHolder) ((LazyProvider) this.fourth).get();
        // Heartbeat headers are added only when both lazy providers return a value.
        if (idHolder != null && heartbeatProvider != null) {
            InstanceIdImpl impl = (InstanceIdImpl) idHolder;
            int logType;
            int heartbeat;
            synchronized (impl) {
                long instantMs = System.currentTimeMillis();
                TokenCache currentCache = (TokenCache) impl.storageProvider.get();
                boolean shouldSend;
                synchronized (currentCache) {
                    // shouldSend compares the current time with the stored last-send record for
                    // the global key. When it is true, the current date is stored at once through
                    // the store's apply, so the next call sees that record.
                    shouldSend = currentCache.shouldSend(TokenCache.GLOBAL_KEY, instantMs);
                }
                logType = 1;
                if (shouldSend) {
                    synchronized (currentCache) {
                        String currentDate = TokenCache.formatDate(System.currentTimeMillis());
                        currentCache.store.apply(new TokenRefreshTask(currentCache, currentDate));
                    }
                    heartbeat = 3;
                } else {
                    heartbeat = 1;
                }
            }
            // Heartbeat code 1 means nothing to report; other codes map to a client log type.
            if (heartbeat != 1) {
                if (heartbeat != 1) {
                    if (heartbeat != 2) {
                        if (heartbeat != 3) {
                            throw null;
                        }
                        logType = 2;
                    }
                } else {
                    logType = 0;
                }
                // Example: shouldSend true gives heartbeat 3 and logType 2, so the headers carry
                // Firebase-Client-Log-Type 2 and the heartbeat user agent. shouldSend false gives
                // heartbeat 1 and adds no headers.
                bundle.putString("Firebase-Client-Log-Type", Integer.toString(logType));
                bundle.putString("Firebase-Client", heartbeatProvider.userAgent());
            }
        }
    }

    /**
     * Inflates the main navigation graph into fourth, then checks every pending destination id
     * against it. The provider knows only graph elements and turns every other element into a bare
     * destination. first must be a Context, as the kind-9 constructors set it.
     */
    public void inflateGraph() {
        // Only the destinations' ids and parents are read: nested graphs go through NavGraphNavigator,
        // every other element (fragment, activity) becomes a plain NavDestination.
        NavigatorProvider navigatorProvider = new NavigatorProvider() {
            final Navigator<NavDestination> plain = new Navigator<NavDestination>() {
                @Override
                public NavDestination createDestination() {
                    return new NavDestination("permissive");
                }
            };

            {
                // Registering NavGraphNavigator makes nested navigation elements inflate as
                // NavGraph objects with children, which the breadth-first walk in findDestination
                // relies on.
                addNavigator(new NavGraphNavigator(this));
            }

            @Override
            public <T extends Navigator<?>> T getNavigator(String name) {
                try {
                    return super.getNavigator(name);
                } catch (IllegalStateException unknownName) {
                    // NavigatorProvider throws IllegalStateException for a name with no registered
                    // navigator. Returning the shared fallback instead lets fragment, dialog or
                    // activity elements inflate without their own navigators.
                    return (T) plain;
                }
            }
        };
        // Replaces any graph set earlier, for example by the NavController constructor.
        this.fourth = new NavInflater((Context) this.first, navigatorProvider).inflate(R.xml.navigation_graph_main);
        this.checkDestinations();
    }

    /**
     * Wires one checkbox to the filter. A click goes to a LambdaObserver whose consumer, a
     * TaggedHolder, carries this sheet, the criterion and the view. The click listener is
     * installed only when checkMainThread passes; off the main thread it sends an error to the
     * observer instead. The observer is returned either way, so the caller can dispose it.
     */
    public LambdaObserver bindCheckbox(FilterCriterion filterType, int checkboxId) {
        // The CheckBox cast fails at once if the id names another view type; a missing id gives
        // null, and the next line throws NullPointerException.
        View checkboxView = (CheckBox) ((ViewGroup) this.third).findViewById(checkboxId);
        checkboxView.getClass();
        TaggedHolder proxy = new TaggedHolder(this, filterType, checkboxView, (byte) 20);
        LambdaObserver observer = new LambdaObserver(proxy, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        try {
            boolean isLocked = Preconditions.checkMainThread(observer);
            if (isLocked) {
                ViewClickListener visibilityListener = new ViewClickListener(checkboxView, observer);
                // onSubscribe is called before the listener goes on the view, as the Observer
                // contract requires before any onNext.
                observer.onSubscribe(visibilityListener);
                checkboxView.setOnClickListener(visibilityListener);
            }
            return observer;
        } catch (NullPointerException npe) {
            throw npe;
        } catch (Throwable t) {
            // Subscribe may only throw NullPointerException under the Reactive Streams rules, so
            // any other failure is passed through HashUtils.asNullPointer and the result is
            // thrown.
            throw HashUtils.asNullPointer(t, t, "Actually not, but can't throw other exceptions due to RS", t);
        }
    }

    /**
     * Checks that each queued destination id exists in the graph in fourth. The first missing id
     * is reported with its display name and the check stops. An empty list passes, and a null
     * graph makes findDestination throw.
     */
    public void checkDestinations() {
        ArrayList<DestinationEntry> destinations = (ArrayList<DestinationEntry>) this.fifth;
        for (DestinationEntry dest : destinations) {
            int destinationId = dest.destinationId;
            NavDestination foundDestination = this.findDestination(destinationId);
            if (foundDestination == null) {
                int id = 0;
                String dest2 = NavDestination.getDisplayName((Context) this.first, destinationId);
                NavGraph graph = (NavGraph) this.fourth;
                ErrorReporter.illegalArgument("Navigation destination ", dest2, " cannot be found in the navigation graph ", graph);
                return;
            }
        }
    }

    /**
     * Assembles the service bundle from six providers plus the shared main-thread handler and
     * executor. Each provider is called once per call, so every call builds a new AppServices. The
     * requireNonNull checks make a missing static handler or executor fail here rather than at
     * first use.
     */
    @Override
    public AppServices provide() {
        Application app = (Application) ((InstanceProvider) this.first).provide();
        SettingsProvider baseUrlMapper = (SettingsProvider) ((SettingsSupplier) this.second).provide();
        Handler uiHandler = AppLoopers.MAIN_HANDLER;
        Objects.requireNonNull(uiHandler);
        MainExecutor executorService = AppLoopers.MAIN_EXECUTOR;
        Objects.requireNonNull(executorService);
        ConfigSource uiExecutor = (ConfigSource) ((InstanceProvider) this.third).provide();
        AdsLoaderFactory connectivityState = ((ApplicationProvider) this.fourth).provide();
        RequestSettings coroutineDispatcher = (RequestSettings) ((ValueHolder) this.fifth).provide();
        ViewRegistry coroutineScope = (ViewRegistry) ((InstanceProvider) this.sixth).provide();
        AppServices services = new AppServices(0);
        services.application = app;
        services.settings = baseUrlMapper;
        services.handler = uiHandler;
        services.executor = executorService;
        services.config = uiExecutor;
        services.loaderFactory = connectivityState;
        services.requestSettings = coroutineDispatcher;
        services.registry = coroutineScope;
        return services;
    }

    /**
     * Kind-14 ad load: creates a remote loader for the ad unit in third through
     * AdManagerCreationTask and stores it in first, even when creation returns null. The start
     * time is read before the loader is built, so the recorded time includes loader creation. A
     * RemoteException from the remote calls is logged, not thrown.
     */
    public void loadAd() {
        try {
            long startTime = System.currentTimeMillis();
            AdRequestSettings adRequestBody = AdRequestSettings.create();
            AdsLoaderFactory rtcConfig = SystemConfig.shared.loaderFactory;
            Context context = (Context) this.second;
            String adUnitId = (String) this.third;
            RequestInterceptor tracker = (RequestInterceptor) this.sixth;
            rtcConfig.getClass();
            AdLoaderRemote loader = (AdLoaderRemote) new AdManagerCreationTask(rtcConfig, context, adRequestBody, adUnitId, tracker).build(context, false);
            this.first = loader;
            if (loader != null) {
                RequestConfig cfg = (RequestConfig) this.fourth;
                cfg.startTimeMillis = startTime;
                // The listener is set before load is called, so callbacks from that load have a
                // listener to reach.
                loader.setListener(new AdLoadCallback((AdEventTracker) this.fifth, adUnitId));
                ((AdLoaderRemote) this.first).load(AdRequestMapper.toParcel(context, cfg));
            }
        } catch (RemoteException e) {
            DebugLog.logRemoteError(e, "#007 Could not call remote method.");
        }
    }

    /**
     * Accepts only the AES key lengths 16, 24 and 32 bytes and stores the size in first. For
     * example, 20 throws InvalidAlgorithmParameterException and leaves first unchanged.
     */
    public void setAesKeySize(int keySizeBytes) throws InvalidAlgorithmParameterException {
        switch (this.kind) {
            case 19:
                if (keySizeBytes != 16 && keySizeBytes != 24 && keySizeBytes != 32) {
                    throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySizeBytes));
                }
                this.first = keySizeBytes;
                break;
            default:
                if (keySizeBytes != 16 && keySizeBytes != 24 && keySizeBytes != 32) {
                    throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySizeBytes));
                }
                this.first = keySizeBytes;
                break;
        }
    }

    /**
     * Sets up the cache-service client once. third is the lock and fifth the stored application
     * context, so a second call, or a null app, does nothing. One flag connects at once; if it is
     * off, a second flag registers an InitTask on the ad runtime lifecycle instead. With both off,
     * nothing connects until connectClient is called.
     */
    public void initialize(Context app) {
        if (app == null) {
            return;
        }
        synchronized (this.third) {
            if ((Context) this.fifth != null) {
                return;
            }
            // The application context is kept rather than app itself, so the client does not hold
            // on to an activity.
            this.fifth = app.getApplicationContext();
            Flag startMode = ConfigKeys.CACHE_CONNECT_ON_INIT;
            FlagConfig configProvider = FlagConfig.instance;
            boolean isStartedByServiceFlagged = ((Boolean) configProvider.values.get(startMode)).booleanValue();
            if (isStartedByServiceFlagged) {
                // connectClient takes the lock on third again; Java monitors are reentrant, so the
                // nested lock does not block.
                this.connectClient();
            } else {
                Flag deepLinkMode = ConfigKeys.CACHE_CONNECT_ON_LIFECYCLE;
                boolean isAppLinkDeprecated = ((Boolean) configProvider.values.get(deepLinkMode)).booleanValue();
                if (isAppLinkDeprecated) {
                    InitTask deepLinkRequest = new InitTask(this);
                    AdRuntime.INSTANCE.lifecycle.register(deepLinkRequest);
                }
            }
        }
    }

    /**
     * Starts a kind-20 native ad load and returns true once the work is scheduled, not when the ad
     * has loaded. The two early failures post an AdFailure to the background executor and return
     * false. After that, the request is built with a timing bundle, a signal-collecting module
     * graph is created, and a SignalLoadTask continues the load when the scheduled clock future
     * completes.
     */
    public boolean loadNativeAd(AdRequestParcel updatedRequest, String adResponseJson, NativeAdConfigSource adContainer, AdOptionsHolder responseGenerator) {
        ResponseWrapper responseWrapper = (ResponseWrapper) this.fourth;
        SettingsBody settings = (SettingsBody) responseWrapper.adConfig;
        ModuleComponent ctx = (ModuleComponent) this.second;
        Flag flagEnabled = ConfigKeys.INIT_BEFORE_LOAD;
        FlagConfig remote = FlagConfig.instance;
        if ((Boolean) remote.values.get(flagEnabled)) {
            SystemConfig.ensureInitialized();
        }
        DebugUtils config = AdRuntime.INSTANCE.debugUtils;
        Context app = (Context) this.third;
        // The app id check runs first, so a request lacking both an app id and an ad unit gets the
        // AdFailure with tag 1, not the one with tag 0.
        if (DebugUtils.needsAppId(app) && updatedRequest.publisherId == null) {
            int logId = DebugLog.LOG_LEVEL;
            DebugLog.logError("Failed to load the ad because app ID is missing.");
            ctx.backgroundExecutor().execute(new AdFailure(this, (byte) 1));
            return false;
        }
        if (adResponseJson == null) {
            int logId = DebugLog.LOG_LEVEL;
            DebugLog.logError("Ad unit ID should not be null for NativeAdLoader.");
            ctx.backgroundExecutor().execute(new AdFailure(this, (byte) 0));
            return false;
        }
        boolean testMode = updatedRequest.testRequest;
        ClientGate.setTestMode(app, testMode);
        Flag debugSetting = ConfigKeys.FORCE_TEST_MODE;
        // Test mode is forced on in the feature flags only when both the remote flag and the
        // request's test flag are set; ClientGate always receives the request's own value.
        if ((Boolean) remote.values.get(debugSetting) && testMode) {
            ((FeatureFlags) ctx.testModeProvider.instance()).setEnabled(true);
        }
        int allowSignals = ((AdLoadOptions) adContainer).signalsFlags;
        Pair[] timingEvents = new Pair[2];
        Long tsApiCallStartTime = System.currentTimeMillis();
        // Both timing entries share one timestamp, read once.
        timingEvents[0] = new Pair<>("api-call", tsApiCallStartTime);
        timingEvents[1] = new Pair<>("dynamite-enter", tsApiCallStartTime);
        Bundle timingBundle = ErrorReporter2.bundleOf(timingEvents);
        AdRequestBuilder requestBuilder = (AdRequestBuilder) this.first;
        requestBuilder.request = updatedRequest;
        requestBuilder.timings = timingBundle;
        requestBuilder.signalsFlags = allowSignals;
        AdRequestInfo bundle = requestBuilder.build();
        RequestBuilder reqBuilder = RequestBuilder.createAndConfigure(app, AdRequestRoutes.routeOf(bundle), 8, updatedRequest);
        AdUrlMeta adUrlMeta = bundle.urlMeta;
        if (adUrlMeta != null) {
            settings.setUrlMeta(adUrlMeta);
        }
        ModuleComponent parent = ctx.parent;
        RequestState2 builder = new RequestState2();
        builder.context = app;
        builder.info = bundle;
        RequestState2 newBuilder = new RequestState2(builder);
        AdRequestCollector responseCollector = new AdRequestCollector();
        responseCollector.register(settings, ctx.backgroundExecutor());
        CollectorModule adListenerProxy = new CollectorModule(responseCollector);
        RuntimeOptions optionsStore = (RuntimeOptions) responseWrapper.runtimeOptions;
        AdSessionInfo body = settings.sessionInfo();
        ConfigurableHolder adTechConfig = new ConfigurableHolder(optionsStore, body, (byte) 0);
        RequestOptions asset = new RequestOptions(null, (byte) 17);
        SignalProvider handlerResult = new SignalProvider((byte) 5);
        TimeoutPolicy deferredResult = new TimeoutPolicy((byte) 4);
        ModuleFactory moduleFactory = new ModuleFactory(parent, asset, adTechConfig, handlerResult, adListenerProxy, newBuilder, deferredResult, null, null);
        AdSignalWriter signalWriter;
        // The signal writer exists only under the logging flag; otherwise SignalLoadTask receives
        // null.
        if ((Boolean) FlagConfig.instance.values.get(ConfigKeys.SIGNAL_LOGGING)) {
            signalWriter = (AdSignalWriter) moduleFactory.signalWriterProvider.instance();
            signalWriter.setFormat(8);
            signalWriter.setOrigin(updatedRequest.requestOrigin);
            signalWriter.setAgent(updatedRequest.requestAgent);
        } else {
            signalWriter = null;
        }
        ((AdStats) ctx.statsProvider.instance()).record(1);
        Executor executor1 = Executors2.DIRECT;
        Objects.requireNonNull(executor1);
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) ctx.schedulerProvider.instance();
        SignalScheduler scheduler = (SignalScheduler) moduleFactory.schedulerProvider.instance();
        HandlerResult clock = scheduler.schedule(scheduler.baseRequest());
        // The executor combines the direct executor, the scheduler and the clock future, and is
        // also stored in sixth.
        AdExecutor adExecutor = (AdExecutor) (this.sixth = new AdExecutor(executor1, scheduledExecutorService, clock));
        TimeoutPolicy policy = (TimeoutPolicy) responseGenerator;
        SignalLoadTask scheduler2 = new SignalLoadTask(this, policy, signalWriter, reqBuilder, moduleFactory, (byte) 24, false);
        AdTaskHolder adExecutor1 = new AdTaskHolder((byte) 11, adExecutor, scheduler2, false);
        // The continuation is queued on the clock future, and the method returns before it runs.
        clock.addListener(new TrampolineCallback(clock, adExecutor1, (byte) 0), executor1);
        return true;
    }

    /**
     * Shorthand for copyWith, with the params wrapped as the async transform; this instance is
     * left unchanged.
     */
    public SearchFilterSheet withParams(SearchParams params) {
        return this.copyWith(new ParamsHolder(params, (byte) 13));
    }

    /**
     * HMAC keys shorter than 16 bytes are rejected, and the size goes to second. Example: 16 and
     * 64 pass, 15 throws.
     */
    public void setIvSizeOrKey(int keySizeBytes) throws InvalidAlgorithmParameterException {
        if (keySizeBytes < 16) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; HMAC key must be at least 16 bytes", keySizeBytes));
        }
        this.second = keySizeBytes;
    }

    /**
     * Only DEM parameters in the supported set are kept, in fourth; anything else throws
     * GeneralSecurityException and leaves fourth unchanged.
     */
    public void setDemParameters(DemParameters demParameters) throws GeneralSecurityException {
        if (!EciesParams.SUPPORTED_DEM_PARAMETERS.contains(demParameters)) {
            throw new GeneralSecurityException("Invalid DEM parameters " + demParameters.toString() + "; only AES128_GCM_RAW, AES256_GCM_RAW, AES128_CTR_HMAC_SHA256_RAW, AES256_CTR_HMAC_SHA256_RAW XCHACHA20_POLY1305_RAW and AES256_SIV_RAW are currently supported.");
        }
        this.fourth = demParameters;
    }

    /**
     * Kind-22 chaining: returns a new instance that shares every slot except fifth. fifth becomes
     * the old future transformed asynchronously on the parent's executor. The old instance is not
     * changed, and if its future fails, the new one fails with the same cause without running the
     * transform.
     */
    public SearchFilterSheet copyWith(ResultTransform transform) {
        ExecutorHolder parent = (ExecutorHolder) this.sixth;
        Executor parentExecutor = parent.executor;
        ListenableFuture originalTask = (ListenableFuture) this.fifth;
        return new SearchFilterSheet(parent, this.first, (String) this.second, (ListenableFuture) this.third, (List) this.fourth, Futures.transformAsync(originalTask, transform, parentExecutor));
    }

    /**
     * Asks the connected cache service for a result while holding the lock in third. With no
     * binder in sixth, or on a RemoteException, it returns an empty result built from null and
     * false values instead of throwing. Transaction code 2 is used when the client reports a
     * direct cache, and code 1 otherwise.
     */
    public CacheResult getCachedResult(CacheRequest cacheRequest) {
        synchronized (this.third) {
            if ((CacheServiceBinder) this.sixth == null) {
                return new CacheResult(null, false, false, 0L, false);
            }
            try {
                boolean useLocalCache = ((ConnectionClientImpl) this.fourth).usesDirectCache();
                if (!useLocalCache) {
                    Parcel localParcel = ((CacheServiceBinder) this.sixth).obtainData();
                    ParcelUtils.write(localParcel, cacheRequest);
                    localParcel = ((CacheServiceBinder) this.sixth).transact(localParcel, 1);
                    CacheResult results = (CacheResult) ParcelUtils.read(localParcel, CacheResult.CREATOR);
                    // The reply parcel is recycled only after the result has been read from it.
                    localParcel.recycle();
                    return results;
                }
                Parcel localParcel = ((CacheServiceBinder) this.sixth).obtainData();
                ParcelUtils.write(localParcel, cacheRequest);
                localParcel = ((CacheServiceBinder) this.sixth).transact(localParcel, 2);
                CacheResult results = (CacheResult) ParcelUtils.read(localParcel, CacheResult.CREATOR);
                localParcel.recycle();
                return results;
            } catch (RemoteException e) {
                int logId = DebugLog.LOG_LEVEL;
                DebugLog.logErrorWithCause("Unable to call into cache service.", e);
                return new CacheResult(null, false, false, 0L, false);
            }
        }
    }

    /**
     * Kind 19 treats the value as the HMAC key size, at least 16 bytes, stored in second. Other
     * kinds treat it as the IV size, 12 to 16 bytes, stored in third; for example 12 and 16 pass,
     * while 11 and 17 throw.
     */
    public void setKeyOrIvSize(int keySizeBytes) throws GeneralSecurityException {
        switch (this.kind) {
            case 19:
                if (keySizeBytes < 16) {
                    throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; HMAC key must be at least 16 bytes", keySizeBytes));
                }
                this.second = keySizeBytes;
                break;
            default:
                if (keySizeBytes < 12 || keySizeBytes > 16) {
                    throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; IV size must be between 12 and 16 bytes", keySizeBytes));
                }
                this.third = keySizeBytes;
                break;
        }
    }

    /**
     * Kind 19 treats the value as the IV size, 12 to 16 bytes, stored in third. Other kinds treat
     * it as the tag size, at least 10 bytes, stored in fourth. The upper tag limit depends on the
     * hash and is checked only at build time.
     */
    public void setIvOrTagSize(int bytes) throws GeneralSecurityException {
        switch (this.kind) {
            case 19:
                if (bytes < 12 || bytes > 16) {
                    throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; IV size must be between 12 and 16 bytes", bytes));
                }
                this.third = bytes;
                break;
            default:
                if (bytes < 10) {
                    throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", bytes));
                }
                this.fourth = bytes;
                break;
        }
    }

    /**
     * Only the lower bound of 10 bytes is checked here; the build methods enforce the
     * hash-specific maximum.
     */
    public void setTagSize(int tagSizeBytes) throws GeneralSecurityException {
        if (tagSizeBytes < 10) {
            throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSizeBytes));
        }
        this.fourth = tagSizeBytes;
    }

    /**
     * Records the request holder in fifth, where currentRequest reads it. A response that already
     * carries a cached result completes at once, after any failure on the holder is attached to
     * that result's tracker. Otherwise the response state is left pending on the holder and the
     * request is dispatched through the flow controller in first.
     */
    public ListenableFuture resolveResult(AdLoadResponse adResponse, AdTaskHolder adListener) {
        AdRequestHolder taskHolder = adResponse.holder;
        this.fifth = taskHolder;
        if (adResponse.cached != null) {
            if (taskHolder.failure() != null) {
                adResponse.cached.tracker.attach(adResponse.holder.failure());
            }
            return Futures.immediateFuture(adResponse.cached);
        }
        taskHolder.stateHolder().pendingValue = adResponse.state;
        FlowController adListenerWrapper = (FlowController) this.first;
        return adListenerWrapper.dispatch(adListener, null, adResponse.holder);
    }

    /**
     * Builds the kind-19 AEAD parameters from the setters' values. If any of the five fields is
     * unset, ErrorLogger.fail is called and null is returned. The tag may not exceed the hash's
     * output length: 20 bytes for SHA1, 28 for SHA224, 32 for SHA256, 48 for SHA384, 64 for
     * SHA512. Example: SHA256 with tag 32 passes, while tag 33 throws GeneralSecurityException.
     * The variant comes from sixth, which starts as NO_PREFIX.
     */
    public AesCtrHmacAeadParams buildHmacParameters() throws GeneralSecurityException {
        if ((Integer) this.first == null) {
            ErrorLogger.fail("AES key size is not set");
            return null;
        }
        if ((Integer) this.second == null) {
            ErrorLogger.fail("HMAC key size is not set");
            return null;
        }
        if ((Integer) this.third == null) {
            ErrorLogger.fail("iv size is not set");
            return null;
        }
        Integer parameters = (Integer) this.fourth;
        if (parameters == null) {
            ErrorLogger.fail("tag size is not set");
            return null;
        }
        if ((HmacHashType) this.fifth == null) {
            ErrorLogger.fail("hash type is not set");
            return null;
        }
        int res = parameters.intValue();
        HmacHashType tagSize = (HmacHashType) this.fifth;
        if (tagSize == HmacHashType.SHA1) {
            if (res > 20) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", parameters));
            }
        } else if (tagSize == HmacHashType.SHA224) {
            if (res > 28) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", parameters));
            }
        } else if (tagSize == HmacHashType.SHA256) {
            if (res > 32) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", parameters));
            }
        } else if (tagSize == HmacHashType.SHA384) {
            if (res > 48) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", parameters));
            }
        } else {
            if (tagSize != HmacHashType.SHA512) {
                ErrorLogger.fail("unknown hash type; must be SHA1, SHA224, SHA256, SHA384 or SHA512");
                return null;
            }
            if (res > 64) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", parameters));
            }
        }
        return new AesCtrHmacAeadParams((Integer) this.first, (Integer) this.second, (Integer) this.third, (Integer) this.fourth, (HmacVariant) this.sixth, (HmacHashType) this.fifth);
    }

    /**
     * Applies the same field and tag-length checks for the kind-23 role, using HashKind values and
     * a DEM variant, and produces AES-CTR-HMAC DEM parameters.
     */
    public AesCtrHmacDemParams buildEcdsaParameters() throws GeneralSecurityException {
        if ((Integer) this.first == null) {
            ErrorLogger.fail("AES key size is not set");
            return null;
        }
        if ((Integer) this.second == null) {
            ErrorLogger.fail("HMAC key size is not set");
            return null;
        }
        if ((Integer) this.third == null) {
            ErrorLogger.fail("iv size is not set");
            return null;
        }
        Integer parameters = (Integer) this.fourth;
        if (parameters == null) {
            ErrorLogger.fail("tag size is not set");
            return null;
        }
        if ((HashKind) this.fifth == null) {
            ErrorLogger.fail("hash type is not set");
            return null;
        }
        int res = parameters.intValue();
        HashKind tagSize = (HashKind) this.fifth;
        if (tagSize == HashKind.SHA1) {
            if (res > 20) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", parameters));
            }
        } else if (tagSize == HashKind.SHA224) {
            if (res > 28) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", parameters));
            }
        } else if (tagSize == HashKind.SHA256) {
            if (res > 32) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", parameters));
            }
        } else if (tagSize == HashKind.SHA384) {
            if (res > 48) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", parameters));
            }
        } else {
            if (tagSize != HashKind.SHA512) {
                ErrorLogger.fail("unknown hash type; must be SHA1, SHA224, SHA256, SHA384 or SHA512");
                return null;
            }
            if (res > 64) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", parameters));
            }
        }
        return new AesCtrHmacDemParams((Integer) this.first, (Integer) this.second, (Integer) this.third, (Integer) this.fourth, (DemVariant) this.sixth, (HashKind) this.fifth);
    }

    /**
     * Builds kind-24 ECIES parameters; curve, hash and DEM parameters are required. A point format
     * is required for every curve except X25519 and must be absent for X25519. The variant in
     * fifth starts as NO_PREFIX, and the encoding in sixth is passed on as it is.
     */
    public EciesParams buildEciesParameters() {
        if ((CurveKind) this.first == null) {
            ErrorLogger.fail("Elliptic curve type is not set");
            return null;
        }
        if ((HashTypeEnum) this.second == null) {
            ErrorLogger.fail("Hash type is not set");
            return null;
        }
        if ((DemParameters) this.fourth == null) {
            ErrorLogger.fail("DEM parameters are not set");
            return null;
        }
        if (this.first != CurveKind.X25519 && (PointEncoding) this.third == null) {
            ErrorLogger.fail("Point format is not set");
            return null;
        }
        if (this.first == CurveKind.X25519 && (PointEncoding) this.third != null) {
            ErrorLogger.fail("For Curve25519 point format must not be set");
            return null;
        }
        return new EciesParams((CurveKind) this.first, (HashTypeEnum) this.second, (PointEncoding) this.third, (DemParameters) this.fourth, (EciesVariant) this.fifth, (EciesEncoding) this.sixth);
    }

    /**
     * Runs under the lock in third. It disconnects a client that is connected or still connecting,
     * then drops the client and the service binder, so getCachedResult returns empty results and
     * connectClient can build a new client. flushPendingCommands pushes any binder commands queued
     * by this thread to the kernel driver.
     */
    public void disconnectClient() {
        synchronized (this.third) {
            ServiceClientBase client = (ConnectionClientImpl) this.fourth;
            if (client != null) {
                if (client.isConnected() || ((ConnectionClientImpl) this.fourth).isConnecting()) {
                    ((ConnectionClientImpl) this.fourth).disconnect();
                }
                this.fourth = null;
                this.sixth = null;
                Binder.flushPendingCommands();
            }
        }
    }

    /**
     * Like copyWith, but fifth becomes a future that fails with TimeoutException, cancelling the
     * original, if the original has not finished within timeout seconds on the parent's scheduler.
     * Example: withTimeout(5) on a task that needs 8 seconds fails after about 5.
     */
    public SearchFilterSheet withTimeout(long timeout) {
        ExecutorHolder timeoutHolder = (ExecutorHolder) this.sixth;
        ScheduledExecutorService scheduledExecutor = timeoutHolder.scheduler;
        ListenableFuture taskWithTimeout = (ListenableFuture) this.fifth;
        return new SearchFilterSheet(timeoutHolder, this.first, (String) this.second, (ListenableFuture) this.third, (List) this.fourth, Futures.withTimeout(taskWithTimeout, timeout, TimeUnit.SECONDS, scheduledExecutor));
    }

    /**
     * Reads the current Boolean of the kind-3 state in fourth, which starts false.
     */
    @Override
    public boolean isBusy() {
        return ((Boolean) ((TokenFlow) this.fourth).getValue()).booleanValue();
    }

    /**
     * Starts the kind-22 chain. The key is operationId, or the dependency's own key when that is
     * null. The task future is wrapped in a HandlerResult, and a ResultTask for it goes to the
     * scope's pending queue. Listeners are added on the request future in third and on the result
     * itself before it is returned.
     */
    public HandlerResult startRequest() {
        ExecutorHolder scope = (ExecutorHolder) this.sixth;
        Object dependency = this.first;
        String key = (String) this.second;
        if (key == null) {
            scope.getClass();
            key = ((HandlerResultSource) dependency).key;
        }
        ListenableFuture taskHolder = (ListenableFuture) this.fifth;
        HandlerResult asyncTask = new HandlerResult(taskHolder, dependency, key);
        scope.pending.submit(new ResultTask(asyncTask, (byte) 26));
        ListenableFuture deferredResult = (ListenableFuture) this.third;
        ContinuationHolder adRequestBuilder = new ContinuationHolder(this, asyncTask, (byte) 0);
        Executor executor = Executors2.SHARED;
        deferredResult.addListener(adRequestBuilder, executor);
        FlowController adRequestInfo = new FlowController((byte) 12, this, asyncTask, false);
        asyncTask.addListener(new TrampolineCallback(asyncTask, adRequestInfo, (byte) 0), executor);
        return asyncTask;
    }

    /**
     * Rebuilds the kind-26 map from period keys to timelines in third. With candidates in second,
     * each candidate is added in order, then the key in fourth if it is not among them. Without
     * candidates, fifth, sixth and fourth are added with duplicates skipped; for example fifth A,
     * sixth A and fourth B add A once, then B. third is replaced only after all entries are added,
     * because addEntry reads the previous map as its fallback.
     */
    public void collectEntries(TimelineHolder timeline) {
        ValueHolder2 profile = new ValueHolder2(4, (byte) 20);
        if (!((ViewBinder2) this.second).isEmpty()) {
            for (int i = 0; i < ((ViewBinder2) this.second).size(); i++) {
                this.addEntry(profile, (PeriodKey) ((ViewBinder2) this.second).get(i), timeline);
            }
            if (!((ViewBinder2) this.second).contains((PeriodKey) this.fourth)) {
                this.addEntry(profile, (PeriodKey) this.fourth, timeline);
            }
        } else {
            this.addEntry(profile, (PeriodKey) this.fifth, timeline);
            if (!Objects.equals((PeriodKey) this.sixth, (PeriodKey) this.fifth)) {
                this.addEntry(profile, (PeriodKey) this.sixth, timeline);
            }
            if (!(Objects.equals((PeriodKey) this.fourth, (PeriodKey) this.fifth)
                    || Objects.equals((PeriodKey) this.fourth, (PeriodKey) this.sixth))) {
                this.addEntry(profile, (PeriodKey) this.fourth, timeline);
            }
        }
        this.third = profile.build(true);
    }

    /**
     * Runs the transform as a SuspendingAction in a scope launched for this call and follows the
     * coroutine protocol: COROUTINE_SUSPENDED is passed through when the work suspends, and Unit
     * is returned when it finished at once.
     */
    @Override
    public Object scroll(ActionContext ctx, Function2 transform, InterceptedContinuation continuation) {
        SuspendingAction block = new SuspendingAction(this, ctx, transform, null, (byte) 7);
        Object wrapped = StreamUtils.launchScoped(block, continuation);
        Object state = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return wrapped == state ? wrapped : Unit.INSTANCE;
    }

    /**
     * Ignores a null key. A key whose period uid is in the given timeline maps to that timeline;
     * otherwise it keeps the timeline it had in the previous map in third, and a key found in
     * neither is left out.
     */
    public void addEntry(ValueHolder2 profile, PeriodKey mpid, TimelineHolder fallbackTimeline) {
        if (mpid != null) {
            if (fallbackTimeline.indexOfPeriod(mpid.periodUid) != -1) {
                profile.put(mpid, fallbackTimeline);
                return;
            }
            TimelineHolder declaredTimeline = (TimelineHolder) ((OverlayMap) this.third).get(mpid);
            if (declaredTimeline != null) {
                profile.put(mpid, declaredTimeline);
            }
        }
    }

    /**
     * Clears both the pennant path and the shaft-and-barb path before a new set of indicators is
     * built; x is not used.
     */
    @Override
    public void reset(float x) {
        ((Path) this.fourth).reset();
        ((Path) this.fifth).reset();
    }

    /**
     * Builds the cache-service client once initialize has stored a context in fifth. Without that
     * context, or with a client already in fourth, it returns at once. Building the client also
     * holds the lock on this instance, inside the lock on third.
     */
    public void connectClient() {
        synchronized (this.third) {
            if ((Context) this.fifth == null || (ConnectionClientImpl) this.fourth != null) {
                return;
            }
            CacheConnectionCallbacks callbacks = new CacheConnectionCallbacks(this, (byte) 14);
            CacheConnectionFailureListener failureListener = new CacheConnectionFailureListener(this, (byte) 9);
            ServiceClientBase client;
            synchronized (this) {
                client = new ConnectionClientImpl((Context) this.fifth, AdRuntime.INSTANCE.threads.looper(), callbacks, failureListener, (byte) 0);
            }
            this.fourth = client;
            client.checkAvailabilityAndConnect();
        }
    }

    /**
     * Lets the kind-3 function in first decide how much of a scroll delta is used, and returns its
     * result as a float.
     */
    @Override
    public float consumeDelta(float x) {
        return ((Number) ((Function1) this.first).invoke(Float.valueOf(x))).floatValue();
    }

    @Override
    public int drawPriority() {
        return 6;
    }

    /**
     * Adds one wind indicator at (x, y). The sampler writes the vector at (dx, dy) into the shared
     * BitmapParams in sixth, and nothing is drawn when the sample is invalid. Speeds under 1 knot
     * become a small circle; otherwise a shaft is drawn and addBarbs is called for the bands
     * starting at 0, 50 and 100 knots. Shaft and barbs go on the stroked path in fifth, pennants
     * on the filled path in fourth.
     */
    @Override
    public void addIndicator(Canvas canvas, float width, float x, float y, double dx, double dy, boolean arrowRotated, WindFieldSampler gradient) {
        Path path = (Path) this.fifth;
        gradient.getClass();
        gradient.sample(dx, dy, (BitmapParams) this.sixth);
        BitmapParams params = (BitmapParams) this.sixth;
        if (params.valid) {
            float u = params.u;
            double v = params.v;
            // f scales the sampled vector so the shaft is exactly width long at any speed.
            // Example: width 20, u 3 and v 4 give a length of 5 and f of 4, so the shaft ends at
            // (x - 12, y + 16).
            float f = width / (float) Math.sqrt(v * v + u * u);
            ParticleMode mode = (ParticleMode) this.first;
            boolean valid = params.valid;
            Float speed = null;
            // Speeds are converted from m/s to knots.
            if (mode == ParticleMode.WINDBARBS) {
                if (valid) {
                    float u1 = params.u;
                    float v1 = params.v;
                    speed = (float) Math.sqrt(v1 * v1 + u1 * u1) * 1.9438F;
                }
            } else if (valid) {
                speed = params.speed * 1.9438F;
            }
            if (speed != null) {
                if (speed < 1.0F) {
                    // The radius is 2 dp at the system display density, so calm spots draw as a
                    // small ring of fixed size on the stroked path.
                    path.addCircle(x, y, Resources.getSystem().getDisplayMetrics().density * 2.0F, Path.Direction.CW);
                    return;
                }
                // The shaft runs from the point along (-u, +v) in screen coordinates, where y
                // grows downward.
                float x1 = x - params.u * f;
                float y1 = params.v * f + y;
                path.moveTo(x, y);
                path.lineTo(x1, y1);
                // The bands start at 0, 50 and 100 knots, so a speed above 146 knots draws three
                // pennants and nothing more.
                this.addBarbs(0, x, y, (BitmapParams) this.sixth, f, speed);
                this.addBarbs(1, x, y, (BitmapParams) this.sixth, f, speed);
                this.addBarbs(2, x, y, (BitmapParams) this.sixth, f, speed);
            }
        }
    }

    /**
     * The spacing is a fixed 28 dp at the system density and ignores width.
     */
    @Override
    public float indicatorSpacing(float width) {
        return Resources.getSystem().getDisplayMetrics().density * 28.0F;
    }

    /**
     * Kind-21 load, done under this instance's lock. The session for the builder's source gets
     * metadata made from the string in fourth and is built into a request holder. A request that
     * already has a publisher id or search params is recorded in fifth and dispatched directly
     * through first. Otherwise, signals are fetched through second and a ResponseHandler continues
     * on the executor in sixth.
     */
    @Override
    public ListenableFuture load(AdTaskHolder adRequestBuilder, RequestContext firstResolver) {
        ListenableFuture extras;
        synchronized (this) {
            SessionBuilder signaler = firstResolver.sessionFor(adRequestBuilder.source);
            AdMetadata appContext = new AdMetadata((String) this.fourth);
            switch (signaler.variant) {
                case 0:
                    signaler.metadata = appContext;
                    break;
                default:
                    signaler.metadata = appContext;
                    break;
            }
            AdRequestHolder proxy = (AdRequestHolder) signaler.build();
            proxy.requestInfo();
            proxy.requestInfo();
            AdRequestParcel updatedRequest = proxy.requestInfo().requestParams;
            if (updatedRequest.publisherId != null || updatedRequest.searchParams != null) {
                this.fifth = proxy;
                return ((FlowController) this.first).dispatch(adRequestBuilder, firstResolver, proxy);
            }
            AdRequestInfo signaling = proxy.requestInfo();
            AdRequestParcel updatedRequest2 = signaling.requestParams;
            String responseGenerator = signaling.adUnitId;
            AdTiming data = signaling.timing;
            Executor executor = (Executor) this.sixth;
            AdRequestParams resolver = new AdRequestParams(firstResolver, adRequestBuilder, updatedRequest2, responseGenerator, executor, data, null);
            extras = Futures.transformAsync(FluentFuture.from(((AdLoaderBridge) this.second).signalsFor(proxy)), new ResponseHandler(this, adRequestBuilder, resolver, firstResolver, proxy, (byte) 1), executor);
        }
        return extras;
    }

    /**
     * Draws the filled pennants first and the stroked shafts and barbs over them, using the two
     * paints made by the kind-11 constructor.
     */
    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath((Path) this.fourth, (Paint) this.second);
        canvas.drawPath((Path) this.fifth, (Paint) this.third);
    }

    /**
     * The request code is a hash of the base arguments and of every destination id and argument
     * bundle, folded in as h*31 + x. FLAG_UPDATE_CURRENT replaces the extras of an existing
     * PendingIntent with the same request code and intent, so distinct codes keep different deep
     * links apart. Example: no base arguments and destinations 7 then 9 without arguments give 7,
     * then 7*31 + 9 = 226.
     */
    public PendingIntent createPendingIntent() {
        Bundle baseArgs = (Bundle) this.sixth;
        int arrowSize;
        if (baseArgs != null) {
            arrowSize = BundleHasher.contentHash(baseArgs);
        } else {
            arrowSize = 0;
        }
        ArrayList<DestinationEntry> destinations = (ArrayList<DestinationEntry>) this.fifth;
        for (DestinationEntry node : destinations) {
            // Integer overflow here wraps around, which only changes the code value.
            arrowSize = arrowSize * 31 + node.destinationId;
            Bundle arguments = node.arguments;
            Integer index;
            if (arguments != null) {
                index = BundleHasher.contentHash(arguments);
            } else {
                index = null;
            }
            if (index != null) {
                arrowSize = arrowSize * 31 + index.intValue();
            }
        }
        PendingIntent stack = this.createDeepLinkBuilder().getPendingIntent(arrowSize, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        stack.getClass();
        return stack;
    }

    /**
     * Turns the destination list into the extras NavController reads when it handles a deep link:
     * a path of ids through the graph, with one argument bundle per id. Each destination's path is
     * built relative to the previous destination, and every id in that path gets that
     * destination's arguments. The result is a task stack holding the launch intent and its parent
     * activities. A graph in fourth and at least one destination are required.
     */
    public TaskStackBuilder createDeepLinkBuilder() {
        ArrayList node = (ArrayList) this.fifth;
        Intent linkSaved = (Intent) this.third;
        if ((NavGraph) this.fourth != null) {
            if (!node.isEmpty()) {
                ArrayList dirs = new ArrayList<>();
                ArrayList extras = new ArrayList<>();
                Iterator bindings = node.iterator();
                NavDestination last = null;
                int i;
                while (true) {
                    boolean hasNext = bindings.hasNext();
                    // i is reset to 0 on every pass, so it is still 0 when the loop ends and the
                    // stamping loop below starts at the first intent in the stack.
                    i = 0;
                    if (!hasNext) {
                        break;
                    }
                    DestinationEntry pair = (DestinationEntry) bindings.next();
                    int castExtras = pair.destinationId;
                    Bundle dirs2 = pair.arguments;
                    NavDestination navBinding = this.findDestination(castExtras);
                    if (navBinding == null) {
                        int m = 0;
                        ErrorReporter.illegalArgument("Navigation destination ", NavDestination.getDisplayName((Context) this.first, castExtras), " cannot be found in the navigation graph ", (NavGraph) this.fourth);
                        return null;
                    }
                    // buildDeepLinkIds gives the ids leading to this destination relative to the
                    // previous one, or from the graph root when last is null.
                    int[] extras2 = navBinding.buildDeepLinkIds(last);
                    int intArray = extras2.length;
                    for (; i < intArray; i++) {
                        dirs.add(Integer.valueOf(extras2[i]));
                        extras.add(dirs2);
                    }
                    last = navBinding;
                }
                linkSaved.putExtra("android-support-nav:controller:deepLinkIds", CollectionsKt.toIntArray(dirs));
                linkSaved.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", extras);
                TaskStackBuilder ret = TaskStackBuilder.create((Context) this.first);
                // The stack gets a copy of the intent, so it holds an entry separate from
                // linkSaved, which is attached to every stacked intent below.
                ret.addNextIntentWithParentStack(new Intent(linkSaved));
                int newIntentSize = ret.getIntentCount();
                for (; i < newIntentSize; i++) {
                    Intent value = ret.editIntentAt(i);
                    if (value != null) {
                        // Every intent in the stack, parents included, carries the original
                        // deep-link intent as an extra.
                        value.putExtra("android-support-nav:controller:deepLinkIntent", linkSaved);
                    }
                }
                return ret;
            }
            Failures.illegalState("You must call setDestination() or addDestination() before constructing the deep link");
            return null;
        }
        Failures.illegalState("You must call setGraph() before constructing the deep link");
        return null;
    }

    /**
     * Acts only on the first call: compareAndSet lets only the first attach mark the result as
     * attached and bind the view. It also opens the gate that onAdClicked and onAdImpression
     * check.
     */
    @Override
    public synchronized void onViewAttached(View adContainer) {
        boolean isLocked = ((AtomicBoolean) this.sixth).compareAndSet(false, true);
        if (!isLocked) {
            return;
        }
        ((ResultSink) this.fifth).markAttached();
        ((ViewSink) this.fourth).bind(adContainer);
    }

    /**
     * Adds one barb line to the stroked path. Positions along the shaft are in 80ths of its
     * length, so 80 is the far end and 70 is seven eighths of the way out. The line runs from
     * position i to a tip at i+2 for a full barb or i+1 for a half barb, pushed sideways by 0.4 or
     * 0.2 of the shaft length.
     */
    public void addBarb(float x, float y, BitmapParams params, float radiusFromCenter, int i, boolean barbFull) {
        Path path = (Path) this.fifth;
        float x0 = x - ((params.u * radiusFromCenter) * i) / 80.0F;
        float y0 = ((params.v * radiusFromCenter) * i) / 80.0F + y;
        int multiplier = barbFull ? 2 : 1;
        float x1 = x - ((params.u * radiusFromCenter) * (multiplier + i)) / 80.0F;
        float y1 = ((params.v * radiusFromCenter) * (i + multiplier)) / 80.0F + y;
        float barbLength = barbFull ? 0.4F : 0.2F;
        float x2 = x1 - (params.v * radiusFromCenter * barbLength);
        float y2 = y1 - (params.u * radiusFromCenter * barbLength);
        path.moveTo(x0, y0);
        path.lineTo(x2, y2);
    }

    /**
     * Kind-12 sign-up: once a token arrives, the payload is built from the four strings in first
     * to fourth plus that token. It is posted to the /signupNewUser endpoint with the config's API
     * key, on the client's callback scheduler. An AdLoaderBridge wrapping the config holder and
     * the result callback in fifth receives the reply.
     */
    @Override
    public void onSuccess(AuthResponse request) {
        SignupPayload payload = new SignupPayload((String) this.first, (String) this.second, (String) this.third, (String) this.fourth, ((SignupRequest) request).token, (byte) 0);
        SignupConfigHolder signupConfig = (SignupConfigHolder) this.sixth;
        MultiTypeHolder2 binderLib = (MultiTypeHolder2) this.fifth;
        AdLoaderBridge logger = new AdLoaderBridge(signupConfig, binderLib, this, (byte) 0);
        SignupConfig configHolder = (SignupConfig) signupConfig.config;
        ContextHolder client = (AuthEndpoint) configHolder.client;
        SignupService.post(client.urlFor("/signupNewUser", (String) configHolder.apiKey), payload, logger, new SignupCallback(), client.callbackScheduler);
    }

    // Each 50-knot band draws either a row of barbs or a pennant.
    public void addBarbs(int i, float x, float y, BitmapParams barb, float radiusFromCenter, float windSpeed) {
        double speed = windSpeed;
        double bandStart = i * 50.0;
        // A band the speed does not reach draws nothing.
        if (!(speed < bandStart)) {
            double lower = bandStart + 1.0;
            int yOffset = i * 24;
            int radiusOffset = 80 - yOffset;
            double upper = 45.0 + lower;
            // Within a band, up to five barbs of 10 knots each are drawn from the shaft's far end
            // inward: a full barb for each whole 10 and a half barb for a remaining 5. Example: 23
            // knots in band 0 gives full barbs at 80 and 70 and a half barb at 60. 60 knots gives
            // a pennant in band 0 and one full barb at 56 in band 1. A speed above the band's top
            // draws one pennant instead.
            if (speed <= upper) {
                // In the first band, speeds below 6 knots get a single half barb at position 70
                // instead of the row.
                if (i == 0 && speed < lower + 5.0) {
                    this.addBarb(x, y, barb, radiusFromCenter, 70 - yOffset, false);
                    return;
                }
                for (int step = 0; step < 5; step++) {
                    double threshold = step * 10.0F + lower;
                    if (!(speed > threshold) || !(speed <= upper)) {
                        return;
                    }
                    int position = radiusOffset - step * 10;
                    boolean full;
                    if (speed >= threshold + 5.0) {
                        full = true;
                    } else {
                        full = false;
                    }
                    this.addBarb(x, y, barb, radiusFromCenter, position, full);
                }
                return;
            }
            // Pennant: a filled triangle on the fourth path whose base runs from radiusOffset to
            // 16 units closer to the centre, with its tip 8 units in and pushed sideways by 0.4 of
            // the shaft length. Filling closes the open outline.
            float du = barb.u * radiusFromCenter;
            float distance = radiusOffset;
            float dv = barb.v * radiusFromCenter;
            float far = distance - 16.0F;
            float mid = distance - 8.0F;
            Path path = (Path) this.fourth;
            path.moveTo(x - du * distance / 80.0F, dv * distance / 80.0F + y);
            path.lineTo(x - du * mid / 80.0F - dv * 0.4F, mid * dv / 80.0F + y - du * 0.4F);
            path.lineTo(x - du * far / 80.0F, far * dv / 80.0F + y);
        }
    }

    // Breadth-first search through the navigation graph.
    public NavDestination findDestination(int id) {
        // The graph root itself is tested first. Matches are found in breadth-first order, so a
        // shallower destination with the id wins over a deeper one, and null means no match.
        // fourth must hold a graph, or graph.getClass() throws NullPointerException.
        ArrayDeque queue = new ArrayDeque();
        NavGraph graph = (NavGraph) this.fourth;
        graph.getClass();
        queue.addLast(graph);
        while (!queue.isEmpty()) {
            NavDestination node = (NavDestination) queue.removeFirst();
            if (node.getId() == id) {
                return node;
            }
            if (node instanceof NavGraph) {
                Iterator iterator = ((NavGraph) node).iterator();
                while (true) {
                    Iterator children = iterator;
                    if (!children.hasNext()) {
                        break;
                    }
                    queue.addLast((NavDestination) children.next());
                }
            }
        }
        return null;
    }

    /**
     * Returns the tint list for one of AppCompat's own drawables, or null for any other id. A few
     * ids have fixed lists. The rest are looked up in the id tables built by the byte
     * constructor's default branch: second (tinted with colorControlNormal), fifth (default tint)
     * and sixth (checkable-button tint).
     */
    public ColorStateList tintListFor(Context context, int drawableId) {
        if (drawableId == R.drawable.abc_edit_text_material) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_edittext);
        }
        if (drawableId == R.drawable.abc_switch_track_mtrl_alpha) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_switch_track);
        }
        if (drawableId == R.drawable.abc_switch_thumb_material) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList list = ThemeColors.themeColorStateList(context, R.attr.colorSwitchThumbNormal);
            // A stateful theme list supplies its own disabled color; otherwise the disabled color
            // is derived from the plain theme color.
            if (list != null && list.isStateful()) {
                colors[0] = list.getColorForState(states[0] = ThemeColors.DISABLED_STATES, 0);
                states[1] = ThemeColors.CHECKED_STATES;
                colors[1] = ThemeColors.themeColor(context, R.attr.colorControlActivated);
                states[2] = ThemeColors.EMPTY_STATES;
                colors[2] = list.getDefaultColor();
            } else {
                states[0] = ThemeColors.DISABLED_STATES;
                colors[0] = ThemeColors.disabledThemeColor(context, R.attr.colorSwitchThumbNormal);
                states[1] = ThemeColors.CHECKED_STATES;
                colors[1] = ThemeColors.themeColor(context, R.attr.colorControlActivated);
                states[2] = ThemeColors.EMPTY_STATES;
                colors[2] = ThemeColors.themeColor(context, R.attr.colorSwitchThumbNormal);
            }
            return new ColorStateList(states, colors);
        }
        if (drawableId == R.drawable.abc_btn_default_mtrl_shape) {
            return createColorStateList(context, ThemeColors.themeColor(context, R.attr.colorButtonNormal));
        }
        if (drawableId == R.drawable.abc_btn_borderless_material) {
            return createColorStateList(context, 0);
        }
        if (drawableId == R.drawable.abc_btn_colored_material) {
            return createColorStateList(context, ThemeColors.themeColor(context, R.attr.colorAccent));
        }
        // Both spinner backgrounds skip this block and get the spinner tint at the end; every
        // other id goes to the table lookups.
        if (drawableId != R.drawable.abc_spinner_mtrl_am_alpha && drawableId != R.drawable.abc_spinner_textfield_background_material) {
            if (containsInt((int[]) this.second, drawableId)) {
                return ThemeColors.themeColorStateList(context, R.attr.colorControlNormal);
            }
            if (containsInt((int[]) this.fifth, drawableId)) {
                return AppCompatResources.getColorStateList(context, R.color.abc_tint_default);
            }
            if (containsInt((int[]) this.sixth, drawableId)) {
                return AppCompatResources.getColorStateList(context, R.color.abc_tint_btn_checkable);
            }
            if (drawableId == R.drawable.abc_seekbar_thumb_material) {
                return AppCompatResources.getColorStateList(context, R.color.abc_tint_seek_thumb);
            }
            return null;
        }
        return AppCompatResources.getColorStateList(context, R.color.abc_tint_spinner);
    }

    /**
     * Hides the sheet and logs one analytics event per active criterion, named search_filter_ plus
     * the criterion's event name, or its toString when that name is blank. Example: an active
     * criterion whose event name is sailing logs search_filter_sailing.
     */
    public void dismiss() {
        BottomSheetBehavior.from((ViewGroup) this.third).setState(5);
        for (FilterCriterion filterType : (Set<FilterCriterion>) ((SearchFilter) ((SearchContext) this.first).filterHolder.value).getSearchFilterCriteria()) {
            String name = StringsKt.isBlank(filterType.getEventName()) ? filterType.toString() : filterType.getEventName();
            ((AnalyticsTracker) this.fourth).logEvent("search_filter_" + name);
        }
    }

    /**
     * The arguments are kept in sixth, where createPendingIntent hashes them into the request
     * code, and are put on the launch intent as deep-link extras; null hashes as 0.
     */
    public void setArguments(Bundle arguments) {
        this.sixth = arguments;
        ((Intent) this.third).putExtra("android-support-nav:controller:deepLinkExtras", arguments);
    }

    /**
     * Serializes the request body for its role. Kind 13 builds an out-of-band request: the type
     * string in first becomes a number, optional fields are added only when non-null, and a
     * captcha response takes the place of the Android client type. Every other kind builds a
     * JavaScript call string from a flag value and a JSON payload.
     */
    @Override
    public String toJson() {
        try {
            switch (this.kind) {
                case 13: {
                    JSONObject body = new JSONObject();
                    String request = (String) this.first;
                    int op;
                    // Example: VERIFY_EMAIL gives 4 and EMAIL_SIGNIN gives 6; an unknown or unset
                    // string gives 0.
                    switch (request) {
                        case "PASSWORD_RESET":
                            op = 1;
                            break;
                        case "VERIFY_EMAIL":
                            op = 4;
                            break;
                        case "VERIFY_AND_CHANGE_EMAIL":
                            op = 7;
                            break;
                        case "EMAIL_SIGNIN":
                            op = 6;
                            break;
                        default:
                            op = 0;
                            break;
                    }
                    body.put("requestType", op);
                    String e1 = (String) this.second;
                    if (e1 != null) body.put("email", e1);
                    String n = (String) this.third;
                    if (n != null) body.put("idToken", n);
                    if ((ContinueSettings) this.fourth != null) {
                        body.put("androidInstallApp", ((ContinueSettings) this.fourth).androidInstallApp);
                        body.put("canHandleCodeInApp", ((ContinueSettings) this.fourth).canHandleCodeInApp);

                        String pkgStripped = ((ContinueSettings) this.fourth).url;
                        if (pkgStripped != null) body.put("continueUrl", pkgStripped);
                        pkgStripped = ((ContinueSettings) this.fourth).iosBundleId;
                        if (pkgStripped != null) body.put("iosBundleId", pkgStripped);
                        pkgStripped = ((ContinueSettings) this.fourth).iosAppStoreId;
                        if (pkgStripped != null) body.put("iosAppStoreId", pkgStripped);
                        pkgStripped = ((ContinueSettings) this.fourth).androidPackageName;
                        if (pkgStripped != null) body.put("androidPackageName", pkgStripped);
                        pkgStripped = ((ContinueSettings) this.fourth).androidMinimumVersion;
                        if (pkgStripped != null) body.put("androidMinimumVersion", pkgStripped);
                        pkgStripped = ((ContinueSettings) this.fourth).dynamicLinkDomain;
                        if (pkgStripped != null) body.put("dynamicLinkDomain", pkgStripped);
                        pkgStripped = ((ContinueSettings) this.fourth).linkDomain;
                        if (pkgStripped != null) body.put("linkDomain", pkgStripped);
                    }
                    String s0 = (String) this.fifth;
                    if (s0 != null) {
                        body.put("tenantId", s0);
                    }
                    String rl = (String) this.sixth;
                    if (rl != null) {
                        // With a captcha response present, clientType is left out.
                        body.put("captchaResp", rl);
                    } else {
                        body.put("clientType", "CLIENT_TYPE_ANDROID");
                    }

                    return body.toString();
                }
                default: {
                    Flag screenId = ConfigKeys.H5_EVENT_FUNCTION;
                    String urlBase = (String) FlagConfig.instance.values.get(screenId);
                    JSONObject payload = new JSONObject();
                    try {
                        // putOpt skips null values, so only the fields that are set appear.
                        // eventCategory uses put, which removes the key when the value is null.
                        payload.putOpt("objectId", (Long) this.first);
                        payload.put("eventCategory", (String) this.second);
                        payload.putOpt("event", (String) this.third);
                        payload.putOpt("errorCode", (Integer) this.fourth);
                        payload.putOpt("rewardType", (String) this.fifth);
                        payload.putOpt("rewardAmount", (Integer) this.sixth);
                    } catch (JSONException e) {
                        int logId = DebugLog.LOG_LEVEL;
                        DebugLog.logWarning("Could not convert parameters to JSON.");
                    }
                    String payloadStr = payload.toString();
                    int linkLen = String.valueOf(urlBase).length();
                    // The lengths only presize the builder. The result is the flag string followed
                    // by ("h5adsEvent", the payload and ); so a flag value f and payload {} give
                    // f("h5adsEvent",{});
                    int fullLen = String.valueOf(payloadStr).length() + (linkLen + 14);
                    return HashUtils.concat(new StringBuilder(fullLen + 2), urlBase, "(\"h5adsEvent\",", payloadStr, ");");
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable, including a checked JSONException,
            // without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Clicks are passed on only after onViewAttached has set the flag.
     */
    @Override
    public void onAdClicked() {
        if (((AtomicBoolean) this.sixth).get()) {
            ((FirebaseTask) this.first).fire();
        }
    }

    /**
     * Impressions before attachment are ignored. After it, the surface refreshes and an IMPRESSION
     * state is emitted while the reporter's lock is held.
     */
    @Override
    public void onAdImpression() {
        if (((AtomicBoolean) this.sixth).get()) {
            ((AdSurface) this.second).refresh();
            BaseSubscriber refresher = (ImpressionReporter) this.third;
            synchronized (refresher) {
                refresher.emit(ScreenState.IMPRESSION);
            }
        }
    }

    /**
     * Synchronized, so a reader sees the holder most recently stored by resolveResult or load.
     */
    @Override
    public Object currentRequest() {
        synchronized (this) {
            return (AdRequestHolder) this.fifth;
        }
    }

    /**
     * Stores the given views and values in slot order under the caller's kind, without checks.
     */
    public SearchFilterSheet(ScrollView upload, Button verificationCode, TextInputEditText originalEmail, TextInputEditText verificationToken, BitmapShareCallback email, Object token, TextInputLayout userId, byte kind) {
        this.kind = kind;
        this.first = verificationCode;
        this.second = originalEmail;
        this.third = verificationToken;
        this.fourth = email;
        this.fifth = token;
        this.sixth = userId;
    }

    /**
     * General constructor that copies six values into the slots in order under the given kind, as
     * inflate does for kind 5.
     */
    public SearchFilterSheet(Object buildTargetProvider, Object onSuccessListener, Object showDialogs, Object onFailureListener, Object indexController, Object syncCompletions, byte kind) {
        this.kind = kind;
        this.first = buildTargetProvider;
        this.second = onSuccessListener;
        this.third = showDialogs;
        this.fourth = onFailureListener;
        this.fifth = indexController;
        this.sixth = syncCompletions;
    }

    /**
     * Kind 17 keeps only the selector string, in second.
     */
    public SearchFilterSheet(String entrySelector) {
        this.kind = 17;
        this.second = entrySelector;
    }

    /**
     * Kind 21 for load: flow controller in first, signal source in second, third as given,
     * metadata string in fourth and executor in sixth. fifth stays empty until a request is
     * dispatched.
     */
    public SearchFilterSheet(FlowController openNotification, AdLoaderBridge networkParams, ControlHolder loginViewModel, String securityVersion, Executor eventQueue) {
        this.kind = 21;
        this.first = openNotification;
        this.second = networkParams;
        this.third = loginViewModel;
        this.fourth = securityVersion;
        this.sixth = eventQueue;
    }

    /**
     * Kind 12 sign-up: the four strings go to first to fourth in the order the payload reads them,
     * the result callback to fifth and the config holder to sixth.
     */
    public SearchFilterSheet(SignupConfigHolder email, String slug, String password, String token, String user, MultiTypeHolder2 displayName) {
        this.kind = 12;
        this.first = slug;
        this.second = password;
        this.third = token;
        this.fourth = user;
        this.fifth = displayName;
        this.sixth = email;
    }

    /**
     * Kind 2 keeps the context, its package name, the package label, the package info, the salt
     * and the build info.
     */
    public SearchFilterSheet(Context storeViewModel, PackageSettings packageName, PackageInfo packageInfo, String salt, AppBuildInfo packageManager) {
        this.kind = 2;
        this.first = storeViewModel;
        this.second = storeViewModel.getPackageName();
        this.third = packageName.label;
        this.fourth = packageInfo;
        this.fifth = salt;
        this.sixth = packageManager;
    }

    /**
     * Kind 27 keeps the application context, the given string and an empty sorted map in third.
     * sixth gets the package name joined to its version name with a dash, or the package name plus
     * -missing when the package manager cannot find the package. Example: package a.b at version
     * 1.2 gives a.b-1.2.
     */
    public SearchFilterSheet(Context context, String responseGenerator) {
        this.kind = 27;
        this.first = context.getApplicationContext();
        this.second = responseGenerator;
        this.third = new TreeMap<>();
        String packageName = context.getPackageName();
        String applicationInfo = null;
        try {
            String packageVersion = Wrappers.packageManager(context).getPackageInfo(context.getPackageName(), 0).versionName;
            StringBuilder packageVersionName = new StringBuilder(String.valueOf(packageName).length() + 1 + String.valueOf(packageVersion).length());
            applicationInfo = packageVersionName.append(packageName).append("-").append(packageVersion).toString();
        } catch (PackageManager.NameNotFoundException packageNotFound) {
            int logId = DebugLog.LOG_LEVEL;
            DebugLog.logErrorWithCause("Unable to get package version name for reporting", packageNotFound);
            applicationInfo = String.valueOf(packageName).concat("-missing");
        }
        this.sixth = applicationInfo;
    }

    /**
     * Turns a failure message into a status and hands it to the kind-12 callback in fifth.
     */
    public void onFailure(String requestInfo) {
        ((MultiTypeHolder2) this.fifth).deliver(StatusMapper.fromMessage(requestInfo));
    }

    /**
     * Kind 14 for loadAd: context in second, ad unit id in third, request config in fourth, event
     * tracker in fifth and a new interceptor in sixth. first receives the loader once loadAd runs.
     */
    public SearchFilterSheet(Context c, String a, RequestConfig b, AdEventTracker pageView) {
        this.kind = 14;
        this.sixth = new RequestInterceptor();
        this.second = c;
        this.third = a;
        this.fourth = b;
        this.fifth = pageView;
    }

    /**
     * Kind 26 starts with the given period info in first, an empty candidate list in second and an
     * empty key-to-timeline map in third.
     */
    public SearchFilterSheet(PeriodInfo connectivityState) {
        this.kind = 26;
        this.first = connectivityState;
        ListCompanion overlayIndex = ViewBinder2.COMPANION;
        this.second = LazyCollection.EMPTY;
        this.third = OverlayMap.EMPTY;
    }

    /**
     * Kind 20 for loadNativeAd. The builder's ad config is set to the same object as the response
     * wrapper's config, so both share it.
     */
    public SearchFilterSheet(ModuleComponent adRendererBinder, Context context, ResponseWrapper loginScreen, AdRequestBuilder profileViewModel) {
        this.kind = 20;
        this.second = adRendererBinder;
        this.third = context;
        this.fourth = loginScreen;
        this.first = profileViewModel;
        this.fifth = adRendererBinder.sequentialExecutor();
        SettingsBody localResponse = (SettingsBody) loginScreen.adConfig;
        profileViewModel.adConfig = localResponse;
    }

    /**
     * Kind 18 ad listener. The attach flag in sixth starts false, so clicks and impressions are
     * ignored until onViewAttached runs.
     */
    public SearchFilterSheet(FirebaseTask adLoader, AdSurface nativeAdView, ImpressionReporter postClickOperation, ViewSink responseSettings, ResultSink requestDispatcher) {
        this.kind = 18;
        this.sixth = new AtomicBoolean(false);
        this.first = adLoader;
        this.second = nativeAdView;
        this.third = postClickOperation;
        this.fourth = responseSettings;
        this.fifth = requestDispatcher;
    }

    /**
     * Kind 22 chain step. Only the parent holder is required; it supplies the executor, scheduler
     * and pending queue used by copyWith, withTimeout and startRequest.
     */
    public SearchFilterSheet(ExecutorHolder parentHolder, Object requestKey, String operationId, ListenableFuture requestBuilder, List operationInfo, ListenableFuture taskBuilder) {
        this.kind = 22;
        Objects.requireNonNull(parentHolder);
        this.sixth = parentHolder;
        this.first = requestKey;
        this.second = operationId;
        this.third = requestBuilder;
        this.fourth = operationInfo;
        this.fifth = taskBuilder;
    }

    /**
     * Kind 8 starts with a false display flag, an event relay, two listener wrappers and an empty
     * CompositeDisposable.
     */
    public SearchFilterSheet(PolyHolder poly, DataSources dataSources) {
        this.kind = 8;
        this.first = poly;
        this.second = new MapMarkerDisplay(Boolean.FALSE);
        this.third = new EventRelay();
        ValueSupplier2 noticePopupState = new ValueSupplier2((byte) 8);
        this.fourth = new ListenerWrapper(noticePopupState);
        ValueSupplier2 messageWriterFactory = new ValueSupplier2((byte) 9);
        this.fifth = new ListenerWrapper(messageWriterFactory);
        this.sixth = new CompositeDisposable();
    }

    /**
     * Kind 11 wind painter. The fill paint in second and the stroke paint in third share the
     * wind_indicators color, with the stroke 1.6 dp wide at system density. fourth and fifth are
     * the pennant and line paths, and sixth is one sample buffer reused for every indicator, so a
     * painter is not meant for concurrent use.
     */
    public SearchFilterSheet(Context toolbarView, ParticleMode featureConfigProvider) {
        this.kind = 11;
        this.first = featureConfigProvider;
        Paint scalingUtils = new Paint();
        scalingUtils.setColor(toolbarView.getColor(R.color.wind_indicators));
        scalingUtils.setAntiAlias(true);
        scalingUtils.setStyle(Paint.Style.FILL);
        this.second = scalingUtils;
        Paint partner = new Paint();
        partner.setColor(toolbarView.getColor(R.color.wind_indicators));
        partner.setAntiAlias(true);
        partner.setStyle(Paint.Style.STROKE);
        partner.setStrokeWidth(Resources.getSystem().getDisplayMetrics().density * 1.6F);
        this.third = partner;
        this.fourth = new Path();
        this.fifth = new Path();
        this.sixth = new BitmapParams();
    }

    /**
     * Kind 13: maps a request-type number to its name, the reverse of the mapping in toJson. Any
     * other number gives REQUEST_TYPE_UNSET_ENUM_VALUE, which toJson sends back as 0. Example: 7
     * gives VERIFY_AND_CHANGE_EMAIL.
     */
    public SearchFilterSheet(int method) {
        this.kind = 13;
        this.first = method != 1 ? method != 4 ? method != 6 ? method != 7 ? "REQUEST_TYPE_UNSET_ENUM_VALUE" : "VERIFY_AND_CHANGE_EMAIL" : "EMAIL_SIGNIN" : "VERIFY_EMAIL" : "PASSWORD_RESET";
    }

    public SearchFilterSheet(Configuration.Builder factory) {
        this.kind = 1;
        CoroutineDispatcher contentResolver = Dispatchers.getDefault();
        // The parallelism is the processor count minus one, clamped to 1 through 4: 8 processors
        // give 4, 3 give 2 and 1 gives 1.
        CoroutineDispatcher factoryInner = contentResolver.limitedParallelism(Math.max(1, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), null);
        ExecutorCoroutineDispatcher fromInt = factoryInner instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) factoryInner : null;
        Executor resultTyped = fromInt != null ? fromInt.getExecutor() : null;
        // The limited dispatcher's own executor is used when it exposes one; otherwise the
        // dispatcher is adapted with asExecutor.
        Executor cachedThreadPool = resultTyped != null ? resultTyped : ExecutorsKt.asExecutor(factoryInner);
        this.first = cachedThreadPool;
        this.second = contentResolver;
        Executor scheduledThreadPool = ExecutorsKt.asExecutor(contentResolver);
        this.third = scheduledThreadPool;
        this.fourth = new MultiRoleHelper((byte) 18);
        this.fifth = new NotificationParams((byte) 12);
        this.sixth = new androidx.work.impl.DefaultRunnableScheduler();
    }

    /**
     * Kind 9 deep-link builder. The context is unwrapped through ContextWrapper layers until an
     * Activity is found, and the launch intent targets that activity's class. Without an activity,
     * it uses the package's launch intent, or an empty intent if there is none. fifth starts as an
     * empty destination list, and the graph in fourth stays null until it is set.
     */
    public SearchFilterSheet(Context c) {
        this.kind = 9;
        c.getClass();
        this.first = c;
        this.second = c;
        Context walk = c;
        while (walk instanceof ContextWrapper && !(walk instanceof Activity)) {
            walk = ((ContextWrapper) walk).getBaseContext();
        }
        Activity activityContext = walk instanceof Activity ? (Activity) walk : null;
        Intent launchIntent;
        if (activityContext != null) {
            launchIntent = new Intent(c, activityContext.getClass());
        } else {
            launchIntent = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
            if (launchIntent == null) {
                launchIntent = new Intent();
            }
        }
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        launchIntent.addFlags(268468224);
        this.third = launchIntent;
        this.fifth = new ArrayList<>();
    }

    /**
     * Starts from the controller's context and takes its current graph, so destinations can be
     * checked without inflateGraph.
     */
    public SearchFilterSheet(NavController navContext) {
        this(navContext.getContext());
        this.fourth = navContext.getGraph();
    }

    /**
     * Kinds 19, 23 and 24 start the three crypto builders with every field unset and the variant
     * set to NO_PREFIX. Kind 15 gets a fresh lock object in third, and kind 25 sets nothing. Any
     * other kind fills the AppCompat drawable-id tables that tintListFor scans.
     */
    public SearchFilterSheet(byte kind) {
        this.kind = kind;
        switch (this.kind) {
            case 15:
                this.first = null;
                this.second = new ViewStateHolder(this, (byte) 17);
                this.third = new Object();
                break;
            case 19:
                this.first = null;
                this.second = null;
                this.third = null;
                this.fourth = null;
                this.fifth = null;
                this.sixth = HmacVariant.NO_PREFIX;
                break;
            case 23:
                this.first = null;
                this.second = null;
                this.third = null;
                this.fourth = null;
                this.fifth = null;
                this.sixth = DemVariant.NO_PREFIX;
                break;
            case 24:
                this.first = null;
                this.second = null;
                this.third = null;
                this.fourth = null;
                this.fifth = EciesVariant.NO_PREFIX;
                this.sixth = null;
                break;
            case 25:
                break;
            default:
                this.first = new int[] {
                        R.drawable.abc_textfield_search_default_mtrl_alpha,
                        R.drawable.abc_textfield_default_mtrl_alpha,
                        R.drawable.abc_ab_share_pack_mtrl_alpha
                };
                this.second = new int[] {
                        R.drawable.abc_ic_commit_search_api_mtrl_alpha,
                        R.drawable.abc_seekbar_tick_mark_material,
                        R.drawable.abc_ic_menu_share_mtrl_alpha,
                        R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
                        R.drawable.abc_ic_menu_cut_mtrl_alpha,
                        R.drawable.abc_ic_menu_selectall_mtrl_alpha,
                        R.drawable.abc_ic_menu_paste_mtrl_am_alpha
                };
                this.third = new int[] {
                        R.drawable.abc_textfield_activated_mtrl_alpha,
                        R.drawable.abc_textfield_search_activated_mtrl_alpha,
                        R.drawable.abc_cab_background_top_mtrl_alpha,
                        R.drawable.abc_text_cursor_material,
                        R.drawable.abc_text_select_handle_left_mtrl,
                        R.drawable.abc_text_select_handle_middle_mtrl,
                        R.drawable.abc_text_select_handle_right_mtrl
                };
                this.fourth = new int[] {
                        R.drawable.abc_popup_background_mtrl_mult,
                        R.drawable.abc_cab_background_internal_bg,
                        R.drawable.abc_menu_hardkey_panel_mtrl_mult
                };
                this.fifth = new int[] {
                        R.drawable.abc_tab_indicator_material,
                        R.drawable.abc_textfield_search_material
                };
                this.sixth = new int[] {
                        R.drawable.abc_btn_check_material,
                        R.drawable.abc_btn_radio_material,
                        R.drawable.abc_btn_check_material_anim,
                        R.drawable.abc_btn_radio_material_anim
                };
                break;
        }
    }

    /**
     * Kind 7 messaging: Firebase app in first, metadata in second, a helper over the app context
     * in third, the heartbeat provider in fourth, the instance-id provider in fifth and the
     * installations source in sixth, matching what fillRequestAttributes reads.
     */
    public SearchFilterSheet(FirebaseApp config, MessagingMetadata signer, LazyProvider appSafetyClient, LazyProvider connectionRemote, InstallationsSource manager) {
        this.kind = 7;
        int headerName = FirebaseHelper.DEFAULT_CODE;
        Context appEventBuilder = config.getApplicationContext();
        FirebaseHelper viewCallback = new FirebaseHelper(appEventBuilder);
        this.first = config;
        this.second = signer;
        this.third = viewCallback;
        this.fourth = appSafetyClient;
        this.fifth = connectionRemote;
        this.sixth = manager;
    }

    /**
     * Kind 3 scroll role: the delta function in first, a click holder bound to this instance in
     * second, a value holder in third, and three Boolean states that all start false; isBusy reads
     * the one in fourth.
     */
    public SearchFilterSheet(Function1 scrollView) {
        this.kind = 3;
        this.first = scrollView;
        this.second = new ClickListenerHolder(this);
        this.third = new ValueHolder4();
        Boolean keyboardVisible = Boolean.FALSE;
        this.fourth = StateHelper.stateOf(keyboardVisible);
        this.fifth = StateHelper.stateOf(keyboardVisible);
        this.sixth = StateHelper.stateOf(keyboardVisible);
    }

    /**
     * The unchecked cast to T, which the call site infers as RuntimeException, lets a checked
     * throwable be thrown from a method that does not declare it; the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

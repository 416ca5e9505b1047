/*
 * Routes many unrelated callbacks through one object, `TaggedTask`, whose `kind` byte and `target`
 * object decide what each call does. Each method casts `target` to the one type it needs, so a
 * caller must build the task with a matching target before using that interface. `accept` is the
 * busiest path: it handles values from RxJava streams, which include alert-config save results,
 * billing SKU queries, entitlement pruning, map marker and picker state, sign-out and the drawing
 * of the current-conditions home-screen widgets. The other methods adapt WebView JavaScript
 * messages, menu callbacks, wind range seek bars, EmojiCompat loading and ProfileInstaller
 * results. The static `parsePathData` turns an SVG-style path string into a list of path nodes and
 * uses `target` as a growable float scratch buffer.
 */
package unnamed;

import app.base.GalteviaBaseActivity;
import io.reactivex.rxjava3.core.Observable;

import android.appwidget.AppWidgetManager;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RemoteViews;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.RangeSeekBar;
import com.studioeleven.galtevia.R;
import com.galtevia.api.exception.GalteviaException;
import com.galtevia.api.exception.GalteviaJSONParsingException;
import com.galtevia.billing.ActivityBilling;
import com.galtevia.billing.BillingFlowViewModel;
import com.galtevia.common.tuples.Tuple;
import com.galtevia.data.ApiResult;
import com.galtevia.data.CurrentConditions;
import com.galtevia.data.WeatherData;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.navigation.NavDeepLinkBuilder;
import app.announcement2.DaylightWindow;
import com.galtevia.data.NorteVioModelData;
import com.galtevia.data.ForecastPage;
import com.galtevia.data.Optional;
import com.galtevia.data.Sku;
import com.galtevia.data.Spot;
import com.galtevia.data.entitlement.PlayStoreEntitlement;
import com.galtevia.data.entitlement.PlayStoreEntitlements;
import com.galtevia.map.marker.MapMarkerController;
import com.galtevia.service.ISessionService.LoginResult;
import com.galtevia.service.ISessionService.LoginResultType;
import com.galtevia.spot.map.MapLegendView;
import com.galtevia.spot.map.data.PickerState;
import com.galtevia.units.WindDirection;
import com.galtevia.widget.ActivityWidgetConfigure;
import com.galtevia.widget.CurrentConditionsWidgetProvider;
import com.galtevia.windalertconfig.FragmentAlertConfigList;
import com.galtevia.windalertconfig.FragmentChooseFavorite;
import com.galtevia.windalertconfig.FragmentWindalertConfig;
import com.galtevia.data.alertconfig.WindFCAlertConfigContent;
import com.galtevia.data.ApiTimeData;
import com.galtevia.data.ForecastModel;
import com.galtevia.data.PrecipitationType;
import com.galtevia.service.WidgetType;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import androidx.webkit.JavaScriptReplyProxy;
import androidx.emoji2.text.EmojiCompat;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebMessagePortCompat;
import androidx.webkit.WebViewFeature;
import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.WebMessagePortImpl;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import com.galtevia.forecast.map.data.OverlayParameterType;
import com.galtevia.data.alertconfig.AlertConfig;
import com.galtevia.data.alertconfig.WindFCAlertConfigContent;
import alertconfig.AlertConfigViewModel;

/**
 * One instance stands in for whichever listener, consumer or provider interface a caller needs.
 * The methods share no state except `kind` and `target`, and a method that is called with a
 * `target` of another type fails with a ClassCastException when it casts.
 */
public final class TaggedTask implements WebMessageListenerBoundaryInterface, androidx.appcompat.view.menu.MenuBuilder.Callback, io.reactivex.rxjava3.functions.Consumer, ValueProvider, RangeChangeListener, SpotSelectionListener, ValueConsumer, Combiner, EventSink {
    /**
     * Chooses the branch that `accept` runs. Any value not matched by a case falls into the
     * entitlement-pruning default branch, so the kind must agree with the target's type.
     */
    public final byte kind;
    /**
     * Stays mutable because `parsePathData` swaps in a larger float array when its buffer fills.
     * The other constructors either set it or, for the byte-only one, leave it null.
     */
    public Object target;

    /**
     * The general constructor. The caller pairs the kind with a target of the type that the
     * matching `accept` branch or interface method casts to.
     */
    public TaggedTask(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Forwards to the target when it is a menu callback (ActionMenuView keeps its own private), and otherwise does nothing.
     */
    @Override
    public final void onMenuModeChange(androidx.appcompat.view.menu.MenuBuilder menu) {
        // The `instanceof` test is also false for a null target, so no forwarding happens when
        // there is nothing to forward to.
        if (this.target instanceof androidx.appcompat.view.menu.MenuBuilder.Callback) {
            androidx.appcompat.view.menu.MenuBuilder.Callback callback = (androidx.appcompat.view.menu.MenuBuilder.Callback) this.target;
            callback.onMenuModeChange(menu);
        }
    }

    /**
     * Returns a fixed node unchanged. Any other node is wrapped so that it is shifted by the
     * opposite of the target's current offset, so the target must be an `OffsetSource` whenever
     * the node is not fixed.
     */
    public OffsetNode withNegatedOffset(OffsetNode node) {
        if (node instanceof FixedOffsetNode) {
            return node;
        }
        // The offset is read at call time and negated. An offset of 12, for example, yields a
        // `ShiftedNode` of -12 around the given node.
        return new ShiftedNode(-((OffsetSource) this.target).getOffset(), node);
    }

    /**
     * Handles each value pushed by an RxJava stream, switching on `kind`. Calls like
     * `x.getClass()` only act as null checks: they throw NullPointerException when the value is
     * null, before any side effect runs.
     */
    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            // Kind 2 takes a Unit event from the widget-configure screen: it logs the upsell
            // analytics event and then opens the billing screen with the PLUS product.
            case 2: {
                ((kotlin.Unit) obj).getClass();
                GalteviaBaseActivity activity = (ActivityWidgetConfigure) this.target;
                activity.getAnalytics().logEvent("plus_upsell_widget_configure");
                activity.startActivityWithValue(ActivityBilling.class, com.galtevia.data.GalteviaProduct.PLUS);
                return;
            }
            // Kind 3 handles the result of saving an alert config. The order matters: the updating
            // flag is cleared and the progress is hidden before any success or failure event, and
            // the config list is reloaded last.
            case 3: {
                ApiResult apiResult = (ApiResult) obj;
                apiResult.getClass();
                Boolean saved = (Boolean) apiResult.getData();
                GalteviaException exception = apiResult.getException();
                AlertConfigViewModel viewModel = (AlertConfigViewModel) this.target;
                // Cleared first, so the view model no longer reports an update in progress even
                // when the save failed.
                viewModel.setUpdating(false);
                androidx.lifecycle.MutableLiveData events = viewModel.getAlertConfigResult();
                // `MutableLiveData.setValue` must run on the main thread, so this consumer has to
                // be observed there. Each value set here reaches active observers at once, in this
                // order.
                events.setValue(AlertEvents.hideProgress());
                // The success event is posted only for a non-null true result. A false or missing
                // result with no exception posts neither event.
                if (saved != null && saved) {
                    events.setValue(ResultStates.success(saved));
                }
                // Checked separately from success, so a result that carries both a true value and
                // an exception posts both events, one after the other.
                if (exception != null) {
                    events.setValue(AlertEvents.failure(exception));
                }
                // Reloaded in every case, so the list reflects the server state whether the save
                // worked or not.
                viewModel.loadAlertConfigs();
                return;
            }
            // Kind 6 receives a pair of billing connection and owned entitlements, and asks the
            // billing client for product details of the SKUs configured for the selected tier.
            case 6: {
                Pair menuItemTag = (Pair) obj;
                menuItemTag.getClass();
                Object first = menuItemTag.getFirst();
                first.getClass();
                BillingConnection connection = (BillingConnection) first;
                Object second = menuItemTag.getSecond();
                second.getClass();
                PlayStoreEntitlements playStoreEntitlements = (PlayStoreEntitlements) second;
                BillingFlowViewModel premiumViewModel = (BillingFlowViewModel) this.target;
                com.galtevia.data.GalteviaProduct tier = premiumViewModel.selectedTier;
                boolean connected = connection.connected;
                // Defaults to an empty list. If the connection, tier or client is missing, this
                // empty list is what gets published at the end.
                Iterable iterable = kotlin.collections.EmptyList.INSTANCE;
                // The query needs both a live connection and a chosen tier. Otherwise control
                // drops straight to publishing the empty list.
                if (connected && tier != null) {
                    com.android.billingclient.api.BillingClient client = connection.client;
                    if (client != null) {
                        premiumViewModel.remoteConfigService.getClass();
                        // The SKU definitions come from a remote-config string under this key and
                        // are parsed for the chosen tier.
                        String settings = RemoteSettings.getString("PRODUCT_SETTINGS_ANDROID");
                        try {
                            if (false) {
                                throw (GalteviaJSONParsingException) null;
                            }
                            // When parsing throws `GalteviaJSONParsingException`, the exception is
                            // swallowed and `iterable` stays empty. The later empty-list check
                            // then reports an error and nothing is published.
                            iterable = SkuParser.parseSkus(settings, tier);
                        } catch (GalteviaJSONParsingException unused) {
                        }
                        // The entitlement the user already holds for this tier, if any. Its
                        // product id lets an otherwise inactive SKU survive the filter below.
                        PlayStoreEntitlement entitlement = playStoreEntitlements.findByProduct(tier);
                        ArrayList arrayList = new ArrayList<>();
                        for (Object item : iterable) {
                            Sku sku = (Sku) item;
                            // Keeps a SKU when it is active, or when its product id equals the
                            // entitlement's product id. When no entitlement exists, the comparison
                            // is made against null.
                            if (!sku.isActive() && !ArgumentChecks.areEqual(sku.getProductId(), entitlement != null ? entitlement.getProductId() : null)) {
                                continue;
                            }
                            arrayList.add(item);
                        }
                        // `collectionSizeOrDefault` only presizes the list to the filtered count.
                        // It does not change the contents.
                        ArrayList products = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                        for (Sku sku : (ArrayList<Sku>) arrayList) {
                            com.android.billingclient.api.QueryProductDetailsParams.Product.Builder function = com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder();
                            // Each kept SKU becomes a subscription product entry. The type string
                            // "subs" is the billing library's subscription type.
                            if (sku.getProductId() != null) {
                                products.add(function.setProductId(sku.getProductId()).setProductType("subs").build());
                                continue;
                            }
                            // A single SKU without a product id aborts the whole query. The error
                            // is reported, the method returns and nothing is pushed to
                            // `availableSkus`.
                            ErrorReporter.report("Product id must be provided.");
                            return;
                        }
                        com.android.billingclient.api.QueryProductDetailsParams.Builder queryBuilder = com.android.billingclient.api.QueryProductDetailsParams.newBuilder();
                        // An empty filtered list, for example when parsing failed or every SKU was
                        // inactive, falls through to the "cannot be empty" report without
                        // querying.
                        if (!products.isEmpty()) {
                            HashSet productTypes = new HashSet<>();
                            for (com.android.billingclient.api.QueryProductDetailsParams.Product entry : (ArrayList<com.android.billingclient.api.QueryProductDetailsParams.Product>) products) {
                                entry.getClass();
                                productTypes.add("subs");
                            }
                            // Every entry adds the same type, so for a non-empty list the set
                            // holds exactly one element and this branch is the one taken.
                            if (productTypes.size() <= 1) {
                                if (queryBuilder.setProductList(products) != null) {
                                    // The query runs asynchronously, and this path returns without
                                    // publishing anything itself. The callback receives the view
                                    // model, the filtered SKUs and the entitlements.
                                    client.queryProductDetailsAsync(queryBuilder.build(), new ProductDetailsCallback(premiumViewModel, arrayList, playStoreEntitlements, (byte) 0));
                                    return;
                                }
                                ErrorReporter.report("Product list must be set to a non empty list.");
                                return;
                            }
                            ErrorReporter.report("All products should be of the same product type.");
                            return;
                        }
                        // Reached when no SKU passed the filter. The error is reported and the SKU
                        // subject is left unchanged.
                        ErrorReporter.report("Product list cannot be empty.");
                        return;
                    }
                }
                // Reached only when the connection, the tier or the client is missing, and it
                // always publishes the empty list here, wrapped in `Optional`.
                premiumViewModel.availableSkus.onNext(new Optional<>(iterable));
                return;
            }
            // Kind 7 hands an API result for a spot to the cache repository to store. The null
            // check runs first, so a null result never reaches the repository.
            case 7: {
                ApiResult apiResult = (ApiResult) obj;
                apiResult.getClass();
                ((SpotCacheRepository) this.target).storeSpot(apiResult);
                return;
            }
            // Kind 10 redraws every current-conditions widget. Its input pairs the spots-by-id
            // result with the conditions-by-spot result, and it renders one `RemoteViews` per
            // widget id bound to a known spot.
            case 10: {
                Tuple tuple = (Tuple) obj;
                tuple.getClass();
                Object secondValue = tuple.getSecond();
                secondValue.getClass();
                ApiResult conditionsResult = (ApiResult) secondValue;
                CurrentConditionsWidgetDrawer mapMenuBinding = (CurrentConditionsWidgetDrawer) this.target;
                Object firstValue = tuple.getFirst();
                firstValue.getClass();
                // A missing spot map or conditions map is replaced by an empty map. Lookups
                // further down then simply miss instead of throwing.
                Map spots = (Map) ((ApiResult) firstValue).getDataValue();
                Map conditionsBySpot = java.util.Collections.emptyMap();
                if (spots == null) {
                    spots = conditionsBySpot;
                }
                Map conditionsMap = (Map) conditionsResult.getDataValue();
                if (conditionsMap != null) {
                    conditionsBySpot = conditionsMap;
                }
                Context context = (Context) mapMenuBinding.context;
                // All three collaborators must be set, or no widget is touched at all.
                if ((WidgetFavoriteService) mapMenuBinding.widgetProvider != null && (AnalyticsTracker) mapMenuBinding.analytics != null && (AppPreferences) mapMenuBinding.weatherDataSource != null) {
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context,
                            CurrentConditionsWidgetProvider.class));
                    // `Calendar` field 6 is `DAY_OF_YEAR`. It is compared with the stored value so
                    // that the per-widget analytics event is logged at most once per day of the
                    // year.
                    int dayOfYear = Calendar.getInstance().get(6);
                    AppPreferences preferences = (AppPreferences) mapMenuBinding.weatherDataSource;
                    int storedDayOfYear;
                    // With no preferences the stored day equals today, so no analytics event
                    // fires.
                    if (preferences != null) {
                        storedDayOfYear = preferences.getStoredState("CC_WIDGET_LAST_DAYOFYEAR");
                    } else {
                        storedDayOfYear = dayOfYear;
                    }
                    // The stored day is updated before the loop, but the loop compares the local
                    // copies. That way every widget drawn in this pass on a new day logs its
                    // event.
                    if (storedDayOfYear != dayOfYear) {
                        AppPreferences preferencesToUpdate = (AppPreferences) mapMenuBinding.weatherDataSource;
                        if (preferencesToUpdate != null) {
                            preferencesToUpdate.setStoredState(dayOfYear, "CC_WIDGET_LAST_DAYOFYEAR");
                        }
                    }
                    appWidgetIds.getClass();
                    // Each widget id is handled on its own. A widget whose spot id is missing, or
                    // whose spot is not in the map, is skipped and keeps its previous look.
                    for (int widgetId : appWidgetIds) {
                        WidgetFavoriteService widgetConfigStore = (WidgetFavoriteService) mapMenuBinding.widgetProvider;
                        if (widgetConfigStore != null) {
                            WidgetType widgetType = WidgetType.CURRENT_CONDITIONS;
                            // The spot id configured for this widget is looked up under the
                            // current-conditions widget type.
                            String spotId = widgetConfigStore.getSpotId(widgetId, widgetType);
                            if (spotId != null) {
                                Spot spot = (Spot) spots.get(spotId);
                                if (spot != null) {
                                    if (storedDayOfYear != dayOfYear) {
                                        AnalyticsTracker analyticsTracker = (AnalyticsTracker) mapMenuBinding.analytics;
                                        if (analyticsTracker != null) {
                                            analyticsTracker.logEvent("widget_update_".concat(widgetType.getKey()));
                                        }
                                    }
                                    // When no conditions exist for the spot, a placeholder is
                                    // built from the default weather data of a fresh
                                    // `CurrentConditions`, marked as not from a report. Values
                                    // that are NaN then hide their views further down.
                                    CurrentConditions conditions = (CurrentConditions) conditionsBySpot.get(spot.getSpotId());
                                    if (conditions == null) {
                                        conditions = new CurrentConditions(spot.getSpotId(), new CurrentConditions(spot.getSpotId()).getWeatherData(), false,
                                                new com.galtevia.data.ApiTimeData(7, 0L, 0L));
                                    }
                                    UnitFormatter unitFormatter = (UnitFormatter) mapMenuBinding.formatter;
                                    // Each pass builds fresh `RemoteViews` from the layout, so
                                    // every view state must be set explicitly in each branch
                                    // below. Nothing carries over from an earlier update.
                                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                                            R.layout.widget_current_conditions);
                                    int color = context.getColor(R.color.widget_cc_text);
                                    // Width and height come from the widget manager for this
                                    // widget id. The width drives both the text fitting and the
                                    // cell count.
                                    Pair size = WindPreviewHelper.getWidgetDimensions(appWidgetManager, context, widgetId);
                                    int widgetWidth = ((Number) size.getFirst()).intValue();
                                    int widgetHeight = ((Number) size.getSecond()).intValue();
                                    Pair sizeForCells = WindPreviewHelper.getWidgetDimensions(appWidgetManager, context, widgetId);
                                    int widthForCells = ((Number) sizeForCells.getFirst()).intValue();
                                    ((Number) sizeForCells.getSecond()).intValue();
                                    // Rounds the width to a cell count. For example, a width of
                                    // 180 gives (180 + 30) / 70 = 3 cells, and a width of 150
                                    // gives 2 cells, which counts as compact.
                                    int cells = (widthForCells + 30) / 70;
                                    // A height of 80 or less makes the widget low. A low widget is
                                    // always compact, which gives a smaller spot name, a minimum
                                    // text size of 12 instead of 20 and an arrow at 0.6 scale.
                                    boolean isLow = widgetHeight <= 80;
                                    boolean isCompact = isLow || cells <= 2;
                                    float spotTextSize = isLow ? 10.0F : 14.0F;
                                    float minTextSize = isCompact ? 12.0F : 20.0F;
                                    float arrowScale = isCompact ? 0.6F : 1.0F;
                                    // The formatter must be set before any text is produced, and
                                    // this throws instead of continuing without it.
                                    if (unitFormatter == null) {
                                        ArgumentChecks.throwUninitialized("weatherDataFormatter");
                                        throw null;
                                    }
                                    String speedText = unitFormatter.formatSpeed(conditions.getWeatherData().getWindSpeed(), false);
                                    String temperatureText = unitFormatter.formatTemperature(conditions.getWeatherData().getAirTemperature(), false);
                                    int minSize = (int) minTextSize;
                                    // The starting text size depends on the height: 22 at 80 or
                                    // more, 20 at 60 or more, 18 at 50 or more, and the minimum
                                    // otherwise. At height 55 on a non-compact widget the size is
                                    // 18, and the loop below never runs because 18 is not above
                                    // the minimum of 20.
                                    int textSize = widgetHeight >= 60 ? 20 : widgetHeight >= 50 ? 18 : minSize;
                                    if (widgetHeight >= 80) {
                                        textSize = 22;
                                    }
                                    // shrink the text until speed and temperature fit into the widget
                                    int speedWidth = mapMenuBinding.measureTextWidth(textSize, speedText);
                                    int neededWidth;
                                    int shrunkSpeedWidth;
                                    // Needed width is the speed width plus the temperature width
                                    // plus 70. While that exceeds the widget width and the size is
                                    // still above the minimum, the size drops by 2. At height 80
                                    // (compact, minimum 12) the size starts at 22 and can step
                                    // through 20, 18 and so on down to 12.
                                    for (neededWidth = mapMenuBinding.measureTextWidth(textSize, temperatureText) + speedWidth + 70; neededWidth > widgetWidth && textSize > minSize; neededWidth = mapMenuBinding.measureTextWidth(textSize, temperatureText) + shrunkSpeedWidth
                                            + 70) {
                                        textSize -= 2;
                                        shrunkSpeedWidth = mapMenuBinding.measureTextWidth(textSize, speedText);
                                    }
                                    Timber.Forest.d("calculateTextSize: neededwidth: %d widgetwidth: %d textsize: %d",
                                            neededWidth, widgetWidth, textSize);
                                    // Speeds from 12 to 50 inclusive keep the normal text color. A
                                    // missing speed, or one outside that range, switches to the
                                    // inverted color and to the light icon variants.
                                    Float windSpeed = ReportValue.value(conditions.getWeatherData().getWindSpeed());
                                    boolean inverted;
                                    if (windSpeed != null && !(windSpeed < 12.0F) && !(windSpeed > 50.0F)) {
                                        inverted = false;
                                    } else {
                                        color = context.getColor(R.color.widget_cc_text_inverted);
                                        inverted = true;
                                    }
                                    String spotIdForLink = spot.getSpotId();
                                    // The deep-link arguments open the spot screen. The forecast
                                    // page is stored as Parcelable or Serializable, depending on
                                    // which of the two the enum implements.
                                    ForecastPage forecastPage = ForecastPage.NOTGIVEN;
                                    forecastPage.getClass();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("spotId", spotIdForLink);
                                    if (Parcelable.class.isAssignableFrom(ForecastPage.class)) {
                                        bundle.putParcelable("forecastPage", (Parcelable) (Object) forecastPage);
                                    } else if (Serializable.class.isAssignableFrom(ForecastPage.class)) {
                                        bundle.putSerializable("forecastPage", forecastPage);
                                    }
                                    bundle.putString("keyword", null);
                                    bundle.putInt("initialDayOfYear", -1);
                                    // Records the widget type key as the app-start source, so that
                                    // a launch from this widget can be told apart.
                                    bundle.putString("app_start", widgetType.getKey());
                                    NavDeepLinkBuilder searchFilterSheet = new NavDeepLinkBuilder(context)
                                            .setGraph(R.xml.navigation_graph_main)
                                            .setDestination(R.id.fragmentSpot)
                                            .setArguments(bundle);
                                    // Tapping anywhere on the widget's root layout fires the deep
                                    // link built above.
                                    remoteViews.setOnClickPendingIntent(R.id.widget_cc_layout, searchFilterSheet.createPendingIntent());
                                    remoteViews.setTextViewText(R.id.widget_cc_spot_text_view, spot.getName());
                                    remoteViews.setTextViewTextSize(R.id.widget_cc_spot_text_view, 1, spotTextSize);
                                    remoteViews.setTextColor(R.id.widget_cc_spot_text_view, color);
                                    // Visibility codes here are the Android View constants: 0 is
                                    // VISIBLE, 4 is INVISIBLE and 8 is GONE.
                                    remoteViews.setViewVisibility(R.id.widget_cc_spot_text_view, 0);
                                    // The direction arrow and its label are shown only when a
                                    // direction is reported and forms a valid heading. Otherwise
                                    // both views are set to GONE.
                                    if (ReportValue.direction(conditions.getWeatherData().getWindDirection()) != null) {
                                        Integer direction = conditions.getWeatherData().getWindDirection();
                                        if (HeadingHelper.isValidHeading(direction)) {
                                            Drawable drawable = context.getDrawable(
                                                    inverted ? R.drawable.ic_widget_cc_legacy_arrow_light
                                                    : R.drawable.ic_widget_cc_legacy_arrow_dark);
                                            Bitmap bitmap;
                                            if (drawable != null) {
                                                // The drawable is rendered at its own intrinsic
                                                // size. A null drawable skips the image but still
                                                // sets the direction text.
                                                bitmap = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
                                            } else {
                                                bitmap = null;
                                            }
                                            if (bitmap != null) {
                                                // Scaled by 0.6 on compact widgets. For example, a
                                                // 40-pixel arrow becomes 24 pixels.
                                                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,
                                                        (int) (bitmap.getWidth() * arrowScale),
                                                        (int) (bitmap.getHeight() * arrowScale), false);
                                                scaledBitmap.getClass();
                                                float degrees = conditions.getWeatherData().getWindDirection();
                                                Matrix matrix = new Matrix();
                                                // Rotates around the bitmap's center by the wind
                                                // direction plus 180 degrees. A direction of 90
                                                // therefore turns the arrow by 270 degrees.
                                                matrix.preRotate(degrees + 180.0F, scaledBitmap.getWidth() / 2.0F,
                                                        scaledBitmap.getHeight() / 2.0F);
                                                Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
                                                        scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
                                                rotatedBitmap.getClass();
                                                remoteViews.setImageViewBitmap(R.id.widget_cc_wind_direction_image_view,
                                                        rotatedBitmap);
                                                remoteViews.setViewVisibility(R.id.widget_cc_wind_direction_image_view, 0);
                                            }
                                            // The direction text is formatted in degrees and uses
                                            // the same normal or inverted color as the rest of the
                                            // text.
                                            remoteViews.setTextViewText(R.id.widget_cc_wind_direction_text_view,
                                                    unitFormatter.formatWindDirection(conditions.getWeatherData().getWindDirection(), WindDirection.DEGREES));
                                            remoteViews.setTextColor(R.id.widget_cc_wind_direction_text_view, color);
                                            remoteViews.setViewVisibility(R.id.widget_cc_wind_direction_text_view, 0);
                                        } else {
                                            remoteViews.setViewVisibility(R.id.widget_cc_wind_direction_image_view, 8);
                                            remoteViews.setViewVisibility(R.id.widget_cc_wind_direction_text_view, 8);
                                        }
                                    } else {
                                        remoteViews.setViewVisibility(R.id.widget_cc_wind_direction_image_view, 8);
                                        remoteViews.setViewVisibility(R.id.widget_cc_wind_direction_text_view, 8);
                                    }
                                    // A NaN speed hides both the speed and the gust views, since a
                                    // gust value is not shown without a speed.
                                    if (Float.isNaN(conditions.getWeatherData().getWindSpeed())) {
                                        remoteViews.setViewVisibility(R.id.widget_cc_wind_speed_text_view, 8);
                                        remoteViews.setViewVisibility(R.id.widget_cc_wind_gusts_text_view, 8);
                                    } else {
                                        remoteViews.setTextViewText(R.id.widget_cc_wind_speed_text_view, speedText);
                                        remoteViews.setTextViewTextSize(R.id.widget_cc_wind_speed_text_view, 1, textSize);
                                        remoteViews.setTextColor(R.id.widget_cc_wind_speed_text_view, color);
                                        remoteViews.setViewVisibility(R.id.widget_cc_wind_speed_text_view, 0);
                                        // Gusts are shown only when they are a number and stronger
                                        // than the mean speed, using the "max" template string.
                                        if (!Float.isNaN(conditions.getWeatherData().getGustsSpeed()) && conditions.getWeatherData().getGustsSpeed() > conditions.getWeatherData().getWindSpeed()) {
                                            remoteViews.setTextViewText(R.id.widget_cc_wind_gusts_text_view,
                                                    context.getString(R.string.generic_max_template,
                                                    unitFormatter.formatSpeed(conditions.getWeatherData().getGustsSpeed(), false)));
                                            remoteViews.setTextColor(R.id.widget_cc_wind_gusts_text_view, color);
                                            remoteViews.setViewVisibility(R.id.widget_cc_wind_gusts_text_view, 0);
                                        } else {
                                            // Set to INVISIBLE rather than GONE, so the gust line
                                            // keeps its space and the layout does not shift.
                                            remoteViews.setViewVisibility(R.id.widget_cc_wind_gusts_text_view, 4);
                                        }
                                    }
                                    // The unknown-cover sentinel becomes null. Null is passed to
                                    // the index lookup and also hides the precipitation icon
                                    // further down.
                                    Integer cloudCover = conditions.getWeatherData().getCloudCover() == WeatherData.CLOUDCOVER_UNKNOWN ? null : conditions.getWeatherData().getCloudCover();
                                    Calendar calendar = Calendar.getInstance(spot.getTimeZone());
                                    calendar.getClass();
                                    // Day or night is judged from the spot's position and the
                                    // observation time. The local hour and minute are read in the
                                    // spot's own time zone.
                                    DaylightWindow sunPosition = new DaylightWindow(spot.getPosition(), conditions.getWeatherData().getDateUTC(), spot.getTimeZone());
                                    calendar.setTimeInMillis(conditions.getWeatherData().getDateUTC());
                                    double hourOfDay = calendar.get(11);
                                    calendar.setTimeInMillis(conditions.getWeatherData().getDateUTC());
                                    // The local time is passed as a fractional hour, with
                                    // `Calendar` field 11 as the hour and field 12 as the minute.
                                    // For example, 14:30 becomes 14.5.
                                    int cloudIndex = NorteVioFunctions.coverageIndex(cloudCover, sunPosition.isDaylightAt(calendar.get(12) / 60.0 + hourOfDay));
                                    // Image level 0 means no cloud icon. An index of -1 gives
                                    // level 0 and hides the view. Otherwise the level is the index
                                    // plus 1, or the index plus 11 on inverted colors, so index 2
                                    // maps to level 3 or 13.
                                    int cloudLevel = cloudIndex + 1;
                                    if (cloudLevel != 0 && inverted) {
                                        cloudLevel = cloudIndex + 11;
                                    }
                                    remoteViews.setInt(R.id.widget_cc_cloud_image_view, "setImageLevel", cloudLevel);
                                    remoteViews.setViewVisibility(R.id.widget_cc_cloud_image_view, cloudLevel != 0 ? 0 : 8);
                                    Float precipitation = ReportValue.value(conditions.getWeatherData().getPrecipitation());
                                    PrecipitationType precipitationType = conditions.getWeatherData().getPrecipitationType();
                                    precipitationType.getClass();
                                    // Positive precipitation levels move up by 9 on inverted
                                    // colors to select the light variant. A level of 0 is left as
                                    // it is.
                                    int precipitationIndex = NorteVioFunctions.precipitationIndex(precipitation, precipitationType, false);
                                    if (precipitationIndex > 0 && inverted) {
                                        precipitationIndex += 9;
                                    }
                                    // The precipitation icon needs both a known cloud cover and a
                                    // non-negative index. Otherwise it is set to GONE.
                                    if (cloudCover != null && precipitationIndex >= 0) {
                                        remoteViews.setInt(R.id.widget_cc_precipitation_image_view, "setImageLevel", precipitationIndex);
                                        remoteViews.setViewVisibility(R.id.widget_cc_precipitation_image_view, 0);
                                    } else {
                                        remoteViews.setViewVisibility(R.id.widget_cc_precipitation_image_view, 8);
                                    }
                                    // A NaN temperature hides the temperature view. Otherwise it
                                    // gets the same fitted size and color as the speed.
                                    if (!Float.isNaN(conditions.getWeatherData().getAirTemperature())) {
                                        remoteViews.setTextViewText(R.id.widget_cc_temperature_text_view, temperatureText);
                                        remoteViews.setTextViewTextSize(R.id.widget_cc_temperature_text_view, 1, textSize);
                                        remoteViews.setTextColor(R.id.widget_cc_temperature_text_view, color);
                                        remoteViews.setViewVisibility(R.id.widget_cc_temperature_text_view, 0);
                                    } else {
                                        remoteViews.setViewVisibility(R.id.widget_cc_temperature_text_view, 8);
                                    }
                                    TimeZone timeZone = spot.getTimeZone();
                                    // The footer label says whether the data was measured or
                                    // forecast. It is followed by the observation time as a short
                                    // time (DateFormat style 3) in the spot's time zone.
                                    String string = context.getString(conditions.isFromReport()
                                            ? R.string.widget_measured_at_label_android
                                            : R.string.widget_from_forecast_label);
                                    string.getClass();
                                    DateFormat timeInstance = DateFormat.getTimeInstance(3);
                                    timeInstance.setTimeZone(timeZone);
                                    String time = timeInstance.format(Long.valueOf(conditions.getWeatherData().getDateUTC()));
                                    remoteViews.setTextViewText(R.id.widget_cc_update,
                                            new StringBuilder(string).append(" ").append(time).toString());
                                    // When the API time data is set, the footer alone switches to
                                    // the danger color. `color` is not read again after this
                                    // point.
                                    if (conditions.isApiTimeDataSet()) {
                                        color = context.getColor(R.color.state_danger_text);
                                    }
                                    remoteViews.setTextColor(R.id.widget_cc_update, color);
                                    // Logo image level 1 selects the variant for inverted colors,
                                    // and level 0 the normal one.
                                    remoteViews.setInt(R.id.widget_cc_logo, "setImageLevel", inverted ? 1 : 0);
                                    // Compact widgets drop the direction text and the gusts, even
                                    // if they were made visible above.
                                    if (isCompact) {
                                        remoteViews.setViewVisibility(R.id.widget_cc_wind_direction_text_view, 8);
                                        remoteViews.setViewVisibility(R.id.widget_cc_wind_gusts_text_view, 8);
                                    }
                                    // Padding is given in dp and converted with the system display
                                    // density: 4 dp on compact widgets and 8 dp otherwise.
                                    float paddingDp = isCompact ? 4 : 8;
                                    int padding = (int) (Resources.getSystem().getDisplayMetrics().density * paddingDp);
                                    Float speed = ReportValue.value(conditions.getWeatherData().getWindSpeed());
                                    int background;
                                    // Picks the background from the speed: half the rounded speed
                                    // for speeds from 0 up to just under 52, and 26 at 52 or more.
                                    // A null or negative speed selects the unknown background. For
                                    // example, 17.6 rounds to 18 and gives background 09.
                                    switch (speed != null && !(speed.floatValue() < 0.0F)
                                            ? speed.floatValue() < 52.0F ? Math.round(speed.floatValue()) / 2 : 26 : -1) {
                                        case 0:
                                            background = R.drawable.widget_cc_background_00;
                                            break;
                                        case 1:
                                            background = R.drawable.widget_cc_background_01;
                                            break;
                                        case 2:
                                            background = R.drawable.widget_cc_background_02;
                                            break;
                                        case 3:
                                            background = R.drawable.widget_cc_background_03;
                                            break;
                                        case 4:
                                            background = R.drawable.widget_cc_background_04;
                                            break;
                                        case 5:
                                            background = R.drawable.widget_cc_background_05;
                                            break;
                                        case 6:
                                            background = R.drawable.widget_cc_background_06;
                                            break;
                                        case 7:
                                            background = R.drawable.widget_cc_background_07;
                                            break;
                                        case 8:
                                            background = R.drawable.widget_cc_background_08;
                                            break;
                                        case 9:
                                            background = R.drawable.widget_cc_background_09;
                                            break;
                                        case 10:
                                            background = R.drawable.widget_cc_background_10;
                                            break;
                                        case 11:
                                            background = R.drawable.widget_cc_background_11;
                                            break;
                                        case 12:
                                            background = R.drawable.widget_cc_background_12;
                                            break;
                                        case 13:
                                            background = R.drawable.widget_cc_background_13;
                                            break;
                                        case 14:
                                            background = R.drawable.widget_cc_background_14;
                                            break;
                                        case 15:
                                            background = R.drawable.widget_cc_background_15;
                                            break;
                                        case 16:
                                            background = R.drawable.widget_cc_background_16;
                                            break;
                                        case 17:
                                            background = R.drawable.widget_cc_background_17;
                                            break;
                                        case 18:
                                            background = R.drawable.widget_cc_background_18;
                                            break;
                                        case 19:
                                            background = R.drawable.widget_cc_background_19;
                                            break;
                                        case 20:
                                            background = R.drawable.widget_cc_background_20;
                                            break;
                                        case 21:
                                            background = R.drawable.widget_cc_background_21;
                                            break;
                                        case 22:
                                            background = R.drawable.widget_cc_background_22;
                                            break;
                                        case 23:
                                            background = R.drawable.widget_cc_background_23;
                                            break;
                                        case 24:
                                            background = R.drawable.widget_cc_background_24;
                                            break;
                                        case 25:
                                            background = R.drawable.widget_cc_background_25;
                                            break;
                                        case 26:
                                            background = R.drawable.widget_cc_background_26;
                                            break;
                                        default:
                                            background = R.drawable.widget_cc_background_unknown;
                                            break;
                                    }
                                    // Background and padding are applied last, and
                                    // `updateAppWidget` then pushes this widget's full view state
                                    // in a single call.
                                    remoteViews.setInt(R.id.widget_cc_layout, "setBackgroundResource", background);
                                    remoteViews.setViewPadding(R.id.widget_cc_layout, padding, padding, padding, padding);
                                    appWidgetManager.updateAppWidget(widgetId, remoteViews);
                                }
                            }
                        }
                    }
                }
                return;
            }
            // Kind 15 passes the chosen spot on to the fragment's listener. Nothing happens when
            // no listener is set.
            case 15: {
                Spot spot = (Spot) obj;
                spot.getClass();
                FragmentChooseFavorite.SpotSelectionListener listener = ((FragmentChooseFavorite) this.target).getListener();
                if (listener != null) {
                    listener.onSpotSelected(spot);
                }
                return;
            }
            // Kind 16 receives a throwable and hides the target view (visibility 8 is GONE). The
            // error itself is not logged here.
            case 16: {
                ((Throwable) obj).getClass();
                ((View) this.target).setVisibility(8);
                return;
            }
            // Kind 17 updates the map legend with the overlay parameter type and the model's
            // interval. It is skipped when the legend view does not exist yet.
            case 17: {
                Tuple typeAndModel = (Tuple) obj;
                typeAndModel.getClass();
                MapLegendView mapLegendView = ((LocalMapFragment) this.target).legendView;
                if (mapLegendView != null) {
                    Object setting = typeAndModel.getFirst();
                    setting.getClass();
                    mapLegendView.setDataType((OverlayParameterType) setting, ((NorteVioModelData) typeAndModel.getSecond()).getInterval());
                }
                return;
            }
            // Kind 21 signs the user out on any login result other than SUCCESS.
            case 21: {
                LoginResult loginResult = (LoginResult) obj;
                loginResult.getClass();
                if (loginResult.component1() != LoginResultType.SUCCESS) {
                    ((UserSignOut) this.target).signOut();
                }
                return;
            }
            // Kind 22 replaces the marker list inside the current map-marker state. The current
            // value must be non-null, and a new copy that carries the received list is pushed to
            // the subject.
            case 22: {
                List markerList = (List) obj;
                markerList.getClass();
                MapMarkerDisplay markerDisplay = ((MapOverlayViewModel) this.target).markers;
                MapMarkerController.MapMarkers mapMarkers = (MapMarkerController.MapMarkers) markerDisplay.value;
                mapMarkers.getClass();
                markerDisplay.onNext(MapMarkerController.MapMarkers.copy(mapMarkers, null, null, null, null, null, false, null, markerList, null,
                        null, null, 3967));
                return;
            }
            // Kind 23 ignores the boolean's value: it always disables the picker and, when a
            // presenter exists, clears its selection with an empty `Optional`.
            case 23: {
                ((Boolean) obj).getClass();
                MapPickerHandler pickerHandler = (MapPickerHandler) this.target;
                MapMarkerDisplay pickerState = pickerHandler.controller.pickerState;
                PickerState.Companion.getClass();
                pickerState.onNext(PickerState.getDisabled());
                MapSelectionHost selectionHost = pickerHandler.presenter;
                if (selectionHost != null) {
                    selectionHost.selection.onNext(new Optional<>(null));
                }
                return;
            }
            // Kind 25 moves the status from `INITIAL_STATE` to `NEXT_STATE` only while the monitor
            // is active. Any other current state is left as it is, so repeated calls after the
            // first transition do nothing.
            case 25: {
                ((Boolean) obj).getClass();
                StagedStatus networkMonitor = (StagedStatus) this.target;
                boolean active = networkMonitor.active;
                MapMarkerDisplay status = networkMonitor.status;
                if (active && ArgumentChecks.areEqual(status.value, StagedStatus.INITIAL_STATE)) {
                    status.onNext(StagedStatus.NEXT_STATE);
                }
                return;
            }
            // Handles every kind not listed above. It takes the owned entitlements and a set of
            // purchase tokens, and removes the matching entitlements.
            default: {
                Pair menuItemTag2 = (Pair) obj;
                menuItemTag2.getClass();
                Object first = menuItemTag2.getFirst();
                first.getClass();
                PlayStoreEntitlements playStoreEntitlements2 = (PlayStoreEntitlements) first;
                Object second = menuItemTag2.getSecond();
                second.getClass();
                Set set = (Set) second;
                EntitlementRepository repository = (EntitlementRepository) this.target;
                Iterable iterableGetEntitlements = playStoreEntitlements2.getEntitlements();
                ArrayList remaining = new ArrayList<>();
                for (Object item : iterableGetEntitlements) {
                    // Keeps an entitlement only when its purchase token is not in the set. For
                    // example, with tokens {t2} and entitlements t1 and t2, only t1 remains.
                    if (!set.contains(((PlayStoreEntitlement) item).getPurchaseTokenValue())) {
                        remaining.add(item);
                    }
                }
                // A new `PlayStoreEntitlements` replaces the old one in the repository. The
                // original object is not changed.
                repository.setEntitlements(new PlayStoreEntitlements(remaining));
                return;
            }
        }
    }

    /**
     * Loads the spots for the given ids from the favorites loader's repository, and maps the
     * result with a `SpotListMapper` of kind 18 that also receives the id list.
     */
    @Override
    public Object apply(Object source) {
        List spotIds = (List) source;
        spotIds.getClass();
        return ((FavoriteSpotsLoader) this.target).repository.loadSpots(spotIds).map(new SpotListMapper(spotIds, (byte) 18));
    }

    /**
     * Starts a new wind alert config for the selected spot, stores it as the edited config in the
     * view model, and then navigates to the config editor.
     */
    @Override
    public void onSpotSelected(Spot spot) {
        FragmentAlertConfigList fragment = (FragmentAlertConfigList) this.target;
        AlertConfigViewModel alertConfigViewModel = fragment.alertConfigViewModel;
        if (alertConfigViewModel == null) {
            ArgumentChecks.throwUninitialized("alertConfigViewModel");
            throw null;
        }
        ArrayList configs = (ArrayList) alertConfigViewModel.getLocalAlertConfigs();
        // Starts at 0, so the new id is always negative. For example, existing ids 5, -2 and 3
        // give a lowest id of -2 and a new id of -3, while an empty list or only positive ids give
        // -1.
        int lowestId = 0;
        for (AlertConfig item : (ArrayList<AlertConfig>) configs) {
            lowestId = Math.min(item.getId(), lowestId);
        }
        // new configs get a temporary id below all existing ones
        alertConfigViewModel.setEditedAlertConfig(new AlertConfig(--lowestId, spot.getSpotId(), AlertConfig.SUPPORTED_VERSION)); alertConfigViewModel.getEditedAlertConfig().setAlertConfigContent(new WindFCAlertConfigContent());
        // Each setter reads the edited config back from the view model, so they all act on the
        // object created just above.
        AlertConfig alertConfigItem = alertConfigViewModel.getEditedAlertConfig();
        alertConfigItem.getClass();
        alertConfigItem.setSource(ForecastModel.GFS);
        AlertConfig alertConfigForSpot = alertConfigViewModel.getEditedAlertConfig();
        alertConfigForSpot.getClass();
        alertConfigForSpot.setSpot(spot);
        AlertConfig alertConfigForOrder = alertConfigViewModel.getEditedAlertConfig();
        alertConfigForOrder.getClass();
        // Display order is the current number of configs, which places the new config after the
        // last one.
        alertConfigForOrder.setDisplayOrder(configs.size());
        // Clears the original config, so the edited config has no original to compare against.
        alertConfigViewModel.setOriginalAlertConfig(null);
        GalteviaBaseActivity activity = fragment.getBaseActivity();
        // Navigation happens only when the fragment is attached to a base activity. Otherwise the
        // edited config is prepared but no screen opens.
        if (activity != null) {
            androidx.navigation.Navigation.findNavController(activity, R.id.main_nav_host_fragment)
                    .navigate(R.id.action_fragmentChooseFavorite_to_fragmentWindAlertConfig, null, null);
        }
    }

    /**
     * Copies the wind speed range from the seek bar into the alert content, and keeps at least one
     * unit between the two ends.
     */
    @Override
    public void onRangeChanged(RangeSeekBar rangeSeekBar, float minValue, float maxValue, boolean fromUser) {
        FragmentWindalertConfig fragmentWindalertConfig = (FragmentWindalertConfig) this.target;
        int min = MathUtils.roundToInt(minValue);
        int max = MathUtils.roundToInt(maxValue);
        // Equal ends are pushed apart by one. The lower end moves down when it can, and otherwise
        // the upper end moves up. For example, 10 and 10 become 9 and 10, while 0 and 0 become 0
        // and 1.
        if (min == max) {
            if (min > 0) {
                min--;
                rangeSeekBar.setProgress(min, max);
            } else {
                max++;
                rangeSeekBar.setProgress(min, max);
            }
        }
        WindFCAlertConfigContent content = fragmentWindalertConfig.windFCAlertConfigContent;
        if (content == null) {
            ArgumentChecks.throwUninitialized("windFCAlertConfigContent");
            throw null;
        }
        content.setWindspeedFrom(min);
        // When the upper end sits at the bar's maximum, 999 is stored instead. For example, with a
        // bar maximum of 40, a range of 5 to 40 is saved as 5 to 999.
        content.setWindspeedTo(max == rangeSeekBar.getValueTo() ? 999 : max);
        fragmentWindalertConfig.updateWindSpeedLabels();
    }

    /**
     * Returns a future that reports whether EmojiCompat has loaded. When loading has already
     * succeeded, the future is already completed with true.
     */
    public ResultFuture requestAsyncResult() {
        EmojiCompat loader = EmojiCompat.get();
        // Load state 1 is EmojiCompat's `LOAD_STATE_SUCCEEDED`. Any other state waits for the init
        // callback.
        if (loader.getLoadState() == 1) {
            return new CompletedFuture(true);
        }
        // The pending future is created with `Boolean.FALSE`. The registered callback receives
        // both the future and this task.
        PendingFuture future = FutureUtils.create(Boolean.FALSE);
        loader.registerInitCallback(new EmojiLoadCallback(future, this));
        return future;
    }

    /**
     * Forwards the item to the target's click listener. It returns false when no listener is set,
     * so the item counts as unhandled.
     */
    @Override
    public boolean onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem item) {
        ActionMenuView.OnMenuItemClickListener listener = (ActionMenuView.OnMenuItemClickListener) this.target;
        return listener != null && listener.onMenuItemClick(item);
    }

    /**
     * Logs the ProfileInstaller diagnostic tag each time it is called, with no other effect.
     */
    @Override
    public void onStart() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Intentionally empty: this task only reacts to changes of the range value, not to touch start
     * or stop.
     */
    @Override
    public void onStartTrackingTouch(RangeSeekBar rangeSeekBar) {
    }

    /**
     * Returns the holder's current value each time it is called, so the result follows later
     * changes to the holder.
     */
    @Override
    public Object get() {
        return ((ValueHolder) this.target).value;
    }

    /**
     * Declares the WebView features this message listener supports. `onPostMessage` relies on the
     * array-buffer feature when it reads payloads.
     */
    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Removes the recycler view's child at the given index. When a child exists there, it is
     * reported as detached and its animation is cleared first.
     */
    public void removeChildAt(int index) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        View childAt = recyclerView.getChildAt(index);
        if (childAt != null) {
            recyclerView.onChildDetachedFromWindow(childAt);
            childAt.clearAnimation();
        }
        // Called even when no child exists at the index, so the recycler view's own checks apply
        // to a bad index.
        recyclerView.removeViewAt(index);
    }

    /**
     * Turns a ProfileInstaller result code into its name, logs it, and then stores the code on the
     * receiver as its result.
     */
    @Override
    public void onEvent(int resultCode, Object data) {
        String resultName;
        switch (resultCode) {
            case 1:
                resultName = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                resultName = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                resultName = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                resultName = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                resultName = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                resultName = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            // Code 9 and any unknown code get an empty name but are still logged and stored.
            default:
                resultName = "";
                break;
            case 10:
                resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6, 7 and 8 are error results. For these, `data` must be a Throwable, because it is
        // cast and logged through the Sentry logcat adapter at error level.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            io.sentry.android.core.SentryLogcatAdapter.e("ProfileInstaller", resultName, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", resultName);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(resultCode);
    }

    /**
     * Intentionally empty, like the touch-start callback.
     */
    @Override
    public void onStopTrackingTouch(RangeSeekBar rangeSeekBar) {
    }

    /**
     * Kind 12 wraps the edit text in a `ConfigurableHolder`, which becomes the target.
     */
    public TaggedTask(EditText editText) {
        this.kind = 12;
        this.target = new ConfigurableHolder(editText);
    }

    /**
     * Turns an incoming WebView message into a `WebMessageCompat`, parses it as JSON, and hands
     * the "method" and "data" fields to the bridge's event dispatcher.
     */
    @Override
    public void onPostMessage(WebView view, InvocationHandler messageObject, Uri sourceOrigin, boolean isMainFrame, InvocationHandler reply) {
        // The boundary interface is reached through the support library's reflection cast, because
        // the WebView hands over a plain `InvocationHandler`.
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class, messageObject);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        // Every raw port is wrapped as a `WebMessagePortImpl`, in the same order, so indices match
        // the sender's port list.
        WebMessagePortCompat[] messagePorts = new WebMessagePortCompat[ports.length];
        for (int i = 0; i < ports.length; i++) {
            messagePorts[i] = new WebMessagePortImpl(ports[i]);
        }
        WebMessageCompat message;
        // When array buffers are supported, the payload type decides the form: 0 means string and
        // 1 means byte array. Any other type leaves the message null, and the message is then
        // dropped.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_ARRAY_BUFFER)) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type != 0) {
                message = null;
                if (type == 1) {
                    byte[] asArrayBuffer = webMessagePayloadBoundaryInterface.getAsArrayBuffer();
                    Objects.requireNonNull(asArrayBuffer);
                    message = new WebMessageCompat(asArrayBuffer, messagePorts);
                }
            } else {
                message = new WebMessageCompat(webMessagePayloadBoundaryInterface.getAsString(), messagePorts);
            }
        } else {
            // Without array-buffer support, the data is always read as a string.
            message = new WebMessageCompat(webMessageBoundaryInterface.getData(), messagePorts);
        }
        // Only non-null messages are handled. A message with an unknown payload type returns
        // without doing anything.
        if (message != null) {
            JavaScriptReplyProxy replyProxy = JavaScriptReplyProxyImpl.forInvocationHandler(reply);
            JsMessageHandler messageHandler = (JsMessageHandler) ((JsBridgeHolder) this.target).handler;
            // Array-buffer messages end in an IllegalStateException, so only string messages reach
            // the JSON handling.
            boolean isArrayBuffer = message.getType() == WebMessageCompat.TYPE_ARRAY_BUFFER;
            if (isArrayBuffer) {
                String error = "Wrong data accessor type detected. "
                        + (isArrayBuffer ? !isArrayBuffer ? "Unknown" : "ArrayBuffer" : "String") + " expected, but got String";
                throw new IllegalStateException(error);
            }
            String data = message.getData();
            try {
                // The JSON must contain a string "method" and an object "data". If either is
                // missing, a JSONException is thrown.
                JSONObject json = new JSONObject(data);
                String method = json.getString("method");
                JSONObject eventData = json.getJSONObject("data");
                ((JsEventDispatcher) messageHandler.tracker).dispatch(method, eventData);
                return;
            } catch (JSONException e) {
                ErrorLogger.logError(e, "Error parsing JS message");
                return;
            }
        }
    }

    /**
     * Sets only the kind and leaves `target` null, so this form suits only methods that never read
     * the target.
     */
    public TaggedTask(byte kind) {
        this.kind = kind;
    }

    /**
     * Kind 13 starts with an empty list as its target.
     */
    public TaggedTask() {
        this.kind = 13;
        this.target = new ArrayList<>();
    }

    /**
     * Kind 19 holds input-content info for a committed URI and its clip description.
     */
    public TaggedTask(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = (byte) 19;
        // The platform `InputContentInfo` exists from API 25. Older versions use the compat class
        // with the same arguments.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new android.view.inputmethod.InputContentInfo(contentUri, clipDescription, linkUri);
        } else {
            this.target = new androidx.core.view.inputmethod.InputContentInfoCompat(contentUri, clipDescription, linkUri);
        }
    }

    /**
     * Parses SVG path data into path nodes. `taggedTask.target` must already be a float array of
     * length at least 1, which is reused and grown as a scratch buffer for the numbers of each
     * command.
     */
    public static ArrayList parsePathData(TaggedTask taggedTask, String pathData) {
        ArrayList arrayList = new ArrayList<>();
        int length = pathData.length();
        int start;
        // Trims leading and trailing characters with code 32 or less, which covers spaces, tabs
        // and line breaks.
        for (start = 0; start < length && Intrinsics.compare(pathData.charAt(start), 32) <= 0; start++) {}
        for (; length > start && Intrinsics.compare(pathData.charAt(length - 1), 32) <= 0; length--) {}
        // Counts the numbers read for the current command, and is reset before each command that
        // has numbers.
        int count = 0;
        while (start < length) {
            int next;
            char command;
            // skip ahead to the next command letter; 'e' belongs to a number's exponent
            while (true) {
                next = start + 1;
                command = pathData.charAt(start);
                int lower = command | 0x20;
                // OR-ing with 0x20 lowercases ASCII letters. The product is at most 0 only for
                // codes 97 to 122, that is 'a' to 'z'. For example, 'M' becomes 'm' (109) and
                // gives -13 × 12 = -156, while '5' (53) gives a positive product and is skipped.
                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                    break;
                }
                // Reaching the end without finding a letter yields command 0. The outer loop then
                // ends, because `next` is at the end.
                if (next >= length) {
                    command = '\0';
                    break;
                }
                start = next;
            }
            if (command != '\0') {
                int lower = command | 0x20;
                // Close commands ('z' or 'Z') take no numbers, so number parsing is skipped for
                // them.
                if (lower != 122) {
                    // Skips whitespace between the command letter and its first number.
                    for (; next < length && Intrinsics.compare(pathData.charAt(next), 32) <= 0; next++) {}
                    boolean isArc = lower == 97;
                    count = 0;
                    float value;
                    do {
                        long packed;
                        // arc flags are single digits and may be written without separators
                        if (isArc && 3 <= count && count < 5) {
                            // For the fourth and fifth numbers of an arc, the parse is limited to
                            // one character. With "a5 5 0 1110 10", these two reads give 1 and 1,
                            // and the values become 5, 5, 0, 1, 1, 10, 10.
                            packed = FloatParser.nextFloat(next, Math.min(next + 1, length), pathData);
                        } else {
                            packed = FloatParser.nextFloat(next, length, pathData);
                        }
                        // The parser packs two results into one long: the high 32 bits hold the
                        // index after the number and the low 32 bits hold the float's bits.
                        next = (int) (packed >>> 32);
                        value = Float.intBitsToFloat((int) (packed & 0xffffffffL));
                        // A NaN result means no number could be read here. It is not stored, and
                        // it ends the number list for this command.
                        if (!Float.isNaN(value)) {
                            float[] buffer = (float[]) taggedTask.target;
                            int newCount = count + 1;
                            buffer[count] = value;
                            // Doubles the buffer as soon as it is full, so the next write always
                            // fits. For example, a length-4 buffer grows to 8 right after its
                            // fourth value.
                            if (newCount >= buffer.length) {
                                System.arraycopy(buffer, 0, taggedTask.target = new float[newCount * 2], 0, buffer.length);
                            }
                            count = newCount;
                        }
                        // Skips whitespace and commas between numbers, so "10,20" and "10 20"
                        // parse the same way.
                        for (; next < length && (Intrinsics.compare(pathData.charAt(next), 32) <= 0 || pathData.charAt(next) == ','); next++) {}
                    } while (next < length && !Float.isNaN(value));
                }
                // Read again after parsing, because the buffer may have been replaced while
                // growing.
                float[] values = (float[]) taggedTask.target;
                // Used by the move-to cases, where the numbers after the first pair become line-to
                // nodes.
                int lineIndex = 2;
                switch (command) {
                    // Each node takes a fixed group of numbers: 7 for arcs, 6 for curves, 4 for
                    // quadratics and smooth curves, 2 for lines and smooth quadratics, and 1 for
                    // horizontal and vertical moves. Numbers that do not fill a final group are
                    // dropped. For example, 8 numbers after 'A' give one arc.
                    case 'A': {
                        // For arcs, the fourth and fifth numbers become flags that are true for
                        // any nonzero value.
                        int last = count - 7;
                        for (int j = 0; j <= last; j += 7) {
                            arrayList.add(new PathArcTo(values[j], values[j + 1], values[j + 2], Float.compare(values[j + 3], 0.0F) != 0,
                                    Float.compare(values[j + 4], 0.0F) != 0, values[j + 5], values[j + 6]));
                        }
                        break;
                    }
                    case 'C': {
                        int last = count - 6;
                        for (int j = 0; j <= last; j += 6) {
                            arrayList.add(new PathCurveTo(values[j], values[j + 1], values[j + 2], values[j + 3], values[j + 4], values[j + 5]));
                        }
                        break;
                    }
                    case 'H': {
                        int last = count - 1;
                        for (int j = 0; j <= last; j++) {
                            arrayList.add(new PathHorizontalTo(values[j]));
                        }
                        break;
                    }
                    case 'L': {
                        int last = count - 2;
                        for (int j = 0; j <= last; j += 2) {
                            arrayList.add(new PathLineTo(values[j], values[j + 1]));
                        }
                        break;
                    }
                    // The first pair becomes a move-to, and each later pair becomes a line-to. For
                    // example, "M10 20 30 40 50" gives a move to (10, 20), a line to (30, 40), and
                    // the trailing 50 is dropped.
                    case 'M': {
                        int last = count - 2;
                        if (last >= 0) {
                            arrayList.add(new PathMoveTo(values[0], values[1]));
                            for (; lineIndex <= last; lineIndex += 2) {
                                arrayList.add(new PathLineTo(values[lineIndex], values[lineIndex + 1]));
                            }
                        }
                        break;
                    }
                    case 'Q': {
                        int last = count - 4;
                        for (int j = 0; j <= last; j += 4) {
                            arrayList.add(new PathQuadTo(values[j], values[j + 1], values[j + 2], values[j + 3]));
                        }
                        break;
                    }
                    case 'S': {
                        int last = count - 4;
                        for (int j = 0; j <= last; j += 4) {
                            arrayList.add(new PathReflectiveCurveTo(values[j], values[j + 1], values[j + 2], values[j + 3]));
                        }
                        break;
                    }
                    case 'T': {
                        int last = count - 2;
                        for (int j = 0; j <= last; j += 2) {
                            arrayList.add(new PathReflectiveQuadTo(values[j], values[j + 1]));
                        }
                        break;
                    }
                    case 'V': {
                        int last = count - 1;
                        for (int j = 0; j <= last; j++) {
                            arrayList.add(new PathVerticalTo(values[j]));
                        }
                        break;
                    }
                    // Close takes no numbers, and one shared instance is added for both cases.
                    case 'Z':
                    case 'z': {
                        arrayList.add(PathClose.INSTANCE);
                        break;
                    }
                    case 'a': {
                        int last = count - 7;
                        for (int j = 0; j <= last; j += 7) {
                            arrayList.add(new PathRelativeArcTo(values[j], values[j + 1], values[j + 2], Float.compare(values[j + 3], 0.0F) != 0,
                                    Float.compare(values[j + 4], 0.0F) != 0, values[j + 5], values[j + 6]));
                        }
                        break;
                    }
                    case 'c': {
                        int last = count - 6;
                        for (int j = 0; j <= last; j += 6) {
                            arrayList.add(new PathRelativeCurveTo(values[j], values[j + 1], values[j + 2], values[j + 3], values[j + 4], values[j + 5]));
                        }
                        break;
                    }
                    case 'h': {
                        int last = count - 1;
                        for (int j = 0; j <= last; j++) {
                            arrayList.add(new PathRelativeHorizontalTo(values[j]));
                        }
                        break;
                    }
                    case 'l': {
                        int last = count - 2;
                        for (int j = 0; j <= last; j += 2) {
                            arrayList.add(new PathRelativeLineTo(values[j], values[j + 1]));
                        }
                        break;
                    }
                    // Works like 'M', but the move and the lines that follow are relative to the
                    // current point.
                    case 'm': {
                        int last = count - 2;
                        if (last >= 0) {
                            arrayList.add(new PathRelativeMoveTo(values[0], values[1]));
                            for (; lineIndex <= last; lineIndex += 2) {
                                arrayList.add(new PathRelativeLineTo(values[lineIndex], values[lineIndex + 1]));
                            }
                        }
                        break;
                    }
                    case 'q': {
                        int last = count - 4;
                        for (int j = 0; j <= last; j += 4) {
                            arrayList.add(new PathRelativeQuadTo(values[j], values[j + 1], values[j + 2], values[j + 3]));
                        }
                        break;
                    }
                    case 's': {
                        int last = count - 4;
                        for (int j = 0; j <= last; j += 4) {
                            arrayList.add(new PathRelativeReflectiveCurveTo(values[j], values[j + 1], values[j + 2], values[j + 3]));
                        }
                        break;
                    }
                    case 't': {
                        int last = count - 2;
                        for (int j = 0; j <= last; j += 2) {
                            arrayList.add(new PathRelativeReflectiveQuadTo(values[j], values[j + 1]));
                        }
                        break;
                    }
                    case 'v': {
                        int last = count - 1;
                        for (int j = 0; j <= last; j++) {
                            arrayList.add(new PathRelativeVerticalTo(values[j]));
                        }
                        break;
                    }
                    // Any other letter, such as 'B' or 'x', is rejected with
                    // IllegalArgumentException, and no list is returned for the rest of the
                    // string.
                    default:
                        throw new IllegalArgumentException("Unknown command for: " + command);
                }
                // Parsing resumes at the index after the last separator skipped, which is where
                // the next command letter is expected.
                start = next;
            } else {
                start = next;
            }
        }
        return arrayList;
    }
}

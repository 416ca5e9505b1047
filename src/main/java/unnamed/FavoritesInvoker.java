/*
 * Reacts to named state-change messages for the favorites screen by copying the latest values from
 * its injected state holders into the fragment and redrawing it. invoke receives the message as a
 * String and runs every block whose name matches, so several blocks can run in one call. The early
 * blocks update the fragment's cached favorite ids, spots, wind alerts and current conditions. The
 * last block reads those caches to rebuild the list, so within one call the caches are written
 * before the rebuild reads them. Visibility and sync-state messages drive the toolbar, analytics
 * and the sync banner instead.
 */
package unnamed;

import app.base.GalteviaBaseActivity;
import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.studioeleven.galtevia.R;
import com.galtevia.api.exception.GalteviaJSONParsingException;
import com.galtevia.data.ApiResult;
import com.galtevia.data.CurrentConditions;
import com.galtevia.data.MicroAnnouncement;
import com.galtevia.data.MicroAnnouncementButton;
import com.galtevia.data.Optional;
import com.galtevia.data.Spot;
import com.galtevia.data.WindAlert;
import com.galtevia.favorites.FragmentFavorites;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Implements Function1 so it can be passed as a one-argument callback; the argument must be a
 * String and the result is UnitResult.INSTANCE.
 */
public final class FavoritesInvoker implements Function1 {
    /**
     * Its value is unboxed as a Boolean when VISIBLE arrives, so a null value throws there.
     */
    public final MapMarkerDisplay favoritesVisible;
    /**
     * Holds an Optional list that the FAVORITES block compares with the locale's regions and
     * stores as the favorite ids.
     */
    public final MapMarkerDisplay localeState;
    /**
     * The spots, alerts and conditions holders each hold a LoadingResultWithTrigger whose
     * fetching, emitting and completed flags decide what the matching block and the rebuild do.
     */
    public final MapMarkerDisplay spotsState;
    public final MapMarkerDisplay alertsState;
    public final MapMarkerDisplay conditionsState;
    public final FragmentFavorites favoritesFragment;
    /**
     * Its value must equal Boolean.TRUE for AFTER_ONE_SECOND to have any effect.
     */
    public final MapMarkerDisplay oneSecondState;
    /**
     * Read through getValue as a SyncState only when SYNCSTATE arrives.
     */
    public final StateSource syncState;

    /**
     * Only stores references; nothing is read until invoke runs.
     */
    public FavoritesInvoker(MapMarkerDisplay favoritesVisible, FragmentFavorites favoritesFragment, StateSource syncState, MapMarkerDisplay localeState, MapMarkerDisplay spotsState, MapMarkerDisplay alertsState, MapMarkerDisplay conditionsState, MapMarkerDisplay oneSecondState) {
        this.favoritesVisible = favoritesVisible;
        this.favoritesFragment = favoritesFragment;
        this.syncState = syncState;
        this.localeState = localeState;
        this.spotsState = spotsState;
        this.alertsState = alertsState;
        this.conditionsState = conditionsState;
        this.oneSecondState = oneSecondState;
    }

    @Override
    public final Object invoke(Object obj) {
        WeatherData weatherData;
        MicroAnnouncement microAnnouncement;
        // A non-String argument makes this cast throw ClassCastException, and a null message makes
        // the first equals call throw NullPointerException.
        String message = (String) obj;
        if (message.equals("VISIBLE")) {
            if ((Boolean) this.favoritesVisible.value) {
                this.favoritesFragment.setToolbarTitle(this.favoritesFragment.getString(R.string.generic_favorite_plural));
                GalteviaBaseActivity baseActivity2 = this.favoritesFragment.getBaseActivity();
                if (baseActivity2 != null) {
                    baseActivity2.screenName = "Favorites";
                }
                if (!this.favoritesFragment.isHidden()) {
                    this.favoritesFragment.getAnalytics().logScreen(this.favoritesFragment.getActivity(), "Favorites", AnalyticsScreen.FAVORITES, null);
                }
                // Subscribes to the session's validation subject with errors routed to the
                // missing-error handler, and keeps the observer in the fragment's
                // visible-subscription group.
                Subscriptions subscriptions = this.favoritesFragment.subscriptionHolder.visibleSubscriptions;
                Observable validationState = (ValidationStateSubject) this.favoritesFragment.getSessionStore().validation.subject;
                TypedHolder typedHolder = new TypedHolder(this.favoritesFragment, (byte) 13);
                io.reactivex.rxjava3.functions.Consumer loginTosBinder = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING;
                LambdaObserver bitmapConsumer = new LambdaObserver(typedHolder, loginTosBinder, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                validationState.subscribe(bitmapConsumer);
                subscriptions.add(bitmapConsumer);
                DisruptionHandler disruptionHandler = this.favoritesFragment.disruptionHandler;
                // An unbound field ends the whole call with an exception, so no later block runs
                // for this message.
                if (disruptionHandler == null) {
                    ArgumentChecks.throwUninitialized("disruptionHandler");
                    throw null;
                }
                disruptionHandler.handle(new DisruptionRequest("FLOATING_ANNOUNCEMENT", this.favoritesFragment.getDisruptionHost(), DisruptionPlacement.FAVORITES, null, null, new ValueSupplier(this.favoritesFragment, (byte) 8)));
            } else {
                this.favoritesFragment.onBecameHidden();
                View view = this.favoritesFragment.overlayView;
                if (view != null) {
                    // 8 is View.GONE, so the overlay takes no space while the screen is hidden.
                    view.setVisibility(8);
                }
            }
        }

        if (message.equals("SYNCSTATE")) {
            SyncState syncState = (SyncState) this.syncState.getValue();
            TextView textView = this.favoritesFragment.favoritesSyncProgressTextView;
            // Like every unbound check below, a missing view ends the call with an exception
            // before the banner is changed further.
            if (textView == null) {
                ArgumentChecks.throwUninitialized("favoritesSyncProgressTextView");
                throw null;
            }
            // Clearing the icon first stops the error icon of an earlier failure from staying on a
            // later success or disabled banner.
            textView.setCompoundDrawables(null, null, null, null);
            // The four branches below handle distinct states; any other state leaves text and
            // color as they were, with only the icon cleared.
            if (syncState == SyncState.SYNC_FAILED) {
                TextView textView2 = this.favoritesFragment.favoritesSyncProgressTextView;
                if (textView2 == null) {
                    ArgumentChecks.throwUninitialized("favoritesSyncProgressTextView");
                    throw null;
                }
                textView2.setText(this.favoritesFragment.getString(R.string.favorites_sync_failed_label));
                Drawable drawable = this.favoritesFragment.requireContext().getDrawable(R.drawable.ic_syncerror);
                if (drawable != null) {
                    // The icon is sized to 14 density-independent pixels square; at density 2.0
                    // that is 28 by 28 pixels, truncated by the int cast.
                    float density = Resources.getSystem().getDisplayMetrics().density * 14.0F;
                    float density2 = Resources.getSystem().getDisplayMetrics().density * 14.0F;
                    drawable.setBounds(0, 0, (int) density, (int) density2);
                    TextView textView3 = this.favoritesFragment.favoritesSyncProgressTextView;
                    if (textView3 == null) {
                        ArgumentChecks.throwUninitialized("favoritesSyncProgressTextView");
                        throw null;
                    }
                    textView3.setCompoundDrawables(drawable, null, null, null);
                }

                View view2 = this.favoritesFragment.favoritesSyncProgressView;
                if (view2 == null) {
                    ArgumentChecks.throwUninitialized("favoritesSyncProgressView");
                    throw null;
                }
                view2.setBackgroundColor(this.favoritesFragment.requireContext().getColor(R.color.state_danger_background_bold));
                this.favoritesFragment.showSyncProgress(true, 2000L);
            }
            if (syncState == SyncState.SYNCED) {
                GalteviaBaseActivity baseActivity = this.favoritesFragment.getBaseActivity();
                // A plain sync shows success only once more than 120000 ms, two minutes, have
                // passed since application launch; before that, or with no base activity, only the
                // cleared icon changes.
                if (baseActivity != null && System.currentTimeMillis() - baseActivity.getGalteviaApplication().launchTimeMillis > 120000L) {
                    this.favoritesFragment.getHintService().setHintVisible(AnalyticsEvent.FAVORITES_SYNC, false);
                    TextView textView5 = this.favoritesFragment.favoritesSyncProgressTextView;
                    if (textView5 == null) {
                        ArgumentChecks.throwUninitialized("favoritesSyncProgressTextView");
                        throw null;
                    }
                    textView5.setText(this.favoritesFragment.getString(R.string.favorites_sync_successful_label));
                    View view4 = this.favoritesFragment.favoritesSyncProgressView;
                    if (view4 == null) {
                        ArgumentChecks.throwUninitialized("favoritesSyncProgressView");
                        throw null;
                    }
                    view4.setBackgroundColor(this.favoritesFragment.requireContext().getColor(R.color.state_positive_background_bold));
                    this.favoritesFragment.showSyncProgress(true, 2000L);
                }
            }
            // Updated or pushed syncs show success at any time, without the launch-time check.
            if (syncState == SyncState.SYNCED_UPDATED || syncState == SyncState.SYNCED_PUSH) {
                this.favoritesFragment.getHintService().setHintVisible(AnalyticsEvent.FAVORITES_SYNC, false);
                TextView textView4 = this.favoritesFragment.favoritesSyncProgressTextView;
                if (textView4 == null) {
                    ArgumentChecks.throwUninitialized("favoritesSyncProgressTextView");
                    throw null;
                }
                textView4.setText(this.favoritesFragment.getString(R.string.favorites_sync_successful_label));
                View view3 = this.favoritesFragment.favoritesSyncProgressView;
                if (view3 == null) {
                    ArgumentChecks.throwUninitialized("favoritesSyncProgressView");
                    throw null;
                }
                view3.setBackgroundColor(this.favoritesFragment.requireContext().getColor(R.color.state_positive_background_bold));
                this.favoritesFragment.showSyncProgress(true, 2000L);
            }

            if (syncState == SyncState.NO_SYNC_DUE_TO_NO_USER) {
                GalteviaBaseActivity baseActivity5 = this.favoritesFragment.getBaseActivity();
                // The disabled banner needs both the two-minute gap and the hint service agreeing
                // to show the sync hint, which is then marked visible.
                if (baseActivity5 != null && System.currentTimeMillis() - baseActivity5.getGalteviaApplication().launchTimeMillis > 120000L) {
                    HintService hintService = this.favoritesFragment.getHintService();
                    AnalyticsEvent analyticsEvent = AnalyticsEvent.FAVORITES_SYNC;
                    if (hintService.shouldShow(analyticsEvent)) {
                        this.favoritesFragment.getHintService().setHintVisible(analyticsEvent, true);
                        TextView textView6 = this.favoritesFragment.favoritesSyncProgressTextView;
                        if (textView6 == null) {
                            ArgumentChecks.throwUninitialized("favoritesSyncProgressTextView");
                            throw null;
                        }
                        textView6.setText(this.favoritesFragment.getString(R.string.favorites_sync_disabled_label));
                        View view5 = this.favoritesFragment.favoritesSyncProgressView;
                        if (view5 == null) {
                            ArgumentChecks.throwUninitialized("favoritesSyncProgressView");
                            throw null;
                        }
                        view5.setBackgroundColor(this.favoritesFragment.requireContext().getColor(R.color.state_info_background_bold));
                        this.favoritesFragment.showSyncProgress(true, 2000L);
                    }
                }
            }
        }

        if (message.equals("FAVORITES")) {
            Locale locale = Locale.getDefault();
            // Region list derived from the device's default locale, compared against the held list
            // below.
            List s0 = ArrayUtils.toList(AppUtils.getCountryRegions(locale));
            List list = (List) ((Optional) this.localeState.value).orNull();

            // The locale hint is hidden only when the held list is non-empty and differs from the
            // locale's list; an equal or empty list leaves the hint as it is.
            if (list != null && !list.isEmpty() && !list.equals(s0)) {
                this.favoritesFragment.getHintService().setHintVisible(AnalyticsEvent.FAVORITES_LOCALE, false);
            }

            // A null Optional value keeps the previous favorite ids, while an empty list replaces
            // them.
            if (list != null) {
                this.favoritesFragment.favoriteIds = list;
            }
        }

        if (message.equals("SPOTS")) {
            // While fetching, the indicator is shown with 300 under the tag spots, otherwise that
            // tag is hidden; alerts and conditions use their own tags.
            if (((LoadingResultWithTrigger) this.spotsState.value).isFetching) {
                ui.ProgressIndicator progressListener = this.favoritesFragment.progressListener;
                if (progressListener != null) {
                    progressListener.show(300, "spots");
                }
            } else {
                ui.ProgressIndicator progressListener2 = this.favoritesFragment.progressListener;
                if (progressListener2 != null) {
                    progressListener2.hide("spots");
                }
            }

            ApiResult apiResult = ((LoadingResultWithTrigger) this.spotsState.value).result;
            // Spots are replaced only when the result carries data; a missing result or null data
            // keeps the previous map.
            if (apiResult != null) {
                Map map = (Map) apiResult.getDataValue();
                if (map != null) {
                    this.favoritesFragment.spots = map;
                }
            }

            ApiResult apiResult2 = ((LoadingResultWithTrigger) this.spotsState.value).result;
        }

        if (message.equals("ALERTS")) {
            if (((LoadingResultWithTrigger) this.alertsState.value).isFetching) {
                ui.ProgressIndicator progressListener3 = this.favoritesFragment.progressListener;
                if (progressListener3 != null) {
                    progressListener3.show(300, "alerts");
                }
            } else {
                ui.ProgressIndicator progressListener4 = this.favoritesFragment.progressListener;
                if (progressListener4 != null) {
                    progressListener4.hide("alerts");
                }
            }

            ApiResult apiResult3 = ((LoadingResultWithTrigger) this.alertsState.value).result;
            if (apiResult3 != null) {
                List iterable = (List) apiResult3.getDataValue();
                if (iterable != null) {
                    // Server time is preferred; when it is unknown the device clock decides which
                    // alerts have expired.
                    Long a = this.favoritesFragment.getServerTimeProvider().getServerTime();
                    long longValue = a != null ? a.longValue() : System.currentTimeMillis();
                    Iterable<WindAlert> iterable2 = iterable;
                    LinkedHashMap destination = new LinkedHashMap();
                    // Only alerts that are still valid are kept, keyed by their spot
                    for (WindAlert windAlert : iterable2) {
                        // An alert whose validUntil equals the reference time is dropped; a later
                        // alert for the same spot replaces the earlier one while the key keeps its
                        // first position.
                        if (windAlert.getValidUntil() > longValue) {
                            destination.put(windAlert.getSpotId(), windAlert);
                        }
                    }
                    // The map is replaced even when empty, so when every alert has expired the
                    // fragment's previous alerts are cleared.
                    this.favoritesFragment.windAlerts = destination;
                }
            }
        }

        if (message.equals("CURRENT_CONDITIONS")) {
            // Same pattern as spots, under the tag cc.
            if (((LoadingResultWithTrigger) this.conditionsState.value).isFetching) {
                ui.ProgressIndicator progressListener5 = this.favoritesFragment.progressListener;
                if (progressListener5 != null) {
                    progressListener5.show(300, "cc");
                }
            } else {
                ui.ProgressIndicator progressListener6 = this.favoritesFragment.progressListener;
                if (progressListener6 != null) {
                    progressListener6.hide("cc");
                }
            }

            ApiResult apiResult4 = ((LoadingResultWithTrigger) this.conditionsState.value).result;
            // Conditions are replaced only when the result carries data; otherwise the previous
            // map stays.
            if (apiResult4 != null) {
                Map map2 = (Map) apiResult4.getDataValue();
                if (map2 != null) {
                    this.favoritesFragment.currentConditions = map2;
                }
            }

            ApiResult apiResult5 = ((LoadingResultWithTrigger) this.conditionsState.value).result;
        }

        // With any other holder value the message is ignored.
        if (message.equals("AFTER_ONE_SECOND") && ArgumentChecks.areEqual(this.oneSecondState.value, Boolean.TRUE)) {
            this.favoritesFragment.onAfterOneSecond();
            GalteviaBaseActivity baseActivity7 = this.favoritesFragment.getBaseActivity();
            if (baseActivity7 != null) {
                baseActivity7.checkPendingDialogs();
            }
        }

        // The list is rebuilt for favorites, settings and refresh messages, for spots once data is
        // emitting or loading completed, and for alerts or conditions only while data is emitting;
        // a fetch merely in progress does not rebuild.
        if (message.equals("FAVORITES") || (message.equals("SPOTS") && (((LoadingResultWithTrigger) this.spotsState.value).isDataEmitting || ((LoadingResultWithTrigger) this.spotsState.value).isCompleted)) || ((message.equals("ALERTS") && ((LoadingResultWithTrigger) this.alertsState.value).isDataEmitting) || (message.equals("CURRENT_CONDITIONS") && ((LoadingResultWithTrigger) this.conditionsState.value).isDataEmitting) || message.equals("SETTINGS_UPDATED") || message.equals("REFRESH_TRIGGER"))) {
            ArrayList<String> arrArrayList = ListJoiner.toArrayList(this.favoritesFragment.favoriteIds);
            ArrayList<FavoriteItem> arrayList = new ArrayList<>();
            // When due, the locale hint row is the first item and counts toward the announcement's
            // insertion index.
            if (this.favoritesFragment.getHintService().shouldShow(AnalyticsEvent.FAVORITES_LOCALE)) {
                arrayList.add(new FavoriteItem(true, null, null));
            }
            AnnouncementPreferences announcementPreferences = this.favoritesFragment.getAnnouncementPreferences();
            // Announcements come as a JSON array in a feature-flag string; displayed ids come from
            // the preferences, with an empty set when none were saved.
            String announcementsJson = FeatureFlags2.getString("MICRO_ANNOUNCEMENTS");
            Set<String> stringSet = announcementPreferences.preferences.getStringSet("DISPLAYED_ANNOUNCEMENTS", EmptyStringSet.INSTANCE);
            Set displayedAnnouncements = kotlin.collections.CollectionsKt.toMutableSet(stringSet);

            ArrayList<MicroAnnouncement> arrayList2 = new ArrayList<>();
            // Parsing is all or nothing: malformed JSON, a non-array value, a missing key or a
            // type with no matching enum constant clears every announcement parsed so far.
            try {
                Object parsed;
                try {
                    parsed = new JSONTokener(announcementsJson).nextValue();
                } catch (JSONException e) {
                    throw new GalteviaJSONParsingException("", e);
                }
                JSONArray jSONArray = parsed instanceof JSONArray ? (JSONArray) parsed : null;
                if (jSONArray == null) {
                    throw new GalteviaJSONParsingException("");
                }
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    String string = jSONObject.getString("");
                    String string2 = jSONObject.getString("type");
                    String string3 = jSONObject.getString("title");
                    String string4 = jSONObject.getString("caption");
                    JSONObject jSONObject2 = jSONObject.getJSONObject("positiveButton");
                    JSONObject jSONObject3 = jSONObject.getJSONObject("negativeButton");
                    String string5 = jSONObject2.getString("caption");
                    String string6 = jSONObject2.getString("action");
                    String string7 = jSONObject3.getString("caption");
                    String string8 = jSONObject3.getString("action");
                    Locale locale2 = Locale.US;
                    // Locale.US keeps upper-casing independent of the device language, so survey
                    // maps to SURVEY even under a Turkish locale.
                    String upperCase = string2.toUpperCase(locale2);
                    MicroAnnouncementType announcementType = MicroAnnouncementType.valueOf(upperCase);
                    MicroAnnouncementButton microAnnouncementButton = new MicroAnnouncementButton(string5, string6);
                    arrayList2.add(new MicroAnnouncement(string, announcementType, string3, string4, microAnnouncementButton, new MicroAnnouncementButton(string7, string8)));
                }
            } catch (Exception e2) {
                arrayList2.clear();
            }

            // A survey not displayed yet is offered only if the last announcement is over two hours ago or in the future
            microAnnouncement = null;
            // The time test does not depend on the announcement, so once it fails for the first
            // eligible survey no later survey can pass.
            Iterator<MicroAnnouncement> it = arrayList2.iterator();
            while (it.hasNext()) {
                MicroAnnouncement microAnnouncement2 = it.next();
                if (microAnnouncement2.getType() != MicroAnnouncementType.SURVEY || displayedAnnouncements.contains(microAnnouncement2.getId())) {
                    continue;
                }
                long jCurrentTimeMillis = System.currentTimeMillis();
                long j = announcementPreferences.lastShownTime;
                if (jCurrentTimeMillis - j > 7200000L || jCurrentTimeMillis < j) {
                    microAnnouncement = microAnnouncement2;
                    break;
                }
            }
            // Each favorite id yields one row in id order, with conditions and alert attached when
            // the caches hold them.
            for (String spotId : arrArrayList) {
                Spot spot = this.favoritesFragment.spots.get(spotId);
                if (spot != null) {
                    FavoriteSpot spotInfo = new FavoriteSpot(spot);
                    CurrentConditions currentConditions = this.favoritesFragment.currentConditions.get(spotId);
                    if (currentConditions != null) {
                        spotInfo.currentConditions = currentConditions;
                    }
                    WindAlert windAlert2 = this.favoritesFragment.windAlerts.get(spotId);
                    if (windAlert2 != null) {
                        spotInfo.windAlert = windAlert2;
                    }
                    arrayList.add(new FavoriteItem(false, spotInfo, null));
                } else {
                    // An id with no loaded spot still gets a row built from the id alone, so the
                    // spot rows match the favorite count.
                    Spot spot2 = new Spot(spotId, "", new ApiTimeData(7, 0L, 0L));
                    FavoriteSpot spotInfo2 = new FavoriteSpot(spot2);
                    arrayList.add(new FavoriteItem(false, spotInfo2, null));
                }
            }

            // The announcement goes at index three or at the end of a shorter list: with five
            // items it becomes the fourth, with two it is appended; an empty list gets none.
            if (microAnnouncement != null && !arrayList.isEmpty()) {
                arrayList.add(Math.min(3, arrayList.size()), new FavoriteItem(false, null, microAnnouncement));
            }

            for (FavoriteItem favoriteItem2 : arrayList) {
                FavoriteSpot favoriteSpot = favoriteItem2.favoriteSpot;
                if (favoriteSpot != null) {
                    Spot spot4 = favoriteSpot.spot;
                    // Only spots with current conditions get a daylight state computed here.
                    if (favoriteSpot.currentConditions == null) {
                        continue;
                    } else {
                        Calendar calendar = Calendar.getInstance(spot4.getTimeZone());
                        GeoPosition position = spot4.getPosition();
                        CurrentConditions currentConditions2 = favoriteSpot.currentConditions;
                        // The timestamp is 0 when the conditions carry no weather data.
                        long j3 = (currentConditions2 == null || (weatherData = currentConditions2.getWeatherData()) == null) ? 0L : weatherData.timestamp;
                        TimeZone timeZone = spot4.getTimeZone();
                        SunCalculator sunCalculator = new SunCalculator(position, j3, timeZone);
                        calendar.setTimeInMillis(j3);
                        // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE in the spot's zone,
                        // combined into a fractional hour: 14:30 gives 14.5.
                        double d = calendar.get(11);
                        calendar.setTimeInMillis(j3);
                        double d2 = calendar.get(12) / 60.0d;
                        favoriteSpot.daylightState = sunCalculator.getDaylightState(d2 + d);
                    }
                }
            }
            // Whether this rebuild came from SETTINGS_UPDATED, handed to the diff callback.
            boolean z = message.equals("SETTINGS_UPDATED");
            FavoritesAdapter favoritesAdapter = this.favoritesFragment.favoritesAdapter;
            if (favoritesAdapter != null) {
                // The adapter's items are replaced with a copy at once, while the DiffTask
                // computes the old-to-new difference and hands it to the adapter through its
                // subscriber.
                ArrayList oldItems = favoritesAdapter.items;
                DiffTask diffTask = BaseCodec.calculateDiff(new FavoritesDiffCallback(oldItems, arrayList, z));
                favoritesAdapter.items = new ArrayList<>(arrayList);
                diffTask.subscribe(new TaggedDispatcher(favoritesAdapter, (byte) 3));
            }
            // The options menu is rebuilt on every list rebuild.
            this.favoritesFragment.requireActivity().invalidateOptionsMenu();
            // Emptiness follows the favorite ids, not the built rows, so the hint and announcement
            // rows do not affect it.
            boolean zIsEmpty = this.favoritesFragment.favoriteIds.isEmpty();
            // True unless some item holds a spot with a time zone
            boolean z2 = true;
            Iterator<FavoriteItem> it4 = arrayList.iterator();
            while (it4.hasNext()) {
                FavoriteSpot favoriteSpot2 = it4.next().favoriteSpot;
                if (favoriteSpot2 != null && favoriteSpot2.spot.hasTimeZone()) {
                    z2 = false;
                    break;
                }
            }
            // Spots loading completion is passed along with both flags.
            this.favoritesFragment.updateViewState(zIsEmpty, z2, ((LoadingResultWithTrigger) this.spotsState.value).isCompleted);

            // FavoritesRunnable runs on the main thread 500 ms after each rebuild.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.postDelayed(new FavoritesRunnable(this.favoritesFragment, (byte) 0), 500L);
        }
        // Function1 needs a return value; the unit instance is returned for every message.
        UnitResult unit3 = UnitResult.INSTANCE;
        return unit3;
    }
}

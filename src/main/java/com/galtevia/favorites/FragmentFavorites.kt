/*
 * Shows the user's favorite spots as a list, merging each spot's data, current conditions, wind
 * alert and home-spot forecast with an optional tip row and one micro announcement. It switches
 * between that list, an empty view and an error view. onCreate creates the four maps keyed by spot
 * id, and onViewCreated binds the views and wires three PublishSubjects into combined streams.
 * reloadFavorites then starts the spot, alert and conditions loads and hands their emissions to
 * consumer objects built with this fragment and a number. refreshFavoriteList rebuilds the rows
 * from the maps and diffs them into the adapter, so onViewCreated must have run before either
 * method is called.
 */
package com.galtevia.favorites

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ActionMode
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DividerItemDecoration
import app.announcement2.ListCache
import base.BaseFragment
import app.base.GalteviaBaseActivity
import com.galtevia.R
import com.galtevia.api.exception.GalteviaException
import com.galtevia.api.exception.GalteviaJSONParsingException
import com.galtevia.data.ApiResult
import com.galtevia.data.ApiTimeData
import com.galtevia.data.CurrentConditions
import com.galtevia.data.FavoriteCellData
import com.galtevia.data.FavoriteCellDataType
import com.galtevia.data.FloatingAnnouncementPosition
import com.galtevia.data.ForecastData
import com.galtevia.data.ForecastModel
import com.galtevia.data.ForecastPage
import com.galtevia.data.HomeSpot
import com.galtevia.data.MicroAnnouncement
import com.galtevia.data.MicroAnnouncementButton
import com.galtevia.data.MicroAnnouncementType
import com.galtevia.data.Optional
import com.galtevia.data.Spot
import com.galtevia.data.WindAlert
import com.galtevia.forecast.map.MapSelection
import com.galtevia.service.AnalyticsScreen
import com.galtevia.service.TipId
import com.galtevia.service.WidgetType
import com.galtevia.service.WindAlertServiceImpl
import hints.CacheEntry
import app.announcement2.DaylightWindow
import common.FloatingAnnouncement
import app.announcement2.ForecastActionListener
import directions.ForecastPageRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONTokener
import ui.ProgressIndicator
import unnamed.FavoritesAdapter
import unnamed.FavoritesRunnable
import unnamed.ReportSource
import unnamed.ScreenInfo
import status.ErrorViews
import timber.log.Timber
import util.RandomSource
import java.io.Serializable
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.min

/**
 * Item callbacks arrive typed as Any? and are cast to FavoriteItem, so any other value throws
 * ClassCastException.
 */
class FragmentFavorites : BaseFragment(), ForecastActionListener {

    /**
     * PublishSubject keeps no past value, so emissions sent before onViewCreated subscribes are
     * lost. combineLatest waits until all three subjects have emitted once, while zip pairs the
     * n-th spots emission with the n-th conditions emission.
     */
    val spotsSubject = PublishSubject.create<LoadState>()
    val refreshSubject = PublishSubject.create<LoadState>()
    val conditionsSubject = PublishSubject.create<LoadState>()

    /**
     * Read once per fragment creation. It decides both whether the home spot moves to the top and
     * whether its cell is typed HomeSpot.
     */
    var showHomeSpot: Boolean = false

    lateinit var favoriteListView: RecyclerView
    var favoritesAdapter: FavoritesAdapter? = null
    var emptyView: View? = null
    lateinit var favoritesSyncProgressView: View
    /**
     * Taken from ListCache under "FAVORITES". It is cleared when the view is created and given a
     * floating announcement each time the list is shown.
     */
    lateinit var disruptionHandler: CacheEntry

    /**
     * These maps are lateinit and only created in onCreate, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var spotMap: HashMap<String, Spot>
    lateinit var currentConditionsMap: HashMap<String, CurrentConditions>

    lateinit var windAlertMap: HashMap<String, WindAlert>
    lateinit var forecastDataMap: HashMap<String, ForecastData>

    /**
     * Reset at the start of every reload and passed to ErrorViews.showError when no complete spot
     * is available.
     */
    var lastError: GalteviaException? = null

    var loadingIndicator: ProgressIndicator? = null

    /**
     * Starts true so that the first call to show the sync bar runs the slide-in; the flag stops
     * repeated calls from restarting an animation already going the same way.
     */
    var syncProgressHidden = true

    /**
     * Set in onPause only when the layout manager is a LinearLayoutManager. refreshFavoriteList
     * scrolls to it when it is above 0 and then sets -1, so the restore happens once.
     */
    var lastVisibleItem: Int = 0

    var actionMode: ActionMode? = null

    var errorView: View? = null
    var titleView: TextView? = null
    var emptyStateView: View? = null

    companion object {
        private const val LAST_VISIBLE_ITEM_KEY = "com.galtevia.fragmentfavorites.lastVisibleItem"

        private const val SHOW_HOME_SPOT = "SHOW_HOME_SPOT"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        spotMap = HashMap()
        currentConditionsMap = HashMap()
        windAlertMap = HashMap()
        forecastDataMap = HashMap()
        syncProgressHidden = true
        // A remote config switch. When off, the home spot is treated as an ordinary favorite.
        showHomeSpot = remoteConfigService.isEnabled(SHOW_HOME_SPOT)
        disruptionHandler = ListCache.get("FAVORITES")
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_favorites, container, false)
    }

    /**
     * Hiding ends any action mode and hides the list and empty view. Showing again runs the same
     * sync-and-reload path as onResume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (hidden) {
            clearActionMode()
            favoriteListView.visibility = View.GONE
            emptyView?.visibility = View.GONE
        } else {
            favoriteSyncService.sync()
            settingsSyncService.sync()
            reloadFavorites()
            if (!isInactive) {
                analyticsService.logScreenView(this, "Favorites", ScreenInfo.FAVORITES, null)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // An inactive fragment skips the title, the sync subscription and the reload entirely.
        if (isInactive) {
            return
        }

        setTitle(getString(R.string.page_title_favorites))
        mainActivity?.screenName = "Favorites"

        // Added to startDisposables, unlike the view-scoped subscriptions made in onViewCreated.
        startDisposables.add(
                favoriteSyncService.syncState.subscribe(FavoritesStateConsumer(this, 0)))

        favoriteSyncService.sync()
        settingsSyncService.sync()
        reloadFavorites()
        if (!isInactive) {
            analyticsService.logScreenView(this, "Favorites", ScreenInfo.FAVORITES, null)
        }
    }

    override fun onPause() {
        // A StaggeredGridLayoutManager (dual pane) fails the type check, so the grid position is
        // never recorded.
        favoriteListView.layoutManager.let {
            if (it is LinearLayoutManager) {
                lastVisibleItem = it.findFirstVisibleItemPosition()
            }
        }
        clearActionMode()
        super.onPause()
    }

    /**
     * Only the recorded position is written. onViewCreated reads it back when a saved bundle is
     * present.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(LAST_VISIBLE_ITEM_KEY, lastVisibleItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        // The home spot handed back through the back stack entry is removed once read, so
        // re-observing the LiveData does not apply it a second time.
        savedStateHandle?.getLiveData<HomeSpot>("home_spot")?.observe(viewLifecycleOwner) {
            it ?: return@observe
            savedStateHandle.remove<HomeSpot>("home_spot")
            favoriteService.home = it
        }

        requireActivity().addMenuProvider(FavoritesMenuProvider(this, 0), viewLifecycleOwner)

        // Dual pane uses a two-column staggered grid with spacing; otherwise a single column with
        // vertical dividers. The same flag is passed to the adapter.
        val config = resources.getBoolean(R.bool.config_has_dual_pane)

        favoriteListView = view.findViewById(R.id.favoriteListView)
        emptyView = view.findViewById(R.id.emptyView)
        emptyStateView = view.findViewById(R.id.empty_state_view)
        errorView = view.findViewById(R.id.error_view)
        view.findViewById<View>(R.id.button_favorite_add).setOnClickListener(AddFavoriteClickListener(0))

        val context = requireContext()
        favoritesAdapter = FavoritesAdapter(context, this, favoriteListView, preferences, config)

        if (savedInstanceState != null) {
            lastVisibleItem = savedInstanceState.getInt(LAST_VISIBLE_ITEM_KEY)
        }

        // setup favorites list view:
        if (config) {
            val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            favoriteListView.layoutManager = layoutManager
            favoriteListView.addItemDecoration(SpaceItemDecoration(2))
        } else {
            val layoutManager = LinearLayoutManager(context)
            favoriteListView.layoutManager = layoutManager
            favoriteListView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        favoriteListView.adapter = favoritesAdapter
        favoriteListView.setHasFixedSize(true)

        titleView = view.findViewById(R.id.tv_title)
        favoritesSyncProgressView = view.findViewById(R.id.favorites_sync_progress)

        loadingIndicator = ProgressIndicator(view.findViewById(R.id.progress_overlay))
        // Clears the announcement cache for a fresh view, before setVisibility hands it a new
        // floating announcement.
        disruptionHandler.clear()

        // spots:

        val d = Observable
                .combineLatest(spotsSubject, conditionsSubject, refreshSubject, FavoritesFunctions.combineLoadStates)

        // Debouncing by 100 ms means a burst, for example three emissions within 100 ms, reaches
        // the consumer once, on the main thread. It fires only after spots, conditions and at
        // least one refresh have each emitted.
        viewDisposables.add(d.debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FavoritesDataConsumer(this, 0)))

        // Each spots emission waits for a matching conditions emission before being combined. The
        // mapped result is debounced by 500 ms, so only the last of a quick series is delivered.
        val awcs = Observable.zip(spotsSubject, conditionsSubject, FavoritesFunctions.combineSpotAndConditionStates)
                .map(FavoritesFunctions.mapLoadState)
                .debounce(500, TimeUnit.MILLISECONDS)

        viewDisposables.add(
                awcs.subscribe(
                        FavoritesResultConsumer(this, 0)))

        // settings:

        viewDisposables.add(favoriteService.observeFavorites()
                .subscribe(FavoritesStateConsumer(this, 1)))
        // Settings sync states are mapped first, then passed to the same consumer class as the
        // combined load stream, with a different number.
        viewDisposables.add(
                settingsSyncService.syncState
                        .map(FavoritesFunctions.mapSyncState)
                        .subscribe(FavoritesDataConsumer(this, 1))
        )
        // Listens on the parent fragment manager, the same one showConfigDialog uses for its
        // dialog and bottom sheet.
        parentFragmentManager.setFragmentResultListener("FAVORITES_CONFIG_DIALOG",
                this,
                FavoritesActionHandler(this, 1)
        )
    }

    /**
     * A row holds either spot data or an announcement. For a spot this opens the map; for an
     * announcement it acts as the negative button.
     */
    override fun onItemMapClick(item: Any?) {
        item as FavoriteItem

        analyticsService.logEvent("button_click_favorite_to_map")
        item.favoriteCellData?.run {
            activity?.let { hostActivity ->
                val mapSelection = MapSelection(
                    spot = spot,
                    forecastModel = if (spot.features.hasSuperForecast) null else ForecastModel.GFS
                )
                try {
                    val navController = Navigation.findNavController(hostActivity, R.id.main_nav_host_fragment)
                    val bundle = Bundle()
                    // The bundle key is written as Parcelable or Serializable, depending on which
                    // interface MapSelection implements at runtime. If it is neither, navigation
                    // goes ahead with an empty bundle.
                    if (Parcelable::class.java.isAssignableFrom(MapSelection::class.java)) {
                        bundle.putParcelable("mapSelection", mapSelection as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(MapSelection::class.java)) {
                        bundle.putSerializable("mapSelection", mapSelection as Serializable)
                    }
                    navController.navigate(R.id.action_global_mapFragment, bundle, null)
                } catch (e: IllegalStateException) {
                    Timber.w(e)
                }
            }
        }

        item.microAnnouncement?.run {

            // Marking the announcement displayed, then reloading, drops it from the next list and
            // restarts its two-hour gap.
            analyticsService.logEvent("MicroAnnouncementNegativeClick_$id")
            announcementDisplayTracker.markAnnouncementDisplayed(id)
            reloadFavorites()
        }
    }

    override fun onItemAction(item: Any?, extra: Map<String, Any?>?) {
        item as FavoriteItem

        // Dismissing the welcome tip hides it for good through hintService; the reload removes its
        // row.
        if (item.isWelcomeMessage) {
            hintService.setTipVisible(TipId.STANDARD_FAVORITES, false)
            reloadFavorites()
        }

        item.favoriteCellData?.run {
            val spot = spot

            val isHomeSpot = type === FavoriteCellDataType.HomeSpot
            // A missing key yields -1 for the forecast request. A value that is present but not an
            // Int throws ClassCastException at this cast.
            val dayOfYear = extra?.get("pressedDayOfYear") as Int?
            view?.run {
                var forecastPage = ForecastPage.NOTGIVEN

                if (isHomeSpot) {
                    favoriteService.home?.run {
                        // SUPERFORECAST is requested only when the saved home spot is this spot
                        // and its model is SFC; otherwise the page stays NOTGIVEN.
                        if (spot.spotId == spotId && forecastModel == ForecastModel.SFC) {
                            forecastPage = ForecastPage.SUPERFORECAST
                        }
                    }
                }

                Navigation.findNavController(this)
                    .navigate(ForecastPageRequest(spot.spotId, forecastPage, dayOfYear ?: -1, spot))
            }
        }

        item.microAnnouncement?.run {

            try {
                analyticsService.logEvent("MicroAnnouncementPositiveClick_$id")

                // Returning inside try still runs finally, so a close button also marks the
                // announcement displayed and reloads.
                if (positiveButton.isCloseButton()) {
                    return
                }

                val buttonUri = Uri.parse(positiveButton.action)
                val intent = Intent(Intent.ACTION_VIEW, buttonUri)
                startActivity(intent)
            } catch (e: Exception) {
                Timber.w(e)
            } finally {
                announcementDisplayTracker.markAnnouncementDisplayed(id)
                reloadFavorites()
            }
        }
    }

    /**
     * Long-pressing the home spot opens the configuration UI; any other row starts a support
     * action mode, kept so clearActionMode can finish it.
     */
    fun onItemLongClick(item: Any?) {
        item as FavoriteItem
        val isHomeSpot = item.favoriteCellData?.type == FavoriteCellDataType.HomeSpot
        if (isHomeSpot) {
            showConfigDialog()
        } else {
            val baseActivity = requireActivity() as GalteviaBaseActivity
            actionMode = baseActivity.delegate.startSupportActionMode(
                    FavoritesActionModeCallback(baseActivity, this, 6))
        }
    }

    /**
     * Showing first sets the bar one height below its place, records the sync start time, and
     * slides it to 0. Hiding slides it back down. With syncProgressHidden true,
     * setSyncProgressVisible(2000, true) animates in, sets the flag false and posts
     * FavoritesRunnable(this, 3) after 2000 ms. A repeat call while shown only posts another
     * runnable.
     */
    fun setSyncProgressVisible(delayMillis: Long, visible: Boolean) {
        if (visible) {
            if (syncProgressHidden) {
                favoritesSyncProgressView.translationY = favoritesSyncProgressView.height.toFloat()
                mainActivity?.galteviaApplication?.lastSyncStart = System.currentTimeMillis()
                favoritesSyncProgressView.animate().translationY(0f).withStartAction(FavoritesRunnable(this, 1))
                syncProgressHidden = false
            }
        } else {
            if (!syncProgressHidden) {
                syncProgressHidden = true
                favoritesSyncProgressView.animate().translationY(favoritesSyncProgressView.height.toFloat())
                        .withEndAction(FavoritesRunnable(this, 2))
            }
        }
        if (visible && delayMillis != 0L) {
            Handler(Looper.getMainLooper()).postDelayed(FavoritesRunnable(this, 3), delayMillis)
        }
    }

    fun reloadFavorites() {
        // Widget favorites of every WidgetType are appended to the ids for loading. Ids present in
        // both lists appear twice, and nothing removes duplicates.
        val favoriteSpotIds = favoriteService.all.toMutableList()
        for (t in WidgetType.entries) {
            favoriteSpotIds.addAll(widgetFavoriteService.getFavorites(t))
        }

        lastError = null
        // Each load shows the indicator under its own tag ("spots", "alerts", "cc") with a 300 ms
        // argument.
        loadingIndicator?.show(300, "spots")
        // The three handlers are, in order, the item, error and completion callbacks. Each load's
        // subscription joins viewDisposables.
        val ds = spotService.loadSpots(favoriteSpotIds)
                .subscribe(
                        FavoritesDataConsumer(this, 3),
                        FavoritesResultConsumer(this, 3),
                        FavoritesActionHandler(this, 2)
                )
        viewDisposables.add(ds)

        // Alerts are cleared before reloading, so an alert removed on the server does not linger
        // until the new result arrives.
        windAlertMap.clear()
        loadingIndicator?.show(300, "alerts")
        // Each reload emits on the refresh subject, which lets the combined stream emit once spots
        // and conditions have also emitted.
        refreshSubject.onNext(LoadState.ON_NEXT)

        val alertService = windAlertService as WindAlertServiceImpl
        val accountService = alertService.accountService
        // A logged-out user gets an immediate success with an empty alert list, and no cache or
        // network is touched.
        val windAlerts = if (!accountService.isLoggedIn) {
            Observable.just(ApiResult.success(ApiTimeData(), ArrayList<WindAlert>()))
        } else {
            // The cache key is "windalertservice_" plus the user id. The read runs on the io
            // scheduler and is wrapped in Optional, so a missing entry still emits. The catch
            // covers only building the Single, such as a null userId; a failure inside the
            // callable reaches the error handler instead.
            val cachedAlerts = try {
                val cache = alertService.cache
                val userId = accountService.userId!!
                val cacheKey = String.format(Locale.US, "windalertservice_%s", userId.id)
                Single.fromCallable { Optional(cache.getObject(Array<WindAlert>::class.java, cacheKey)?.toList()) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            } catch (e: Exception) {
                Timber.w(e)
                Single.just(Optional<List<WindAlert>>(null))
            }
            // The cached list, possibly empty, is passed to loadWindAlerts, which produces the
            // emitted results.
            cachedAlerts.toObservable().flatMap { alertService.loadWindAlerts(it) }
        }
        val alerts = windAlerts
                .subscribe(
                        FavoritesResultConsumer(this, 1),
                        FavoritesStateConsumer(this, 2),
                        FavoritesActionHandler(this, 3)
                )
        viewDisposables.add(alerts)

        lastError = null
        loadingIndicator?.show(300, "cc")
        // The batch call covers the same ids, widget favorites included, and is converted to an
        // Observable so it takes the three-handler subscribe.
        val dc = currentConditionsService.getCurrentConditionsBatch(favoriteSpotIds, ReportSource.APP).toObservable()
                .subscribe(
                        FavoritesDataConsumer(this, 2),
                        FavoritesResultConsumer(this, 2),
                        FavoritesActionHandler(this, 4)
                )
        viewDisposables.add(dc)
    }

    /**
     * Only favoriteService ids become rows; widget-only favorites are loaded but never shown. With
     * favorites [A, B, C, D], home C and the tip visible, the rows are tip, C, A, B, D.
     */
    fun refreshFavoriteList(isLoadingComplete: Boolean) {
        val favoriteIds = favoriteService.all.toMutableList()
        val isFavoritesEmpty = favoriteIds.isEmpty()
        val homeSpot: HomeSpot? = favoriteService.home

        if (showHomeSpot && homeSpot != null) {
            val indexOfHomeSpot = favoriteIds.indexOf(homeSpot.spotId)
            if (indexOfHomeSpot >= 0) {
                favoriteIds.add(0, favoriteIds.removeAt(indexOfHomeSpot))
            }
        }

        val spotItems = ArrayList<FavoriteItem>()

        if (hintService.isTipVisible(TipId.STANDARD_FAVORITES)) {
            spotItems.add(FavoriteItem(true, null, null))
        }

        // microannouncements

        val announcementTracker = announcementDisplayTracker
        val announcementType = MicroAnnouncementType.SURVEY
        // Parse or field errors, including an unknown type name, which makes valueOf throw, end in
        // the catch below.
        val announcementsJson = announcementTracker.remoteConfig.getString("MICRO_ANNOUNCEMENTS")
        val displayedIds = announcementTracker.preferences
                .getStringSet("DISPLAYED_ANNOUNCEMENTS", emptySet())!!.toMutableSet()
        val announcements = ArrayList<MicroAnnouncement>()
        try {
            val value = try {
                JSONTokener(announcementsJson).nextValue()
            } catch (e: JSONException) {
                throw GalteviaJSONParsingException("JA-01", e)
            }
            if (value !is JSONArray) {
                throw GalteviaJSONParsingException("JA-02")
            }
            for (i in 0 until value.length()) {
                val jsonObject = value.getJSONObject(i)
                val id = jsonObject.getString("id")
                val type = jsonObject.getString("type")
                val title = jsonObject.getString("title")
                val caption = jsonObject.getString("caption")
                val positiveButton = jsonObject.getJSONObject("positiveButton")
                val negativeButton = jsonObject.getJSONObject("negativeButton")
                val positiveCaption = positiveButton.getString("caption")
                val positiveAction = positiveButton.getString("action")
                val negativeCaption = negativeButton.getString("caption")
                val negativeAction = negativeButton.getString("action")
                announcements.add(MicroAnnouncement(
                        id,
                        MicroAnnouncementType.valueOf(type.uppercase(Locale.US)),
                        title,
                        caption,
                        MicroAnnouncementButton(positiveCaption, positiveAction),
                        MicroAnnouncementButton(negativeCaption, negativeAction)
                ))
            }
        } catch (e: Exception) {
            // malformed announcement data shows no announcement at all
            announcements.clear()
        }

        // an undisplayed announcement of the type, at most once every two hours
        val microAnnouncement = announcements.firstOrNull {
            // With a last display at 10:00, a check at 11:30 is 5,400,000 ms later and shows
            // nothing, while 12:01 passes. A clock set earlier than the last display also passes.
            if (it.type != announcementType || displayedIds.contains(it.id)) {
                false
            } else {
                val now = System.currentTimeMillis()
                val lastDisplayTime = announcementTracker.lastDisplayTime
                now - lastDisplayTime > 7200000L || now < lastDisplayTime
            }
        }

        for (spotId in favoriteIds) {
            val spot = spotMap[spotId]
            if (spot != null) {
                val cellData = FavoriteCellData(spot)
                val conditions = currentConditionsMap[spotId]
                if (conditions != null) {
                    cellData.currentConditions = conditions
                }
                val windAlert = windAlertMap[spotId]
                if (windAlert != null) {
                    cellData.windAlert = windAlert
                }

                if (showHomeSpot && homeSpot?.spotId == spotId) {
                    cellData.type = FavoriteCellDataType.HomeSpot
                    val forecastData = forecastDataMap[spotId]
                    if (forecastData != null) {
                        cellData.forecastData = forecastData
                    }
                }

                spotItems.add(FavoriteItem(false, cellData, null))
            } else {
                spotItems.add(FavoriteItem(
                        false,
                        FavoriteCellData(
                                Spot(spotId, "")
                        ),
                        null
                ))
            }
        }

        if (microAnnouncement != null && spotItems.isNotEmpty()) {
            // Inserted at index 3, or at the end for shorter lists; the tip row counts. For tip,
            // C, A, B, D the announcement lands between A and B.
            spotItems.add(min(3, spotItems.size), FavoriteItem(false, null, microAnnouncement))
        }

        // Only rows with current conditions get a day flag.
        for (item in spotItems) {
            val cellData = item.favoriteCellData
            if (cellData?.currentConditions != null) {
                val tz = cellData.spot.timeZone
                // The hour and minute are read in the spot's own time zone. A reading at 14:30
                // local time gives 14 + 30 / 60 = 14.5 for the daylight check.
                val cal = Calendar.getInstance(tz)

                val sunTime = DaylightWindow(
                        cellData.spot.position,
                        cellData.currentConditions?.weatherData?.dateUTC ?: 0,
                        cellData.spot.timeZone
                )

                val hour = cal.let {
                    it.timeInMillis = cellData.currentConditions!!.weatherData.dateUTC
                    it.get(Calendar.HOUR_OF_DAY)
                }

                val min = cal.let {
                    it.timeInMillis = cellData.currentConditions!!.weatherData.dateUTC
                    it.get(Calendar.MINUTE)
                }

                cellData.isDay = sunTime.isDaylightAt(hour + min / 60.0)
            }
        }

        // The diff runs against the adapter's current items. The adapter then gets its own mutable
        // copy, so later changes to spotItems do not reach it.
        if (!isInactive) {
            val a = favoritesAdapter

            if (a != null) {
                val diff = DiffUtil.calculateDiff(FavoritesDiffCallback(a.items, spotItems))
                a.items = spotItems.toMutableList()
                diff.dispatchUpdatesTo(AdapterListUpdateCallback(a))
            }

            requireActivity().invalidateOptionsMenu()

            val lm = favoriteListView.layoutManager
            if (lastVisibleItem > 0 && lm != null) {
                lm.scrollToPosition(lastVisibleItem)
                lastVisibleItem = -1
            }

            // True when no row has a spot whose isComplete is true. Tip and announcement rows have
            // no spot and do not count.
            val isSpotsEmpty = spotItems.none { it.favoriteCellData?.spot?.isComplete == true }

            setVisibility(isFavoritesEmpty, isSpotsEmpty, isLoadingComplete)

        }
    }

    /**
     * Chooses among three states. With no favorites and loading done, the empty view shows a
     * random image level. With no complete spot and loading done, the error view shows lastError
     * with a retry that reloads. Otherwise the list shows and the floating announcement is handed
     * on; while loading is incomplete, that last branch always applies.
     */
    fun setVisibility(isFavoritesEmpty: Boolean, isSpotsEmpty: Boolean,
                      isLoadingComplete: Boolean) {
        Timber.e(
                "setVisibility isFavoritesEmpty:%s isSpotsEmpty:%s isLoadingComplete:%s",
                isFavoritesEmpty,
                isSpotsEmpty,
                isLoadingComplete
        )
        if (!isInactive) {
            if (isFavoritesEmpty && isLoadingComplete) {
                errorView?.visibility = View.GONE
                emptyStateView?.visibility = View.VISIBLE
                favoriteListView.visibility = View.GONE
                emptyView?.visibility = View.VISIBLE
                emptyView?.let {
                    it.findViewById<ImageView>(R.id.empty_random_image).setImageLevel(RandomSource.nextLevel())
                }
                return
            }
            if (isSpotsEmpty && isLoadingComplete) {
                ErrorViews.showError(errorView, lastError, View.OnClickListener { reloadFavorites() }, emptyStateView)
                favoriteListView.visibility = View.GONE
                emptyView?.visibility = View.GONE
                return
            }
            errorView?.visibility = View.GONE
            emptyStateView?.visibility = View.VISIBLE
            favoriteListView.visibility = View.VISIBLE
            emptyView?.visibility = View.GONE

            // The announcement's callback opens the configuration UI, the same one reached by
            // long-pressing the home spot.
            disruptionHandler.handle(
                FloatingAnnouncement(
                    "FLOATING_ANNOUNCEMENT",
                    null,
                    FloatingAnnouncementPosition.FAVORITES,
                    null,
                    null
                ) { showConfigDialog() }
            )
        }
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Dual-pane layouts get a dialog, others a bottom sheet. Both are told whether a home spot
     * exists and are shown on the parent fragment manager.
     */
    fun showConfigDialog() {
        val hasHomeSpot = favoriteService.home != null
        if (resources.getBoolean(R.bool.config_has_dual_pane)) {
            val dialogFragment = FavoritesDialogFragment()
            dialogFragment.hasHomeSpot = hasHomeSpot
            dialogFragment.show(parentFragmentManager, "FragmentFavoritesConfigDialog")
        } else {
            val bottomSheet = FavoritesBottomSheet()
            bottomSheet.hasHomeSpot = hasHomeSpot
            bottomSheet.show(parentFragmentManager, "FragmentFavoritesConfigBottomSheet")
        }
    }

    /**
     * Called on hide and pause. The reference is nulled after finish, so a later call is a no-op
     * apart from refreshing the menu.
     */
    fun clearActionMode() {
        actionMode?.finish()
        actionMode = null
        requireActivity().invalidateOptionsMenu()
    }

}

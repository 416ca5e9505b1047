/*
 * Shows the user's wind alert configurations and decides, from the authorization stream and the
 * login state, whether to show the list, a purchase prompt or a login prompt. The fragment
 * observes two LiveData streams from an activity-scoped view model: one delivers the list and the
 * other reports the outcome of single changes such as a delete. Before the editing screen opens,
 * it writes the config being edited into that shared view model. An `onResume` call or an unhide
 * runs the authorization check again, and `onResume` also reruns it when a sync reports new data;
 * `onPause` and hiding drop those Rx subscriptions.
 */
package com.galtevia.windalertconfig

import app.alertconfig.listeners.AlertConfigActionModeCallback
import alertconfig.AlertConfigAdapter
import app.alertconfig.listeners.AlertConfigBackStackListener
import app.alertconfig.listeners.AlertConfigDurationListener
import alertconfig.AlertConfigViewModel
import alertconfig.AlertConfigViewModelFactory
import app.alertconfig.listeners.NoOpDialogListener
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import base.FragmentBase
import callbacks.AlertConfigCallback
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.studioeleven.galtevia.R
import com.galtevia.api.exception.GalteviaClientOutdatedException
import com.galtevia.api.exception.GalteviaUserNotAuthenticatedException
import com.galtevia.data.ForecastModel
import com.galtevia.data.Spot
import com.galtevia.data.alertconfig.AlertConfig
import com.galtevia.data.alertconfig.WindFCAlertConfigContent
import com.galtevia.service.AppFeature
import com.galtevia.service.HintType
import hint.AlertConfigCallbackHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import result.ApiResult
import unnamed.EmptyStateViews
import unnamed.ScreenInfo
import unnamed.SyncState
import ui.DialogMessage
import ui.ProgressIndicator

/**
 * The fragment shares its view model with the activity, so an editing screen opened through
 * navigation sees the same `editedAlertConfig` and `originalAlertConfig`. It also sees the same
 * list that this fragment writes to.
 */
class FragmentAlertConfigList : FragmentBase() {

    /**
     * It is scoped to the hosting activity in `onCreate`, so it outlives this fragment's view and
     * is shared with the other fragments of that activity.
     */
    lateinit var alertConfigViewModel: AlertConfigViewModel

    @Inject
    lateinit var alertConfigViewModelFactory: AlertConfigViewModelFactory

    /**
     * It holds its own mutable copy of the last delivered list, and `onItemDeleted` removes rows
     * from that copy directly.
     */
    lateinit var alertConfigListAdapter: AlertConfigAdapter
    /**
     * This is the contextual edit mode while it is open. It is finished and set to null on pause,
     * when hidden, and when deleting leaves the adapter empty.
     */
    var actionMode: ActionMode? = null
    /**
     * Built in `onCreate` and handed to a `FragmentChooseFavorite` by
     * `attachFavoriteChooserListener`, so picking a spot starts a new alert draft.
     */
    private var chooseFavoriteListener: FragmentChooseFavorite.SpotSelectionListener? = null
    /**
     * Registered on the parent fragment manager in `onCreate` and removed in `onDestroy`; it is
     * null before and after that span.
     */
    private var backStackListener: AlertConfigBackStackListener? = null

    private lateinit var layoutAlertsNoProduct: View
    private lateinit var layoutAlertsNoLogin: View
    private lateinit var layoutAlertsEmptyState: View
    private lateinit var recyclerViewAlertList: RecyclerView
    private lateinit var layoutNotificationsMuted: View
    private lateinit var layoutUnmute: View
    private lateinit var layoutAlerts: View
    /**
     * Makes `observeAuthorization` log the screen view only once per resume or unhide, even though
     * sync updates call it again.
     */
    private var screenTracked = false
    private lateinit var progressIndicator: ProgressIndicator
    lateinit var actionButtonAddWindAlertConfig: FloatingActionButton
    private lateinit var emptyState: View

    /** Loads the list again after a sync changed it (the J sync listener's name for [observeAuthorization]). */
    fun reload() = observeAuthorization()

    /**
     * Each call adds a new subscription to `subscriptions`; these build up until `onPause` or
     * hiding clears them. The three outcomes are: unauthorized shows only the no-product layout;
     * authorized but logged out shows the no-login layout; authorized and logged in shows the list
     * and loads it.
     */
    fun observeAuthorization() {
        progressIndicator.show(100)
        val authorizationProvider = authorizationService.observeAuthorization(
            AppFeature.WIND_ALERTS, false)
        subscriptions.add(authorizationProvider
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { authorizedProduct: Boolean ->
                progressIndicator.hide()
                // The login state is read when the authorization value arrives, not when the
                // subscription starts.
                val isLoggedIn = premiumService.isLoggedIn
                if (!authorizedProduct) {
                    analyticsService.logEvent("alertconfig_unauthorized")
                }
                layoutAlertsNoProduct.visibility = if (authorizedProduct) View.GONE else View.VISIBLE
                // The no-login prompt only makes sense once the feature is unlocked; an
                // unauthorized user sees the purchase layout instead.
                layoutAlertsNoLogin.visibility =
                    if (authorizedProduct && !isLoggedIn) View.VISIBLE else View.GONE
                if (authorizedProduct && isLoggedIn) {
                    if (!screenTracked) {
                        analyticsService.logScreenView(activity, "Alertconfigs", ScreenInfo.ALERTS, null)
                        screenTracked = true
                    }
                    val activity = this.activityHolder
                    activity?.onFeatureUnlocked()
                    // The alerts layout must be visible before `setHasOptionsMenu(true)`, because
                    // `onCreateOptionsMenu` inflates the menu only while this layout is visible.
                    layoutAlerts.visibility = View.VISIBLE
                    setHasOptionsMenu(true)
                    // This only starts the load; the result arrives through the `alertConfigs`
                    // observer registered in `onViewCreated`.
                    alertConfigViewModel.loadAlertConfigs()
                    // The add hint points at the floating button, so it is offered only while that
                    // button is showing. The holder gets half the button's width; for example, a
                    // 56-pixel-wide button gives 28f.
                    if (actionButtonAddWindAlertConfig.visibility == View.VISIBLE) {
                        val localActivity = activityHolder
                        localActivity?.showHint(
                            HintType.WIND_ALERT_ADD_HINT,
                            getString(R.string.hint_add_alerts_title),
                            getString(R.string.hint_add_alerts_label),
                            actionButtonAddWindAlertConfig,
                            null,
                            AlertConfigCallbackHolder(
                                actionButtonAddWindAlertConfig.width / 2f),
                            null)
                    }
                } else {
                    // The menu is removed and every list-related view hidden, so a user who loses
                    // access sees no stale list.
                    setHasOptionsMenu(false)
                    layoutAlerts.visibility = View.GONE
                    recyclerViewAlertList.visibility = View.GONE
                    layoutAlertsEmptyState.visibility = View.GONE
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the view model lookup, because the factory is an injected
        // field.
        requireApp().component.inject(this)
        alertConfigViewModel = ViewModelProvider(
            requireActivity(), alertConfigViewModelFactory)[AlertConfigViewModel::class.java]
        chooseFavoriteListener = object : FragmentChooseFavorite.SpotSelectionListener {
            override fun onSpotSelected(spot: Spot?) {
                // A new draft gets an id below every existing id, and never above zero. With ids
                // 5, -1 and -3 the loop finds -3 and the new id is -4; with an empty list it is
                // -1.
                val localSpots = alertConfigViewModel.localAlertConfigs
                var newId = 0
                for (alertConfig in localSpots) {
                    newId = Math.min(alertConfig.id, newId)
                }
                --newId
                alertConfigViewModel.editedAlertConfig = AlertConfig(
                    newId, spot!!.spotId, 2).apply { alertConfigContent = WindFCAlertConfigContent() }
                alertConfigViewModel.editedAlertConfig!!.source = ForecastModel.GFS
                alertConfigViewModel.editedAlertConfig!!.spot = spot
                // Putting the display order at the current list size places the new alert after
                // all existing ones.
                alertConfigViewModel.editedAlertConfig!!.displayOrder = localSpots.size
                // A null original tells the editing screen that this config is new rather than a
                // change to an existing one.
                alertConfigViewModel.originalAlertConfig = null
                val activity = activityHolder
                activity?.let {
                    Navigation.findNavController(it, R.id.main_nav_host_fragment)
                        .navigate(R.id.action_fragmentChooseFavorite_to_fragmentWindAlertConfig, null, null)
                }
            }
        }
        backStackListener = AlertConfigBackStackListener(this)
        // The listener is added once per fragment instance, matching the single removal in
        // `onDestroy`.
        parentFragmentManager.addOnBackStackChangedListener(backStackListener!!)
        // A chooser fragment that already exists, for example after recreation, gets the listener
        // again here.
        attachFavoriteChooserListener()
    }

    /** Mutes alerts for [timeMillis] from now; 0 re-enables them, a negative value stores 0. */
    fun setAlertsMuted(timeMillis: Long) {
        // A zero duration stores `now`, which the later `getAlertsMutedUntil() > now` checks treat
        // as not muted. For example, 86,400,000 ms stores `now` plus one day. A negative value
        // stores 0, and any non-positive value is logged as an unmute.
        val now = timeSource.currentTimeMillis()
        val maxMillis = if (timeMillis < 0) 0L else now + timeMillis
        val hasSubscription = premiumService.isLoggedIn
        // When logged out the method does nothing, so no mute state is stored and no sync starts.
        if (hasSubscription) {
            if (timeMillis > 0) analyticsService.logEvent("alert_config_mute") else analyticsService.logEvent("alert_config_unmute")
            keyValueStore.setAlertsMutedUntil(maxMillis)
            // Recording the change time before `sync()` gives the sync a newer settings timestamp
            // to act on.
            keyValueStore.setSyncSettingsChangedAt(timeSource.currentTimeMillis())
            syncService.sync()
        }
    }

    /**
     * No menu is inflated if a menu with `menu_edit_favorites` is already present or the alerts
     * layout is hidden; otherwise the alert list menu is added.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) = if (menu.findItem(R.id.menu_edit_favorites) != null) Unit else when (layoutAlerts.visibility) {
            View.VISIBLE -> inflater.inflate(R.menu.options_menu_wind_alert_config_list, menu)
            else -> Unit
        }

    /**
     * The getter builds a new callback object on every read; the adapter keeps the one read in
     * `onViewCreated`.
     */
    val alertConfigListAdapterCallback: AlertConfigCallback<AlertConfig>
        get() = object : AlertConfigCallback<AlertConfig> {
            // Only wind forecast configs marked editable can be opened; anything else shows the
            // client-outdated error instead.
            override fun onItemClicked(item: AlertConfig, params: Map<*, *>) {
                if (item.alertConfigContent is WindFCAlertConfigContent && item.isEditable) {
                    val localViewModel = alertConfigViewModel
                    // A config from the loaded list is edited as a clone, so edits do not change
                    // the shown row until saved. A config not in that list is used as is.
                    if (localViewModel.localAlertConfigs.contains(item)) {
                        try {
                            localViewModel.editedAlertConfig = item.clone()
                        } catch (e: CloneNotSupportedException) {
                        }
                    } else {
                        localViewModel.editedAlertConfig = item
                    }
                    try {
                        // A second clone records the state before editing, so the editing screen
                        // can compare against or restore it.
                        localViewModel.originalAlertConfig = localViewModel.editedAlertConfig!!.clone()
                    } catch (e: CloneNotSupportedException) {
                    }
                    Navigation.findNavController(requireView())
                        .navigate(R.id.action_menuitem_alerts_to_fragmentWindAlertConfig, null, null)
                } else {
                    requireActivityHolder().showError(GalteviaClientOutdatedException())
                }
            }

            override fun onItemLongClicked(item: AlertConfig) {
                val activity = requireActivityHolder()
                // The action mode callback gets both the activity and this fragment, so it can act
                // on the list.
                actionMode = activity.delegate.startSupportActionMode(
                    AlertConfigActionModeCallback(
                        activity, this@FragmentAlertConfigList))
            }

            // The first item that compares equal is removed from the adapter's copy; the server
            // delete and the undo snackbar happen only if such a row was found.
            override fun onItemDeleted(item: AlertConfig) {
                var removedIndex = -1
                for (index in alertConfigListAdapter.items.indices) {
                    if (item == alertConfigListAdapter.items[index]) {
                        alertConfigListAdapter.items.removeAt(index)
                        alertConfigListAdapter.notifyItemRemoved(index)
                        removedIndex = index
                        break
                    }
                }
                if (removedIndex != -1) {
                    val viewModel = alertConfigViewModel
                    val alertConfigResult = viewModel.alertConfigResult
                    if (viewModel.sessionService.isLoggedIn) {
                        // Status 1 starts the progress indicator through the `alertConfigResult`
                        // observer; `onAlertConfigDeleted` reports how the delete ended.
                        alertConfigResult.value = ApiResult(1, null, null)
                        viewModel.isUpdating = true
                        val disposable = viewModel.alertConfigService.delete(item.id)
                            .subscribeOn(viewModel.ioScheduler)
                            .observeOn(viewModel.mainScheduler)
                            .subscribe { response -> viewModel.onAlertConfigDeleted(response) }
                        // The delete is kept in the view model's subscriptions, so it is not
                        // cancelled when this fragment pauses.
                        viewModel.subscriptions.add(disposable)
                    } else {
                        // When logged out, status 4 reports the not-authenticated error through
                        // the result observer, then status 2 is posted. The row stays removed from
                        // the adapter.
                        alertConfigResult.value = ApiResult(4, null, GalteviaUserNotAuthenticatedException())
                        alertConfigResult.value = ApiResult(2, null, null)
                    }
                    analyticsService.logEvent("alert_config_delete")
                    // A config without a spot gets an empty name in the snackbar text instead of
                    // failing.
                    val spotName = item.spot?.name ?: ""
                    val infoText = getString(R.string.wind_alert_config_alert_removed_label, spotName)
                    val undoItem = getString(R.string.generic_undo)
                    // Undo passes the deleted item back to the view model, which restores it.
                    requireActivityHolder().showSnackbar(infoText, undoItem, Snackbar.LENGTH_LONG) { alertConfigViewModel.restoreAlertConfig(item) }
                }
                // This runs whether or not a row was removed, so edit mode also closes if the list
                // was already empty.
                if (alertConfigListAdapter.itemCount == 0) {
                    actionMode?.finish()
                    actionMode = null
                }
            }

            override fun onItemActiveToggled(item: AlertConfig) {
                // When logged out, the toggle is ignored and neither logged nor sent. The event
                // name follows `item.active` as the adapter passes it in.
                if (premiumService.isLoggedIn) {
                    if (item.active) {
                        analyticsService.logEvent("alert_config_play")
                    } else {
                        analyticsService.logEvent("alert_config_pause")
                    }
                    alertConfigViewModel.toggleActive(item)
                }
            }
        }

    fun showInfoDialog(assetName: String) {
        // A dialog is shown only while the fragment is attached, because `childFragmentManager`
        // and `getString` need that.
        if (isAdded) {
            // The fragment's own manager: the navigation host's manager refuses back stack
            // entries that its navigator did not make.
            val fragmentManager = childFragmentManager
            val fragTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            // Any earlier dialog with the same tag is removed in the same transaction, so only one
            // info dialog is ever open.
            val prev = fragmentManager.findFragmentByTag("dialog")
            if (prev != null) {
                fragTransaction.remove(prev)
            }
            // With the back stack entry, Back closes the dialog and undoes this transaction.
            fragTransaction.addToBackStack("TAG_INFO_TRANSACTION")
            val dismissCaption = getString(R.string.generic_okay_thanks)
            val infoFragment = DialogMessage().apply {
                arguments = Bundle().apply {
                    putString("ARG_ASSETNAME", assetName)
                    putString("ARG_DISMISSCAPTION", dismissCaption)
                }
            }
            // `show` with a transaction commits it and adds the dialog under the "dialog" tag that
            // the lookup above uses.
            infoFragment.show(fragTransaction, "dialog")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_windalert_config_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        emptyState = view.findViewById(R.id.viewstub_empty_state)
        progressIndicator = ProgressIndicator(view.findViewById(R.id.search_progress))
        layoutAlertsNoProduct = view.findViewById(R.id.layout_wind_alerts_no_product)
        layoutAlertsNoLogin = view.findViewById(R.id.layout_wind_alerts_no_login)
        layoutAlertsEmptyState = view.findViewById(R.id.layout_wind_alerts_empty_state)
        layoutAlerts = view.findViewById(R.id.layout_wind_alerts)
        actionButtonAddWindAlertConfig = view.findViewById(R.id.wind_alerts_actionbutton)
        recyclerViewAlertList = view.findViewById(R.id.wind_alert_list)
        layoutUnmute = view.findViewById(R.id.layout_wind_alert_unmute)
        layoutNotificationsMuted = view.findViewById(R.id.layout_windalert_settings_muted)
        val buttonNotificationSettings: Button = view.findViewById(R.id.button_notification_settings)
        val buttonUnmute: Button = view.findViewById(R.id.button_wind_alerts_unmute)
        val buttonLogin: Button = view.findViewById(R.id.button_wind_alerts_login)
        val textNoLogin: View = view.findViewById(R.id.textview_windalert_config_nologin_info)
        val textEmpty: View = view.findViewById(R.id.textview_windalert_config_emptystate_info)
        val buttonPurchase: Button = view.findViewById(R.id.button_wind_alerts_purchase)
        // Reordering rows in the adapter forwards the whole new order to the view model.
        alertConfigListAdapter = AlertConfigAdapter(
            requireContext(), recyclerViewAlertList, keyValueStore).apply {
            // This reads the callback getter, so the adapter holds one fixed callback object from
            // here on.
            callback = alertConfigListAdapterCallback
            orderChangedListener = { alertConfigs -> alertConfigViewModel.updateDisplayOrder(alertConfigs) }
        }
        recyclerViewAlertList.adapter = alertConfigListAdapter
        recyclerViewAlertList.layoutManager = LinearLayoutManager(requireContext())
        val itemDecoration = DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
        recyclerViewAlertList.addItemDecoration(itemDecoration)
        actionButtonAddWindAlertConfig.setOnClickListener {
            Navigation.findNavController(requireView())
                .navigate(R.id.action_menuitem_alerts_to_fragmentChooseFavorite, null, null)
        }
        buttonLogin.setOnClickListener {
            Navigation.findNavController(requireView())
                .navigate(R.id.action_menuitem_alerts_to_fragmentLogin, null, null)
        }
        textNoLogin.setOnClickListener {
            Navigation.findNavController(requireView())
                .navigate(R.id.action_menuitem_alerts_to_fragmentLogin, null, null)
        }
        // The empty-state text opens a local HTML asset in the info dialog.
        textEmpty.setOnClickListener { showInfoDialog("data/wind_alert_config_empty.html") }
        buttonPurchase.setOnClickListener {
            Navigation.findNavController(requireView())
                .navigate(R.id.action_menuitem_alerts_to_fragmentPremium, null, null)
        }

        // status: 1 starts loading, 5 ends loading, 3 delivers data, 4 reports an error
        alertConfigViewModel.alertConfigs.observe(viewLifecycleOwner) { listApiResult ->
            val status = listApiResult.status
            if (status == 1) {
                progressIndicator.show(100)
            }
            if (status == 5) {
                progressIndicator.hide()
            }
            if (status == 3) {
                // Status 3 with null data changes nothing in the views.
                val alertConfigs = listApiResult.data
                if (alertConfigs != null) {
                    // Copying to a mutable list lets `onItemDeleted` remove rows without changing
                    // the list the view model delivered.
                    alertConfigListAdapter.items = alertConfigs.toMutableList()
                    alertConfigListAdapter.notifyDataSetChanged()
                    val listEmpty = alertConfigs.isEmpty()
                    if (listEmpty) {
                        layoutAlertsEmptyState.visibility = View.VISIBLE
                        recyclerViewAlertList.visibility = View.GONE
                    } else {
                        recyclerViewAlertList.visibility = View.VISIBLE
                        layoutAlertsEmptyState.visibility = View.GONE
                    }
                    val now = timeSource.currentTimeMillis()
                    layoutUnmute.visibility =
                        if (keyValueStore.getAlertsMutedUntil() > now && !listEmpty) View.VISIBLE else View.GONE
                    val context: Context = requireContext()
                    val notificationChannelId = getString(R.string.wind_alert_notification_channel_id)
                    val showNotificationDialog: Boolean
                    // From Android O, notifications are blocked either per channel or for the
                    // whole app, so both are checked; older versions check only the app-wide
                    // switch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (!TextUtils.isEmpty(notificationChannelId)) {
                            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                            val notificationManager = if (manager is NotificationManager) manager else null
                            // The warning shows if the system notification service is unavailable,
                            // the alert channel's importance is none, or the app's notifications
                            // are off.
                            showNotificationDialog = notificationManager == null ||
                                notificationManager.getNotificationChannel(notificationChannelId).importance == NotificationManager.IMPORTANCE_NONE ||
                                !NotificationManagerCompat.from(context).areNotificationsEnabled()
                        } else {
                            // An empty channel id cannot be looked up, so the warning is always
                            // shown in that case.
                            showNotificationDialog = true
                        }
                    } else {
                        showNotificationDialog = !NotificationManagerCompat.from(context).areNotificationsEnabled()
                    }
                    layoutNotificationsMuted.visibility =
                        if (showNotificationDialog && !listEmpty) View.VISIBLE else View.GONE
                    // Invalidating the menu makes `onPrepareOptionsMenu` run again with the new
                    // item count and mute state.
                    activityHolder?.invalidateOptionsMenu()
                    emptyState.visibility = View.GONE
                    recyclerViewAlertList.visibility = if (listEmpty) View.GONE else View.VISIBLE
                    // The add button returns after a successful load, reversing the `hide` of the
                    // error branch.
                    actionButtonAddWindAlertConfig.show()
                }
            }
            if (status == 4) {
                actionButtonAddWindAlertConfig.hide()
                // The retry action reloads through the view model, so the list comes back through
                // this same observer.
                EmptyStateViews.showErrorState(
                    emptyState, listApiResult.exception, { alertConfigViewModel.loadAlertConfigs() }, recyclerViewAlertList)
            }
        }
        alertConfigViewModel.alertConfigResult.observe(viewLifecycleOwner) { alertConfigResponse ->
            val status = alertConfigResponse.status
            if (status == 1) {
                progressIndicator.show(100)
            }
            if (status == 5) {
                progressIndicator.hide()
            }
            if (status == 4) {
                val error = alertConfigResponse.exception
                // Errors from single changes show only while an activity holder is present;
                // otherwise they are dropped.
                if (error != null && activityHolder != null) {
                    activityHolder?.showError(error)
                }
            }
        }
        // Zero makes `setAlertsMuted` store the current time, so alerts count as unmuted from now
        // on.
        buttonUnmute.setOnClickListener { setAlertsMuted(0) }
        buttonNotificationSettings.setOnClickListener {
            // This opens the system notification settings for this app's package, where the user
            // can re-enable blocked notifications.
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        activityHolder?.screenName = "Alertconfigs"
        // Resetting the flag lets the next authorized result log the screen view again for this
        // visit.
        screenTracked = false
        setTitle(getString(R.string.generic_alerts))
        observeAuthorization()
        // The sync subscription is made before `sync()` is called, so the states that sync
        // produces reach it and trigger a reload.
        subscriptions.add(syncService.syncState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { syncState: SyncState ->
                if (syncState == SyncState.SYNCED_UPDATED || syncState == SyncState.SYNCED_PUSH) observeAuthorization()
            })
        syncService.sync()
    }

    override fun onPause() {
        super.onPause()
        actionMode?.finish()
        actionMode = null
        // Clearing ends the authorization and sync-state subscriptions, so no UI update arrives
        // while paused.
        subscriptions.clear()
        progressIndicator.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        alertConfigViewModel.alertConfigs.removeObservers(this)
        alertConfigViewModel.alertConfigResult.removeObservers(this)
    }

    /**
     * Hiding repeats the `onPause` cleanup. Showing again resets screen tracking and checks
     * authorization again, but does not subscribe to sync state or call `sync()`.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            actionMode?.finish()
            actionMode = null
            subscriptions.clear()
            progressIndicator.dismiss()
        } else {
            screenTracked = false
            observeAuthorization()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (backStackListener != null) {
            // It is removed from the same parent manager it was added to in `onCreate`; nulling it
            // keeps a second call from removing it twice.
            parentFragmentManager.removeOnBackStackChangedListener(backStackListener!!)
            backStackListener = null
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_edit_wind_alert_configs) {
            // Edit mode needs at least one config and every config editable; an empty list, or one
            // non-editable config, shows the client-outdated error instead.
            var allEditable = alertConfigViewModel.localAlertConfigs.isNotEmpty()
            for (config in alertConfigViewModel.localAlertConfigs) {
                allEditable = allEditable && config.isEditable
            }
            if (allEditable) {
                val activity = requireActivityHolder()
                actionMode = activity.delegate.startSupportActionMode(
                    AlertConfigActionModeCallback(
                        activity, this))
            } else {
                requireActivityHolder().showError(GalteviaClientOutdatedException())
            }
        }
        if (item.itemId == R.id.menu_mute_wind_alert_configs) {
            // The three duration labels are passed in this order; `AlertConfigDurationListener`
            // receives the tapped position.
            val durationArray = arrayOf(getString(R.string.wind_alert_config_mute_tomorrow_label),
                getString(R.string.wind_alert_config_mute_three_days_label),
                getString(R.string.wind_alert_config_mute_one_week_label))
            val dialogBuilder = AlertDialog.Builder(requireContext())
            dialogBuilder
                .setItems(durationArray, AlertConfigDurationListener(this))
            val dialog = dialogBuilder.create()
            dialog.setTitle(getString(R.string.wind_alert_config_mute_alerts_title))
            // The cancel button only closes the dialog; no mute duration is stored.
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, requireContext().getString(android.R.string.cancel), NoOpDialogListener())
            dialog.setIcon(android.R.drawable.ic_dialog_alert)
            dialog.setCancelable(true)
            try {
                dialog.show()
            } catch (e: Exception) {
            }
        }
        // It returns false for every item, including the two it handles.
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val editItem = menu.findItem(R.id.menu_edit_wind_alert_configs)
        // Editing is enabled only when the adapter has at least one row.
        if (editItem != null) editItem.isEnabled = alertConfigListAdapter.itemCount > 0
        val muteItem = menu.findItem(R.id.menu_mute_wind_alert_configs)
        if (muteItem != null) {
            val now = timeSource.currentTimeMillis()
            // Muting is offered only when not already muted and at least one alert exists. A
            // stored mute time of 0 counts as not muted, so the item is enabled whenever the list
            // is non-empty.
            muteItem.isEnabled = (keyValueStore.getAlertsMutedUntil() <= now
                    && alertConfigListAdapter.itemCount > 0)
        }
    }

    /**
     * Only the first fragment in the parent manager is checked; a chooser at any other position
     * does not get the listener.
     */
    fun attachFavoriteChooserListener() {
        if (parentFragmentManager.fragments.isNotEmpty()) {
            val fragment = parentFragmentManager.fragments[0]
            if (fragment is FragmentChooseFavorite) {
                fragment.listener = chooseFavoriteListener
            }
        }
    }

    companion object {
        const val NO_RESULT_CODE = 0
    }

}

/*
 * Lets the user edit a wind forecast alert config that lives in an activity-scoped view model.
 * onCreate takes the edited config from the view model and keeps it, its wind content and its
 * options in fields. onViewCreated binds the sliders, sector selector, gust switch, source radio
 * group, weekday toggles and hour range so that their listeners write straight into those objects.
 * The label updaters read back from the config objects, not from the widgets. onPause decides
 * whether to send the edited config through the view model. onCreate must have filled the lateinit
 * fields before any view code or helper runs.
 */
package com.galtevia.windalertconfig

import alertconfig.AlertConfigViewModel
import alertconfig.AlertConfigViewModelFactory
import app.alertconfig.MapReadyListener
import app.alertconfig.SectorsChangeListener
import app.alertconfig.SourceCheckedListener
import app.alertconfig.ToggleButtonHelper
import app.base.BaseFragment
import unnamed.UnitFormatter as WeatherFormatter
import app.notification.TooltipHelper
import unnamed.OnboardingFragment
import unnamed.OnboardingItem
import result.ApiResult
import injection.AppComponents
import unnamed.ScreenInfo
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.MapView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.galtevia.R
import com.galtevia.api.exception.GalteviaClientOutdatedException
import com.galtevia.api.exception.GalteviaUserNotAuthenticatedException
import com.galtevia.data.ForecastModel
import com.galtevia.data.alertconfig.AlertConfig
import com.galtevia.data.alertconfig.AlertConfigOptions
import com.galtevia.data.alertconfig.WindFCAlertConfigContent
import com.galtevia.favorites.DayToggleClickListener
import com.galtevia.service.AppFeature
import com.galtevia.service.HintType
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.roundToInt

class FragmentWindalertConfig : BaseFragment() {
    lateinit var windSpeedSlider: RangeSeekBar
    lateinit var windSpeedSliderTextLeft: TextView
    lateinit var windSpeedSliderTextRight: TextView
    lateinit var weatherDataFormatter: WeatherFormatter
    var mapView: MapView? = null
    /**
     * Holds the view model's editedAlertConfig by reference, so edits made here are what onPause
     * later compares and sends.
     */
    lateinit var alertConfig: AlertConfig
    lateinit var alertConfigViewModel: AlertConfigViewModel
    /**
     * Comes from alertConfig in onCreate; the slider, sector, gust and speed-label code read and
     * write it.
     */
    lateinit var windFCAlertConfigContent: WindFCAlertConfigContent

    @Inject
    lateinit var alertConfigViewModelFactory: AlertConfigViewModelFactory
    /**
     * Options of alertConfig; the notify-days, weekday and hour controls edit it.
     */
    lateinit var alertConfigOptions: AlertConfigOptions
    /**
     * Right-thumb position used when windspeedTo is 999; onCreate replaces the initial 71 with a
     * resource integer.
     */
    var defaultWindSpeedTo = 71

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory field is injected here, so injection has to succeed before the factory is
        // read just below.
        val injector = AppComponents.fromContext(requireContext())
        injector?.inject(this)

        val `as` = requireActivity()
        // Uses the activity's store, so every fragment of that activity gets the same view model
        // and the same edited config.
        alertConfigViewModel = ViewModelProvider(
            `as`.viewModelStore,
            alertConfigViewModelFactory,
            `as`.defaultViewModelCreationExtras
        )[AlertConfigViewModel::class.java]

        // Precondition: the view model's editedAlertConfig must be set before this fragment is
        // created, or creation fails.
        alertConfig = alertConfigViewModel.editedAlertConfig ?: throw IllegalArgumentException("Need a editingAlertConfig")

        // Content of another type fails the cast with ClassCastException; null content hits the
        // IllegalArgumentException.
        windFCAlertConfigContent = alertConfig.alertConfigContent as WindFCAlertConfigContent? ?: throw IllegalArgumentException("Need a WindFCAlertConfigContent")

        alertConfigOptions = alertConfig.alertConfigOptions

        // The same formatter is handed to the sector selector and used for both wind-speed labels.
        this.weatherDataFormatter = WeatherFormatter(requireContext(), preferences)
        defaultWindSpeedTo = resources.getInteger(R.integer.default_wind_speed_top)
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wind_alert_config, container, false)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        windSpeedSlider = view.findViewById(R.id.alertconfig_windspeed_slider)
        windSpeedSliderTextLeft = view.findViewById(R.id.alertconfig_text_windspeed_left)
        windSpeedSliderTextRight = view.findViewById(R.id.alertconfig_text_windspeed_right)

        windSpeedSlider.setOnRangeChangedListener(object : OnRangeChangedListener {
            // Only progress changes from the user are rounded and written into the config; changes
            // from setProgress leave it as it is. For example, 12.6 is stored as 13.
            override fun onRangeChanged(slider: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                if (isFromUser) {
                    windFCAlertConfigContent.windspeedFrom = leftValue.roundToInt()
                    windFCAlertConfigContent.windspeedTo = rightValue.roundToInt()
                }
                // Runs on every change, including changes from setProgress, so the labels always
                // match the stored speeds.
                updateWindSpeedLabels()
            }

            override fun onStartTrackingTouch(slider: RangeSeekBar, isLeft: Boolean) {}
            override fun onStopTrackingTouch(slider: RangeSeekBar, isLeft: Boolean) {}
        })

        mapView = view.findViewById(R.id.alertconfig_map_view)
        // A MapView needs the host's lifecycle calls forwarded; passing null restores no saved map
        // state.
        mapView?.onCreate(null)
        mapView?.isClickable = false
        mapView?.getMapAsync(MapReadyListener(this))

        val sectorSelector = view.findViewById<WindSectionSelector>(R.id.alertconfig_wind_section_selector)
        sectorSelector.weatherDataFormatter = weatherDataFormatter
        sectorSelector.setSelectedSectors(windFCAlertConfigContent.directions)
        // Copies into a new mutable set, so the content does not share the selector's collection.
        sectorSelector.onSectorsChangeListener = SectorsChangeListener { directions -> windFCAlertConfigContent.directions = directions.toMutableSet() }

        val slider = view.findViewById<RangeSeekBar>(R.id.alertconfig_notify_days_slider)
        // Runs before the listener below is attached, so the clamped starting position set there
        // does not go through that listener.
        setupNotifyDaysSlider(slider)

        slider.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(seekBar: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // Unlike the wind-speed listener, this writes whether or not isFromUser is set, so
                // progress set in code also changes notifyDaysAhead.
                alertConfigOptions.notifyDaysAhead = leftValue.roundToInt()
                updateNotifyDaysLabel()
            }

            override fun onStartTrackingTouch(seekBar: RangeSeekBar, isLeft: Boolean) {}
            override fun onStopTrackingTouch(seekBar: RangeSeekBar, isLeft: Boolean) {}
        })

        val gustSwitch = view.findViewById<SwitchCompat>(R.id.alertconfig_gust_switch)
        gustSwitch.isChecked = windFCAlertConfigContent.includeGusts
        gustSwitch.setOnClickListener { windFCAlertConfigContent.includeGusts = gustSwitch.isChecked }

        val upsell = view.findViewById<View>(R.id.upsell_inc_source)
        val upsell2 = view.findViewById<View>(R.id.upsell_notify_time)
        val gfsButton = view.findViewById<RadioButton>(R.id.alertconfig_gfs_button)
        val sfcButton = view.findViewById<RadioButton>(R.id.alertconfig_sfc_button)
        val sourceRadioGroup = view.findViewById<RadioGroup>(R.id.source_radio_group)

        // Upsell views are hidden for pro users and shown otherwise; the source radio group is
        // enabled only for pro users.
        compositeDisposable.add(
            authorizationService.observeAuthorization(AppFeature.PRO_FEATURES, false).subscribe { authorized ->
                var isPro = false
                if (authorized) {
                    isPro = true
                }
                // INVISIBLE keeps the upsell's layout space, so the rows around it do not move
                // when authorization changes.
                upsell.visibility = if (isPro) View.INVISIBLE else View.VISIBLE
                upsell2.visibility = if (isPro) View.INVISIBLE else View.VISIBLE

                sourceRadioGroup.isEnabled = isPro
            }
        )

        // If the source is neither GFS nor SFC, both buttons start unchecked.
        gfsButton.isChecked = alertConfig.source == ForecastModel.GFS
        sfcButton.isChecked = alertConfig.source == ForecastModel.SFC
        // Gets the notify-days slider as well as this fragment.
        sourceRadioGroup.setOnCheckedChangeListener(SourceCheckedListener(this@FragmentWindalertConfig, slider))

        // Index i is the day number used in includeDays and passed to DayToggleClickListener: 0 is
        // Monday through 6 is Sunday.
        val dayTags = arrayOfNulls<ToggleButton>(7)

        dayTags[0] = view.findViewById(R.id.day_monday)
        dayTags[1] = view.findViewById(R.id.day_tuesday)
        dayTags[2] = view.findViewById(R.id.day_wednesday)
        dayTags[3] = view.findViewById(R.id.day_thursday)
        dayTags[4] = view.findViewById(R.id.day_friday)
        dayTags[5] = view.findViewById(R.id.day_saturday)
        dayTags[6] = view.findViewById(R.id.day_sunday)


        // shortWeekdays follows the Calendar day constants, so index 0 is unused and indices 1 to
        // 7 run Sunday to Saturday.
        val symbols = SimpleDateFormat("EEE", Locale.getDefault()).dateFormatSymbols
        // remove possible dots from weekday abbreviations
        val dayAbbr = symbols.shortWeekdays.map { symbol -> Pattern.compile("\\.").matcher(symbol).replaceAll("") }

        for (i in dayTags.indices) {
            val dayTag = dayTags[i]!!

            // shortWeekdays starts with Sunday at index 1, the buttons start with Monday
            when (i) {
                // Monday (i = 0) takes index 2; the last case sends Sunday (i = 6) to index 1.
                0 -> ToggleButtonHelper.setButtonText(dayTag, dayAbbr[2])
                1 -> ToggleButtonHelper.setButtonText(dayTag, dayAbbr[3])
                2 -> ToggleButtonHelper.setButtonText(dayTag, dayAbbr[4])
                3 -> ToggleButtonHelper.setButtonText(dayTag, dayAbbr[5])
                4 -> ToggleButtonHelper.setButtonText(dayTag, dayAbbr[6])
                5 -> ToggleButtonHelper.setButtonText(dayTag, dayAbbr[7])
                6 -> ToggleButtonHelper.setButtonText(dayTag, dayAbbr[1])
            }

            // A day is checked when its index is in includeDays; an empty set leaves all seven
            // unchecked.
            dayTag.isChecked = alertConfigOptions.includeDays.contains(i)

            // Sets the icon for the initial checked state; later clicks are handled by
            // DayToggleClickListener.
            updateToggleIcon(dayTag)

            dayTag.setOnClickListener(DayToggleClickListener(this@FragmentWindalertConfig, dayTag, i, dayTags))
        }

        for (i in dayTags.indices) {
            val dayTag = dayTags[i]!!
            // Tooltips are set only on API 26 (O) and newer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                TooltipHelper.setupTooltip(dayTag)
            }
        }

        val includeHours = view.findViewById<RangeSeekBar>(R.id.alertconfig_hours_slider)
        // An empty includeHours falls back to the full range 0 to 23, the same defaults that
        // updateHoursLabels uses.
        val hourStart = alertConfigOptions.includeHours.minOrNull() ?: 0
        val hourEnd = alertConfigOptions.includeHours.maxOrNull() ?: 23

        // The labels come from the options, not the slider, so they can be drawn before the slider
        // gets its progress.
        updateHoursLabels()

        includeHours.setProgress(hourStart.toFloat(), hourEnd.toFloat())
        includeHours.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(seekBar: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // The set holds every hour between the rounded thumbs. For example, thumbs at 6.4
                // and 18.7 give 6..19, which is 14 hours.
                alertConfigOptions.includeHours = (leftValue.roundToInt()..rightValue.roundToInt()).toSet()
                updateHoursLabels()
            }

            override fun onStartTrackingTouch(seekBar: RangeSeekBar, isLeft: Boolean) {}
            override fun onStopTrackingTouch(seekBar: RangeSeekBar, isLeft: Boolean) {}
        })

        if (hintService.isHintActive(HintType.WIND_ALERT_CONFIG_TUTORIAL)) {
            val incSourceView = view.findViewById<View>(R.id.upsell_inc_source)
            // Reads the upsell visibility as it stands at this point, that is, whatever the
            // authorization callback above has set by now; the pro-features step is added only
            // when the upsell is visible.
            val showIncSource = incSourceView != null && incSourceView.visibility == View.VISIBLE

            // set up onboarding
            val fragmentManager = childFragmentManager

            // The tag check keeps a second onboarding fragment from being added when the view is
            // created again while the child fragment is still attached.
            if (fragmentManager.findFragmentByTag("FRAGMENT_ONBOARDING") == null) {
                val items = ArrayList<OnboardingItem>()
                items.add(OnboardingItem(R.string.tutorial_intro_title,R.string.tutorial_intro_text,View.NO_ID))
                items.add(OnboardingItem(R.string.tutorial_wind_alert_configs_map_title,R.string.tutorial_wind_alert_configs_map_text,R.id.alertconfig_map_container))
                items.add(OnboardingItem(R.string.tutorial_wind_alert_configs_wind_sections_title,R.string.tutorial_wind_alert_configs_wind_sections_text,R.id.alertconfig_label_wind_direction))
                if (showIncSource){
                    items.add(OnboardingItem(R.string.tutorial_wind_alert_configs_pro_features_title,R.string.tutorial_wind_alert_configs_pro_features_text,R.id.upsell_inc_source))
                }
                items.add(OnboardingItem(R.string.tutorial_wind_alert_configs_days_title,R.string.tutorial_wind_alert_configs_days_text,R.id.alertconfig_label_days))
                items.add(OnboardingItem(R.string.tutorial_wind_alert_configs_notify_days_title,R.string.tutorial_wind_alert_configs_notify_days_text,R.id.alertconfig_label_notify_days))
                items.add(OnboardingItem(R.string.tutorial_wind_alert_configs_notify_time_title,R.string.tutorial_wind_alert_configs_notify_time_text,R.id.alertconfig_label_notify_time))

                val args = Bundle()
                args.putSerializable("BUNDLE_ONBOARDING_ITEMS", items)
                args.putBoolean("BUNDLE_SHOW_FIRST_ITEM_AS_INTRO", true)

                val onboardingFragment = OnboardingFragment()
                onboardingFragment.arguments = args
                // The hint is marked shown only when onboarding finishes, so leaving before that
                // keeps the tutorial active for next time.
                onboardingFragment.onFinishedListener = { hintService.setHintShown(HintType.WIND_ALERT_CONFIG_TUTORIAL, true) }
                // onViewCreated runs on the main thread, so myLooper() has a looper here.
                Handler(Looper.myLooper()!!)
                    .postDelayed({
                        // After the one-second delay the fragment may have been removed, so the
                        // transaction is committed only while it is still added;
                        // commitAllowingStateLoss avoids an exception if state has already been
                        // saved, at the risk of losing the transaction.
                        if (isAdded) {
                            fragmentManager.beginTransaction().add(R.id.layout_onboarding_wrapper, onboardingFragment, "FRAGMENT_ONBOARDING").commitAllowingStateLoss()
                        }
                    }, 1000L)
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        // Forwards the lifecycle to the map; the null check skips this once onDestroyView has
        // cleared mapView.
        mapView?.onResume()

        val spot = alertConfig.spot
        // The title is set only when the config has a spot; otherwise the current title stays.
        if (spot != null) {
            val title = getString(R.string.alert_config_title_spot, spot.name)
            setTitle(title)
        }
        updateWindSpeedLabels()
        // Moves the thumbs to the stored speeds; because isFromUser is false, the listener does
        // not write the stored values back.
        updateWindSpeedSlider()

        baseActivity()?.screenName = "Alertconfigs/wind_fc"
        analyticsService.logScreenView(activity, "Alertconfigs/wind_fc", ScreenInfo.ALERTS, null)
    }

    public override fun onPause() {
        // save the edited alert config when leaving the screen
        val viewModel = alertConfigViewModel
        val pendingConfig = viewModel.editedAlertConfig
        // Saves only when there is an edited config that is either new (no original) or changed
        // compared with the original.
        if (pendingConfig != null && (viewModel.originalAlertConfig == null || pendingConfig.isChanged(viewModel.originalAlertConfig!!))) {
            // If the content is not a valid config, nothing is sent and no message is shown.
            if (windFCAlertConfigContent.isValidConfig()) {
                // An id of -1 is logged as a create event; any other id is logged as an update.
                if (viewModel.editedAlertConfig?.id == -1) {
                    analyticsService.logEvent("alert_config_create")
                } else {
                    analyticsService.logEvent("alert_config_update")
                }

                val editingConfig = viewModel.editedAlertConfig
                if (editingConfig != null && (viewModel.originalAlertConfig == null || editingConfig.isChanged(viewModel.originalAlertConfig!!))) {
                    // A config that is not editable is not sent; alertConfigResult gets code 4
                    // with a client-outdated exception and then code 2 without one.
                    if (!viewModel.editedAlertConfig!!.isEditable) {
                        viewModel.alertConfigResult.value = ApiResult(4, null, GalteviaClientOutdatedException())
                        viewModel.alertConfigResult.value = ApiResult(2, null, null)
                    } else if (viewModel.sessionService.isLoggedIn) {
                        try {
                            // The clone becomes the new original, so a later onPause without
                            // further edits finds no change and sends nothing. If cloning fails,
                            // the original stays the same and the config counts as changed again
                            // next time.
                            viewModel.originalAlertConfig = viewModel.editedAlertConfig!!.clone()
                        } catch (e: CloneNotSupportedException) {
                        }
                        // Whether the config is added or updated depends on whether
                        // localAlertConfigs contains it, which relies on AlertConfig's equality.
                        if (!viewModel.localAlertConfigs.contains(viewModel.editedAlertConfig!!)) {
                            viewModel.addAlertConfig(viewModel.editedAlertConfig!!)
                        } else {
                            viewModel.updateAlertConfig(viewModel.editedAlertConfig!!)
                        }
                    } else {
                        // When not logged in, nothing is sent, the original stays the same, and a
                        // not-authenticated error result is posted.
                        viewModel.alertConfigResult.value = ApiResult(4, null, GalteviaUserNotAuthenticatedException())
                    }
                }
            }
        }
        super.onPause()
        mapView?.onPause()
    }

    public override fun onDestroyView() {
        // The map is destroyed before the field is cleared; the null field makes the later ?.
        // calls in onResume and onPause do nothing.
        mapView?.onDestroy()
        mapView = null
        super.onDestroyView()
    }


    fun updateToggleIcon(dayTag: ToggleButton) {
        // Returns without changing the button when the fragment has no context.
        val context = context ?: return
        if (dayTag.isChecked) {
            // A checked day shows a small bullet drawable below its text; an unchecked day shows
            // no drawables.
            dayTag.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                ResourcesCompat.getDrawable(
                    context.getResources(),
                    R.drawable.ic_bullet_point_tiny,
                    null
                )
            )
        } else {
            dayTag.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    /** Shows the changed options (the J hours slider listener's name for [updateHoursLabels]). */
    fun refreshViews() = updateHoursLabels()

    fun updateHoursLabels() {
        // Uses the same 0 and 23 fallbacks as onViewCreated, so an empty hour set shows the full
        // day.
        val hourStart = alertConfigOptions.includeHours.minOrNull() ?: 0
        val hourEnd = alertConfigOptions.includeHours.maxOrNull() ?: 23
        val use24HourFormat = DateFormat.is24HourFormat(requireContext())

        val includeHoursLabelStart = view?.findViewById<TextView>(R.id.alertconfig_text_hours_start_value)
        val includeHoursLabelEnd = view?.findViewById<TextView>(R.id.alertconfig_text_hours_end_value)

        // In 12-hour mode, 0 shows as "12 AM", 12 as "12 PM" and 13 as "01 PM". In 24-hour mode, 7
        // shows as "07 h". A hair space (U+200A) comes before the suffix.
        includeHoursLabelStart?.text = String.format(
            Locale.getDefault(),
            "%02d%s", if (!use24HourFormat && hourStart >= 12) if (hourStart > 12) hourStart - 12 else hourStart else if (!use24HourFormat && hourStart == 0) 12 else hourStart,
            if (use24HourFormat) "\u200ah" else if (hourStart >= 12) "\u200aPM" else"\u200aAM")

        includeHoursLabelEnd?.text = String.format(
            Locale.getDefault(),
            "%02d%s", if (!use24HourFormat && hourEnd >= 12) if (hourEnd > 12) hourEnd - 12 else hourEnd else if (!use24HourFormat && hourEnd == 0) 12 else hourEnd,
            if (use24HourFormat) "\u200ah" else if (hourEnd >= 12) "\u200aPM" else"\u200aAM")
    }

    fun updateNotifyDaysLabel() {
        // Does nothing if there is no view or the layout has no such TextView.
        view?.findViewById<TextView>(R.id.alertconfig_notify_days_text)?.apply {
            // notifyDaysAhead picks the plural form and is also the format argument, so a value of
            // 1 picks the singular text.
            text = context?.resources?.getQuantityString(
                R.plurals.alert_config_notify_days_text,
                alertConfigOptions.notifyDaysAhead,
                alertConfigOptions.notifyDaysAhead)
        }
    }

    fun updateWindSpeedSlider() {
        val speedFrom = windFCAlertConfigContent.windspeedFrom

        // When windspeedTo is 999, only the right thumb moves to defaultWindSpeedTo; the stored
        // 999 stays, and the right label still formats 999.
        var speedTo = if (windFCAlertConfigContent.windspeedTo == 999) {
            defaultWindSpeedTo
        } else {
            windFCAlertConfigContent.windspeedTo
        }

        val speedToF = speedTo.toFloat()
        windSpeedSlider.setProgress(speedFrom.toFloat(), speedToF)
    }

    fun updateWindSpeedLabels() {
        windSpeedSliderTextLeft.text = weatherDataFormatter.formatSpeedOrInfinity(windFCAlertConfigContent.windspeedFrom)
        windSpeedSliderTextRight.text = weatherDataFormatter.formatSpeedOrInfinity(windFCAlertConfigContent.windspeedTo)
    }



    /**
     * Setup the notify days slider. Notifications days limits slider constraints by model
     *
     *
     * @param notifyDaysSlider the slider for the days to notify ahead
     */
    fun setupNotifyDaysSlider(notifyDaysSlider: RangeSeekBar) {
        // An SFC source allows at most 3 days ahead; any other source allows 7.
        val upperMaxLimitForNotificationDays  = if (alertConfig.source == ForecastModel.SFC) 3 else 7
        // set limits
        notifyDaysSlider.setRange(1F, upperMaxLimitForNotificationDays.toFloat(), notifyDaysSlider.minInterval)

        // set value with consideration of limits
        val value = max(alertConfigOptions.notifyDaysAhead, 1).coerceAtMost(upperMaxLimitForNotificationDays).toFloat()
        notifyDaysSlider.setProgress(value)

        updateNotifyDaysLabel()
    }

    /**
     * The title and message use the fragment's getString, so the fragment must be attached; the
     * dialog cannot be cancelled, and only OK dismisses it.
     */
    fun showErrorDialog(context: Context, messageStringId: Int) {
        val alertSimple =
            MaterialAlertDialogBuilder(context)
        alertSimple.create().apply {
            setTitle(getString(R.string.error))
            setIcon(android.R.drawable.ic_dialog_alert)
            setCancelable(false)
            setMessage(getString(messageStringId))
            setButton(
                DialogInterface.BUTTON_POSITIVE,
                context.getString(R.string.ok)
            ) { dialog, _ -> dialog.dismiss() }
            try {
                show()
            } catch (e: Exception) {
                // failures to show the dialog are ignored
            }
        }
    }
}

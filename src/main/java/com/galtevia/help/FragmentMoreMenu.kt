/*
 * Builds the "More" menu. onViewCreated binds every row to a listener: MoreMenuNavigationListener
 * takes a number, and MoreMenuClickListener takes this fragment and a number. It also hides the
 * contributor and source-code rows and shows the hiring row only when a remote flag is on.
 * onResume, and onHiddenChanged when the fragment is shown, log the screen and refresh the account
 * block. onResume also ties the Plus entry and the upgrade text to authorization observations and
 * shows the hiring badge when its hint is active. updateAccountInfo shows either the signed-in
 * user's name with a sync time refreshed every second, or a sign-in prompt.
 */
package com.galtevia.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.BaseFragment
import app.base.GalteviaBaseActivity
import app.legend.DimensionUtils
import com.google.firebase.auth.FirebaseAuth
import com.galtevia.R
import com.galtevia.service.AppFeature
import com.galtevia.service.HintType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import unnamed.ScreenInfo

class FragmentMoreMenu : BaseFragment() {

    /**
     * Bound in onViewCreated and shown or hidden in each onResume.
     */
    private lateinit var textViewHiringBadge: TextView

    lateinit var textViewUpgrade: TextView
    private lateinit var textViewAccount: TextView
    lateinit var subTextViewAccount: TextView
    private lateinit var textViewSecondary: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_more_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = (requireActivity() as GalteviaBaseActivity)

        // News (the row that once was the reseller's dashboard)
        val menuEntryResellerDashboard = view.findViewById<View>(R.id.fragmentMoreReseller)
        // The number chooses the destination inside MoreMenuNavigationListener; the debug-screen
        // and source-code rows both pass 4.
        menuEntryResellerDashboard.setOnClickListener(
            MoreMenuNavigationListener(5)
        )

        // Debug screen: typography
        val menuEntryDebugScreen = view.findViewById<View>(R.id.fragmentMoreDebugScreen)
        menuEntryDebugScreen.setOnClickListener(
            MoreMenuNavigationListener(4)
        )


        // Debug info
        val menuEntryDebugInfo = view.findViewById<View>(R.id.fragmentMoreDebugInfo)
        menuEntryDebugInfo.setOnClickListener(
            MoreMenuNavigationListener(7)
        )

        // "We're hiring"
        val containerHiringNotice = view.findViewById<View>(R.id.fragmentMoreHiringNotice)
        val menuEntryHiring = view.findViewById<View>(R.id.fragmentMoreHiring)
        // The remote flag is read only once, when the view is created, so a later change takes
        // effect only after the view is rebuilt.
        containerHiringNotice.visibility =
            if (remoteConfigService.isEnabled("SHOW_WE_ARE_HIRING"))
                View.VISIBLE
            else View.GONE
        textViewHiringBadge = view.findViewById(R.id.fragmentMoreHiringStatus)
        // This number goes to MoreMenuClickListener, a different class from the navigation
        // listener that also receives 5 for the news row.
        menuEntryHiring.setOnClickListener(
            MoreMenuClickListener(this, 5)
        )
		
        // Data-transfer
        val menuEntryDataTransfer = view.findViewById<View>(R.id.fragmentMoreDataTransfer)
        textViewAccount = view.findViewById(R.id.fragmentMoreAccountInfo)
        subTextViewAccount = view.findViewById(R.id.fragmentMoreAccountInfoSubText)
        textViewSecondary = view.findViewById(R.id.fragmentMoreSecondaryText)
        menuEntryDataTransfer.setOnClickListener(
            MoreMenuClickListener(this, 6)
        )

        // Preferences
        val menuEntryPreferences = view.findViewById<View>(R.id.fragmentMorePreferences)
        menuEntryPreferences.setOnClickListener(
            MoreMenuNavigationListener(1)
        )

        // Upgrade
        val menuEntryUpgrade = view.findViewById<View>(R.id.fragmentMoreUpgradeMenu)
        textViewUpgrade = view.findViewById(R.id.fragmentMoreUpgradeText)
        menuEntryUpgrade.setOnClickListener(
            MoreMenuNavigationListener(2)
        )

        // Help
        val menuEntryHelp = view.findViewById<View>(R.id.fragmentMoreHelpMenu)
        menuEntryHelp.setOnClickListener(
            MoreMenuNavigationListener(0)
        )

        // Submit an issue: the feedback mail
        val menuItemSubmitIssue = view.findViewById<View>(R.id.fragmentMoreSubmitIssueMenu)
        menuItemSubmitIssue.setOnClickListener(
            MoreMenuClickListener2(activity, this)
        )

        // Terms and conditions (the row that once was "submit a preview")
        val menuItemSubmitPreview = view.findViewById<View>(R.id.fragmentMoreSubmitPreview)
        menuItemSubmitPreview.setOnClickListener(MoreMenuClickListener(
            this,
            0
        ))

        // Contributor
        val menuItemContributor = view.findViewById<View>(R.id.fragmentMoreContributor)
        // Hidden from view, although its click listener is still attached.
        menuItemContributor.visibility = View.GONE
        menuItemContributor.setOnClickListener(
            MoreMenuNavigationListener(3)
        )

        // Source code
        val menuItemsSourceCode = view.findViewById<View>(R.id.fragmentMoreSourceCode)
        menuItemsSourceCode.visibility = View.GONE
        menuItemsSourceCode.setOnClickListener(
            MoreMenuNavigationListener(4)
        )

        // Privacy policy (the row that once was the credits)
        val menuItemCredits = view.findViewById<View>(R.id.fragmentMoreCredits)
        menuItemCredits.setOnClickListener(
            MoreMenuClickListener(this, 1)
        )

        // Imprint
        val menuEntryImprint = view.findViewById<View>(R.id.fragmentMoreImprint)
        menuEntryImprint.setOnClickListener(MoreMenuNavigationListener(6))
    }

    /**
     * Fragments toggled by show or hide transactions do not pass through onResume, so this
     * refreshes the screen when the fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            trackScreen()
            updateAccountInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        
        setTitle(getString(R.string.title_more_menu))
		
        if (isAdded) {
            trackScreen()
        }
		
        // This resource flag decides whether the multi-device Plus entry is wired up at all.
        val hasMultiDevicePro = resources.getBoolean(R.bool.requireMultiDevicePro)
        baseActivity()?.let { activity ->
            view?.let { view ->
                val hirePlusEntryViewGroup = view.findViewById<View>(R.id.fragmentHirePlusEntryViewGroup)
                // The group may be missing from the layout, in which case nothing is wired.
                if (hasMultiDevicePro && hirePlusEntryViewGroup != null) {
                    hirePlusEntryViewGroup.findViewById<View>(R.id.multiDevicePlusContainer)
                        .setOnClickListener(
                            MoreMenuClickListener2(this, activity)
                        )
                    // The entry is hidden while Plus is authorized and shown otherwise; an error
                    // in the stream also hides it.
                    val disposable = authorizationService.observeAuthorization(
                        AppFeature.PLUS,
                        true
                    )
						.subscribe(
							{ hasPlus ->
								hirePlusEntryViewGroup.visibility =
									if (hasPlus) View.GONE else View.VISIBLE
							},
							{
								hirePlusEntryViewGroup.visibility = View.GONE
							}
						)
                    // Collected in resumeDisposables, while the upgrade subscription below goes
                    // into disposables.
                    resumeDisposables.add(disposable)
                }
            }
        }
		
        updateAccountInfo()

        // The listener is set again on every resume.
        textViewUpgrade.setOnClickListener(
            MoreMenuNavigationListener(2)
        )
        val upgradeDisposable = authorizationService.observeAuthorization(
            AppFeature.PLUS,
            true
        )
			.distinctUntilChanged()
			.subscribe { hasPlus ->
				textViewUpgrade.visibility = if (hasPlus) View.GONE else View.VISIBLE
			}
        disposables.add(upgradeDisposable)
		
        // The badge hint is marked as shown as soon as the badge is displayed.
        if (hintService.isHintActive(HintType.HIRING_BADGE)) {
            textViewHiringBadge.visibility = View.VISIBLE
            hintService.setHintShown(HintType.HIRING_BADGE, true)
        } else {
            textViewHiringBadge.visibility = View.GONE
        }
    }

    /**
     * Called from onResume and onHiddenChanged, and each signed-in call adds one more one-second
     * timer to disposables.
     */
    fun updateAccountInfo() {
        val firebaseUser = FirebaseAuth.getInstance().currentUser
        // getCompoundDrawables returns four entries, in the order left, top, right and bottom, and
        // any of them may be null.
        val iconDrawable = subTextViewAccount.compoundDrawables
		
        if (accountService.isLoggedIn() && firebaseUser != null) {
            // A null or empty display name falls back to the email, which can itself be null.
            val name = when (val n = firebaseUser.displayName) {
                null, "" -> firebaseUser.email
                else -> n
            }
            textViewAccount.text = name
            subTextViewAccount.visibility = View.VISIBLE
            // Drawable level 1 marks the signed-in state and 0 the signed-out state; how the level
            // changes the image depends on the drawable resource.
            iconDrawable[0]?.level = 1
            subTextViewAccount.setCompoundDrawables(
                    iconDrawable[0],
                    iconDrawable[1],
                    iconDrawable[2],
                    iconDrawable[3]
            )
           // The later of the two sync times; for example, 1000 and 1500 give 1500.
           val favoritesLastModificationTime = Math.max(
                    favoriteSyncService.lastSyncTime,
                    correctedDateService.lastSyncTime
            )
			
            // Refreshes the relative sync time once per second
            val timerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
					.map {
						DimensionUtils.formatRelativeTime(
							requireContext(),
							Math.max(
								favoriteSyncService.lastSyncTime,
								correctedDateService.lastSyncTime
							),
							serverClock.serverTime ?: System.currentTimeMillis()
						)
					}
					.distinctUntilChanged()
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe { timeDiff ->
						subTextViewAccount.text = getString(R.string.more_secondary_text, timeDiff)
					}
            disposables.add(timerDisposable)
					
            // Set synchronously so the line is filled before the first timer result reaches the
            // main thread.
            val timeDiff = DimensionUtils.formatRelativeTime(
                    requireContext(),
                    favoritesLastModificationTime,
                    serverClock.serverTime ?: System.currentTimeMillis()
            )
            subTextViewAccount.text = getString(R.string.more_secondary_text, timeDiff)
        } else {
            // The signed-out branch starts no timer and shows the sign-in prompts from resources.
            textViewAccount.setText(R.string.more_account_info)
            subTextViewAccount.text = getString(R.string.more_no_account)
            subTextViewAccount.visibility = View.VISIBLE
            iconDrawable[0]?.level = 0
			subTextViewAccount.setCompoundDrawables(
					iconDrawable[0],
                    iconDrawable[1],
                    iconDrawable[2],
                    iconDrawable[3]
            )
        }
    }

    /**
     * Called from onResume once the fragment is added, and from onHiddenChanged when it is shown.
     */
    fun trackScreen() {
        baseActivity()?.screenName = "More"

        trackingService.logScreenView(
            this,
            "More",
            ScreenInfo.OTHER,
            null
        )
        // Logged as a separate event, in addition to the screen view above.
        trackingService.logEvent("screen_more")
    }
}

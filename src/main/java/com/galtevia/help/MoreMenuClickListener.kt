package com.galtevia.help

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.Navigation
import app.base.GalteviaBaseActivity
import com.galtevia.account.ActivityAccount
import com.galtevia.service.HintType
import timber.log.Timber

class MoreMenuClickListener(val menu: FragmentMoreMenu, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            TERMS_CLICKED -> {
                // The URL travels as the externalURL argument, and assetName stays null.
                Navigation.findNavController(v).navigate(
                    FragmentMoreMenuDirections.ActionMenuitemMoreToTermsAndConditions(menu.getString(2132017851))
                )
            }

            PRIVACY_CLICKED -> {
                Navigation.findNavController(v).navigate(
                    FragmentMoreMenuDirections.ActionMenuitemMoreToFragmentPp(menu.getString(2132017849))
                )
            }

            FACEBOOK_CLICKED -> {
                try {
                    val uri = Uri.parse("https://www.facebook.com/vendorcompany/")
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = uri
                    menu.startActivity(intent)
                    // The event is logged only after startActivity returns; a failure is logged
                    // through Timber and skips the event.
                    menu.analyticsService.logEvent("more_facebook")
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            INSTAGRAM_CLICKED -> {
                try {
                    val uri = Uri.parse("https://www.instagram.com/vendorcompany/")
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = uri
                    menu.startActivity(intent)
                    menu.analyticsService.logEvent("more_instagram")
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            PLAYSTORE_RATING_CLICKED -> {
                try {
                    // Unlike the other entries, a failure here is dropped without logging.
                    val uri = Uri.parse("market://details?id=APP_PACKAGE_ID")
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = uri
                    menu.startActivity(intent)
                    menu.analyticsService.logEvent("more_play-store-rating")
                } catch (e: Exception) {
                    // ignore
                }
            }

            HIRE_CLICKED -> {
                try {
                    // The hiring hint is marked shown before the URL is read, so it stays marked
                    // even when opening the page fails.
                    menu.hintService.setHintShown(HintType.HIRING_BADGE, true)
                    val uri = Uri.parse(menu.remoteConfigService.getString("WE_ARE_HIRING_TARGET_URL"))
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = uri
                    menu.startActivity(intent)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            else -> {
                (menu.requireActivity() as GalteviaBaseActivity).startActivityWithValue(
                    ActivityAccount::class.java,
                    null
                )
            }
        }
    }

    /**
     * Action codes passed to the constructor; 0 to 5 are handled, and any other value falls to the
     * account screen.
     */
    companion object {
        const val TERMS_CLICKED : Int = 0
        const val PRIVACY_CLICKED : Int = 1
        const val FACEBOOK_CLICKED : Int = 2
        const val INSTAGRAM_CLICKED : Int = 3
        const val PLAYSTORE_RATING_CLICKED : Int = 4
        const val HIRE_CLICKED : Int = 5
    }
}

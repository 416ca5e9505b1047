package com.galtevia.forecast

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.view.MenuProvider
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.Navigation
import com.galtevia.R
import com.galtevia.data.ForecastModel
import com.galtevia.data.ForecastPage
import com.galtevia.forecast.map.MapSelection
import com.galtevia.main.ActivityMain
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * The spot screen's options: share a picture of the page shown (not on the webcam page), and show
 * the spot on the map.
 */
class ForecastMenuHandler(private val fragment: FragmentSpot) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.options_menu_fragment_forecast, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        // The spot map item shows only while the map of the spot screen (SFM_ENABLE) is off.
        menu.findItem(R.id.menu_item_spotmap)?.isVisible = !fragment.remoteConfigService.isEnabled("SFM_ENABLE")
        val page = currentPage() ?: ForecastPage.NOTGIVEN
        menu.findItem(R.id.menu_item_share).isVisible = page != ForecastPage.WEBCAMS && page != ForecastPage.NOTGIVEN
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.menu_item_share -> share(menuItem.title)
            R.id.menu_item_spotmap -> showOnMap()
            else -> return false
        }
        return true
    }

    private fun currentPage(): ForecastPage? =
        fragment.pagerAdapter?.getPage(fragment.viewPager?.currentItem ?: 0)

    private fun share(title: CharSequence?) {
        val pager = fragment.viewPager ?: return
        val page = currentPage()
        if (page != null) {
            fragment.analyticsService.logEvent("screen_share_" + page.name.lowercase(Locale.US))
        }
        val content = pager.rootView.findViewById<View>(android.R.id.content) ?: return
        if (content.width <= 0 || content.height <= 0) return
        val context = fragment.requireContext()
        // The page as shown, on the app's light background where the views leave it transparent.
        val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        content.draw(Canvas(bitmap))
        val dir = File(context.cacheDir, "shared")
        dir.mkdirs()
        val file = File(dir, "spot.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_SUBJECT, fragment.spot?.name)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment.startActivity(Intent.createChooser(intent, title))
    }

    private fun showOnMap() {
        fragment.analyticsService.logEvent("button_click_spot_to_map")
        val spot = fragment.spot ?: return
        val activity = fragment.activity ?: return
        // The model is given only for a spot without a forecast of the default model.
        val selection = MapSelection(spot, null, if (spot.features.hasForecast) null else ForecastModel.GFS, null, null, null, null, 8, false)
        val arguments = Bundle()
        arguments.putSerializable("mapSelection", selection)
        if (activity !is ActivityMain) {
            // The spot screen of ActivityForecast (a site link) has no map: ActivityMain opens its map on the spot.
            NavDeepLinkBuilder(activity).setComponentName(ActivityMain::class.java).setGraph(R.xml.navigation_graph_main)
                .setDestination(R.id.main_nav_maps).setArguments(arguments).createTaskStackBuilder().startActivities()
            return
        }
        try {
            Navigation.findNavController(activity, R.id.main_nav_host_fragment)
                .navigate(R.id.action_global_menuitem_map, arguments)
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }
}

/*
 * Serves the login ViewPager2 directly from the activity's fragments list, so page count, page
 * order and tab titles all follow that list.
 */
package pages

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.login2.LoginType
import com.galtevia.R
import com.galtevia.login.ActivityLogin

/** The pages of the login screen: the activity's login fragments, in their order. */
class LoginPagerAdapter(private val activity: ActivityLogin) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = activity.fragments.size

    /**
     * Hands back the instance already stored in the list for that position.
     */
    override fun createFragment(position: Int): Fragment = activity.fragments[position]

    /**
     * The tab title comes from the fragment's login type; the when needs a branch for every
     * LoginType.
     */
    fun getTitle(position: Int): String = activity.getString(
        when (activity.fragments[position].loginType) {
            LoginType.USERID_PASSWORD -> R.string.login_tab_email
            LoginType.GOOGLE -> R.string.login_tab_google
            LoginType.APPLE -> R.string.login_tab_apple
        }
    )
}

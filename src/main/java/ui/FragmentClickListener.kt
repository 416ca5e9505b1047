package ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.galtevia.R

/** Buttons of a screen that lead to another section: kind 3 opens the spot search. */
class FragmentClickListener(private val kind: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 3) {
            NavHostFragment.findNavController(fragment).navigate(R.id.main_nav_spots)
        }
    }
}

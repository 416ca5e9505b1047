package app.main

import com.galtevia.main.ActivityMain

/** Hides the bottom bar while the soft keyboard is open (equal for the same activity). */
data class KeyboardListener(val activity: ActivityMain) : (Boolean) -> Unit {
    override fun invoke(keyboardVisible: Boolean) {
        activity.animateBottomBar(keyboardVisible || activity.bottomBarHidden, 0, 0, null, null)
    }
}

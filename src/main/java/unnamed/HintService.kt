package unnamed

import android.content.SharedPreferences
import com.galtevia.service.HintType
import com.galtevia.service.TipId

/** One-time hints and badges: a hint is active until it is marked as shown. */
class HintService(private val preferences: SharedPreferences) {
    fun isHintActive(type: HintType): Boolean = !preferences.getBoolean(key(type), false)

    fun setHintShown(type: HintType, shown: Boolean) {
        preferences.edit().putBoolean(key(type), shown).apply()
    }

    /** Shows every hint again. */
    fun reset() {
        preferences.edit().clear().apply()
    }

    /** A list tip shows once it is offered, until it is dismissed. */
    fun isTipVisible(id: TipId): Boolean = preferences.getBoolean("TIP_VISIBLE_$id", false)

    fun setTipVisible(id: TipId, visible: Boolean) {
        preferences.edit().putBoolean("TIP_VISIBLE_$id", visible).apply()
    }

    private fun key(type: HintType) = "HINT_SHOWN_$type"
}

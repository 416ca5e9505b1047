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

    /**
     * A hint the decompiled screens name by their own enum (the map search hint, the value grid
     * hint ...): active until marked as shown, kept under the same key form as a HintType.
     */
    fun shouldShowHint(type: Enum<*>): Boolean = !preferences.getBoolean("HINT_SHOWN_${type.name}", false)

    /** The same check under the name the map menu's hint tooltip uses. */
    fun isEligible(type: Enum<*>): Boolean = shouldShowHint(type)

    fun setHintShown(type: Enum<*>, shown: Boolean) {
        preferences.edit().putBoolean("HINT_SHOWN_${type.name}", shown).apply()
    }

    private fun key(type: HintType) = "HINT_SHOWN_$type"
}

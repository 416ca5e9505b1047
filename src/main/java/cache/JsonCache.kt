package cache

import android.content.SharedPreferences
import com.galtevia.api.exception.GalteviaCachingException
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException

/**
 * Values kept as JSON (Gson) under string keys in a private preferences file. Errors (fields of a
 * Throwable type, such as an ApiResult's exception) are not kept.
 */
class JsonCache(private val preferences: SharedPreferences) {
    private val gson: Gson = GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes): Boolean = false

        override fun shouldSkipClass(clazz: Class<*>): Boolean = Throwable::class.java.isAssignableFrom(clazz)
    }).create()

    /** The value stored under [key] read as [type], or null when nothing is stored. */
    @Throws(GalteviaCachingException::class)
    fun <T> getObject(type: Class<T>, key: String): T? {
        val json = preferences.getString(key, null) ?: return null
        try {
            return gson.fromJson(json, type)
        } catch (e: JsonParseException) {
            throw GalteviaCachingException(key, e)
        }
    }

    @Throws(GalteviaCachingException::class)
    fun writeJson(value: Any, key: String) {
        val json = try {
            gson.toJson(value)
        } catch (e: RuntimeException) {
            throw GalteviaCachingException(key, e)
        }
        preferences.edit().putString(key, json).apply()
    }
}

package alerttemplate

import android.content.Context
import org.json.JSONArray
import unnamed.UnitFormatter

/**
 * Fills the {key} placeholders of a push message's template_body. template_data is a JSON array of
 * fields `{"key", "type", "value"}`; the value is formatted by its type in the user's units:
 * `wind_speed` (knots), `wind_direction` (degrees), `temperature` (Celsius); any other type is
 * written as it is.
 */
class TemplateFormatter(private val context: Context, private val unitFormatter: UnitFormatter) {

    class Field(val key: String, val type: String, val value: String)

    /** The field's value in the user's units; null when a number is missing or not a number. */
    fun format(field: Field): String? {
        return when (field.type) {
            "wind_speed" -> field.value.toFloatOrNull()?.let { unitFormatter.formatSpeed(it, false) }
            "wind_direction" -> field.value.toIntOrNull()?.let { unitFormatter.formatWindDirections(it) }
            "temperature" -> field.value.toFloatOrNull()?.let { unitFormatter.formatTemperature(it, false) }
            else -> field.value
        }
    }

    companion object {
        @JvmStatic
        fun parseTemplateData(templateData: String): List<Field> {
            val array = JSONArray(templateData)
            return (0 until array.length()).map { i ->
                val o = array.getJSONObject(i)
                Field(o.getString("key"), o.optString("type"), o.getString("value"))
            }
        }
    }
}

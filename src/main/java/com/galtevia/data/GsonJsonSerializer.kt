package com.galtevia.data

import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

/**
 * Writes and reads a data class of the app as a JSON object, field by field under the fields'
 * names (transient fields left out), for the JSON caches that kotlinx Json reads and writes
 * (spots, current conditions, validation results). Only kotlinx Json can use it.
 */
class GsonJsonSerializer<T : Any>(private val type: Class<T>) : KSerializer<T> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(type.name)

    override fun serialize(encoder: Encoder, value: T) {
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("${type.name} can be written by kotlinx Json only")
        jsonEncoder.encodeJsonElement(Json.parseToJsonElement(gson.toJson(value, type)))
    }

    override fun deserialize(decoder: Decoder): T {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("${type.name} can be read by kotlinx Json only")
        val element = jsonDecoder.decodeJsonElement()
        val value = try {
            gson.fromJson(element.toString(), type)
        } catch (e: JsonParseException) {
            throw SerializationException("${type.name}: ${e.message}", e)
        }
        return value ?: throw SerializationException("${type.name}: null where an object was expected")
    }

    private companion object {
        val gson = Gson()
    }
}

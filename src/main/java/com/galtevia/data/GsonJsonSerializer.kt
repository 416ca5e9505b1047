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
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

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

/**
 * Writes and reads a result for the JSON caches (kotlinx Json): its time data as the app's Gson
 * writes it and its data with [dataSerializer]; the exception of a failed request is not cached.
 */
class ApiResultJsonSerializer<T>(private val dataSerializer: KSerializer<T>) : KSerializer<ApiResult<T>> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(ApiResult::class.java.name)

    override fun serialize(encoder: Encoder, value: ApiResult<T>) {
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("ApiResult can be written by kotlinx Json only")
        val fields = LinkedHashMap<String, JsonElement>()
        fields["apiTimeData"] = Json.parseToJsonElement(gson.toJson(value.apiTimeData))
        value.data?.let { fields["data"] = jsonEncoder.json.encodeToJsonElement(dataSerializer, it) }
        jsonEncoder.encodeJsonElement(JsonObject(fields))
    }

    override fun deserialize(decoder: Decoder): ApiResult<T> {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("ApiResult can be read by kotlinx Json only")
        val fields = jsonDecoder.decodeJsonElement() as? JsonObject
            ?: throw SerializationException("ApiResult: not a JSON object")
        val timeData = fields["apiTimeData"]?.takeUnless { it is JsonNull }
            ?.let { gson.fromJson(it.toString(), ApiTimeData::class.java) } ?: ApiTimeData()
        val data = fields["data"]?.takeUnless { it is JsonNull }
            ?.let { jsonDecoder.json.decodeFromJsonElement(dataSerializer, it) }
        return ApiResult(timeData, data, null)
    }

    private companion object {
        val gson = Gson()
    }
}

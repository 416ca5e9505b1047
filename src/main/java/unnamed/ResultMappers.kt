/*
 * Bundles many small callbacks into one class whose kind byte picks what each interface method
 * does. The behaviours are unwrapping a purchase result, turning API results into a widget result,
 * and parsing a created or conflicting response into an id. Others zip or merge five values,
 * filter flags or non-zero longs, pair two results and copy byte ranges. The companion holds
 * shared instances per kind and merges protobuf-lite unknown fields one wire type at a time,
 * recursing into groups. runInitializers runs collected suspend tasks and reports all their
 * failures together.
 */
package unnamed

import com.galtevia.api.exception.GalteviaException
import com.galtevia.api.exception.GalteviaJSONParsingException
import com.galtevia.api.exception.GalteviaServerProblemException
import com.galtevia.common.tuples.Tuple5
import com.galtevia.common.tuples.Tuple6
import com.galtevia.data.ApiResult
import com.galtevia.data.Optional
import com.galtevia.search.SearchFilter
import com.galtevia.service.subscriptions.PurchaseSuccessInfo
import com.galtevia.widget.WidgetUpdateResult

import java.util.ArrayList
import java.util.Arrays

/**
 * kind is read only by the one- and five-argument apply and by test; copyRange, accept and the
 * two-argument apply ignore it.
 */
class ResultMappers(val kind: Byte) :
    ValueMapper, PairMapper, FiveValueMapper, ByteRangeCopier, ErrorSink, ValueFilter {

    /**
     * The parser is not kept; kind 22 sends the one-argument apply to its response-parsing branch.
     */
    constructor(parser: ResponseParser) : this(22)

    override fun copyRange(bytes: ByteArray, offset: Int, length: Int): ByteArray {
        // The end index is exclusive, so offset 2 and length 3 copies bytes 2, 3 and 4.
        return Arrays.copyOfRange(bytes, offset, length + offset)
    }

    override fun accept(error: Any?) {
        // Errors are deliberately ignored.
    }

    override fun apply(value: Any?): Any? {
        when (kind.toInt()) {
            1 -> {
                // The Optional's value is cast without a presence check.
                val optional = value as Optional<*>
                return optional.value as PurchaseSuccessInfo
            }
            7 -> {
                val tuple = value as Tuple6<*, *, *, *, *, *>
                // The first result's exception wins, and the second's is used only when the first
                // has none; either one yields FAIL_RETRY carrying that exception.
                var error: GalteviaException? = (tuple.first as ApiResult<*>).exception
                if (error == null) {
                    error = (tuple.second as ApiResult<*>).exception
                }
                val result = if (error != null) {
                    WidgetUpdateResult(WidgetUpdateStatus.FAIL_RETRY, error)
                } else {
                    WidgetUpdateResult.success()
                }
                return result
            }
            else -> {
                // Only status 201 or 409 yields an id; any other status, or a null response, gives
                // -1 with a server-problem exception.
                val result = value as ApiResult<*>
                val (metadata, data, error) = result
                val response = data as RawResponse?
                if (response != null) {
                    try {
                        val status = response.statusCode
                        if (status == 201 || status == 409) {
                            try {
                                // A body with no extractable id becomes a failure result; an id
                                // such as "42" becomes ApiResult(metadata, 42, error), keeping the
                                // original error.
                                val id = ResponseParser.extractValue(response.body)
                                    ?: throw GalteviaJSONParsingException("WCA-01")
                                return ApiResult(metadata, Integer.valueOf(id), error)
                            } catch (e: GalteviaJSONParsingException) {
                                return ApiResult.failure(e)
                            }
                        }
                    } catch (e: NumberFormatException) {
                        // A non-numeric id rejected by Integer.valueOf lands here and is reported
                        // as -1 with a parsing exception.
                        return ApiResult(metadata, -1, GalteviaJSONParsingException("WCA-02", e))
                    }
                }
                return ApiResult(metadata, -1, GalteviaServerProblemException("WCA-03"))
            }
        }
    }

    suspend fun runInitializers(tasks: List<*>, coordinator: InitCoordinator) {
        val collected = ArrayList<Any?>()
        // The coordinator runs CollectTasksLambda with the input tasks and the empty list, and the
        // loop below runs whatever collected then holds.
        coordinator.execute(CollectTasksLambda(tasks, collected, null, 0))
        var failure: Throwable? = null
        // Every task runs even after an earlier one fails; the first throwable is rethrown at the
        // end with later ones attached as suppressed.
        for (task in collected) {
            val action = task as suspend () -> Any?
            try {
                action()
            } catch (e: Throwable) {
                val previous = failure
                if (previous == null) {
                    failure = e
                } else {
                    previous.addSuppressed(e)
                }
            }
        }
        if (failure != null) {
            throw failure
        }
    }

    override fun apply(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?): Any? {
        when (kind.toInt()) {
            // Casts each argument to the type its position needs and returns them as a Tuple5 in
            // the same order.
            2 -> {
                val result = first as ApiResult<*>
                val filter = second as SearchFilter
                val optional = third as Optional<*>
                val list = fourth as List<*>
                val result1 = fifth as ApiResult<*>
                return Tuple5(result, filter, optional, list, result1)
            }
            else -> {
                val result = first as WidgetUpdateResult
                val result1 = second as WidgetUpdateResult
                val result2 = third as WidgetUpdateResult
                val result3 = fourth as WidgetUpdateResult
                val result4 = fifth as WidgetUpdateResult
                // Merges left to right, so the first result is the base that each later one is
                // merged into.
                return result.merge(result1).merge(result2).merge(result3).merge(result4)
            }
        }
    }

    override fun test(value: Any?): Boolean {
        when (kind.toInt()) {
            0 -> {
                val flag = value as FlagHolder
                return flag.isSet
            }
            else -> {
                // Treats the value as a boxed Long; a null or another type fails the cast.
                val number = value as Long
                return number != 0L
            }
        }
    }

    override fun apply(first: Any?, second: Any?): Any? {
        // Pairs the two results the same way for every kind.
        val result = first as ApiResult<*>
        val result1 = second as ApiResult<*>
        return ApiResultPair(result, result1)
    }

    companion object {
        /**
         * Shared instances, one per kind value, so callers need not allocate a mapper for each
         * use.
         */
        @JvmField val FLAG_FILTER = ResultMappers(0)
        @JvmField val PURCHASE_INFO_MAPPER = ResultMappers(1)
        @JvmField val SEARCH_TUPLE_ZIPPER = ResultMappers(2)
        @JvmField val KIND_3 = ResultMappers(3)
        @JvmField val KIND_4 = ResultMappers(4)
        @JvmField val KIND_5 = ResultMappers(5)
        @JvmField val KIND_6 = ResultMappers(6)
        @JvmField val WIDGET_RESULT_MAPPER = ResultMappers(7)
        @JvmField val KIND_8 = ResultMappers(8)
        @JvmField val KIND_10 = ResultMappers(10)
        @JvmField val KIND_11 = ResultMappers(11)
        @JvmField val KIND_12 = ResultMappers(12)
        @JvmField val KIND_13 = ResultMappers(13)
        @JvmField val KIND_14 = ResultMappers(14)
        @JvmField val KIND_15 = ResultMappers(15)
        @JvmField val KIND_16 = ResultMappers(16)
        @JvmField val KIND_17 = ResultMappers(17)
        @JvmField val KIND_18 = ResultMappers(18)
        @JvmField val KIND_19 = ResultMappers(19)
        @JvmField val KIND_20 = ResultMappers(20)
        @JvmField val KIND_21 = ResultMappers(21)

        // Copies one field of the given wire type from the reader into the target field store.
        @JvmStatic
        fun mergeUnknownField(depth: Int, reader: FieldReader, target: Any?): Boolean {
            // The low three bits of the tag are the wire type and the rest the field number. Each
            // case reads the matching value and stores it under the re-encoded tag, so tag 26 is
            // field 3, wire type 2, and is stored under 26.
            val input = reader.input as InputDecoder
            val tag = reader.tag
            val fieldNumber = tag ushr 3
            when (tag and 7) {
                0 -> {
                    reader.requireWireType(0)
                    val value = input.readVarint64()
                    (target as UnknownFieldStore).store(fieldNumber shl 3, value)
                    return true
                }
                1 -> {
                    reader.requireWireType(1)
                    val value = input.readFixed64()
                    (target as UnknownFieldStore).store((fieldNumber shl 3) or 1, value)
                    return true
                }
                2 -> {
                    reader.requireWireType(2)
                    val bytes = input.readBytes()
                    (target as UnknownFieldStore).store((fieldNumber shl 3) or 2, bytes)
                    return true
                }
                3 -> {
                    // A start-group tag collects the nested fields into a fresh store.
                    val group = UnknownFieldStore.newInstance()
                    val groupTag = fieldNumber shl 3
                    val nextDepth = depth + 1
                    // Nesting is capped at 100 levels of depth.
                    if (nextDepth < 100) {
                        // Reads nested fields until the input reports no next field or a nested
                        // call returns false, which an end-group tag does at non-zero depth.
                        while (reader.nextField() != Int.MAX_VALUE && mergeUnknownField(nextDepth, reader, group)) {
                        }
                        // The tag that stopped the loop must be this group's end tag; for field 5
                        // the start tag is 43 and the end tag must be 44.
                        if ((groupTag or 4) == reader.tag) {
                            // The group store is made immutable before it is stored in the target.
                            if (group.isMutable) {
                                group.isMutable = false
                            }
                            (target as UnknownFieldStore).store(groupTag or 3, group)
                            return true
                        }
                        ProtocolErrors.fail("Protocol message end-group tag did not match expected tag.")
                        return false
                    }
                    ProtocolErrors.fail("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                    return false
                }
                4 -> {
                    // Inside a group an end-group tag returns false to stop the caller's loop; at
                    // depth 0 there is no open group, so it is an error.
                    if (depth != 0) {
                        return false
                    }
                    ProtocolErrors.fail("Protocol message end-group tag did not match expected tag.")
                    return false
                }
                5 -> {
                    reader.requireWireType(5)
                    val value = input.readFixed32()
                    (target as UnknownFieldStore).store(5 or (fieldNumber shl 3), value)
                    return true
                }
                else -> {
                    ProtocolErrors.invalidWireType()
                    return false
                }
            }
        }

        // Returns the message's unknown fields, replacing the shared empty instance with a new one.
        @JvmStatic
        fun mutableUnknownFields(message: Any?): UnknownFieldStore {
            val liteMessage = message as LiteMessage
            var fields = liteMessage.unknownFields
            // Compared by identity with the shared empty store, so a message still holding it gets
            // its own instance before anything is stored.
            if (fields === UnknownFieldStore.EMPTY) {
                fields = UnknownFieldStore.newInstance()
                liteMessage.unknownFields = fields
            }
            return fields
        }
    }
}

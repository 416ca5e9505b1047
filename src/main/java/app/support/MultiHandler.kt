package app.support

import com.galtevia.data.ApiResult
import io.reactivex.rxjava3.functions.Predicate

/**
 * Stream filters told apart by kind. 20: a load result worth showing, one that carries data or an
 * error (an empty result in between is dropped).
 */
class MultiHandler(private val kind: Int) : Predicate<Any> {
    override fun test(value: Any): Boolean {
        return when (kind) {
            20 -> value is ApiResult<*> && (value.data != null || value.exception != null)
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}

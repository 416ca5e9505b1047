package result

import com.galtevia.api.exception.GalteviaException

/**
 * A screen's load or save state as its LiveData carries it: [status] 1 starts loading, 2 is ready
 * (idle), 3 delivers [data], 4 reports [exception], 5 ends loading.
 */
data class ApiResult<T>(val status: Int, val data: T?, val exception: GalteviaException?)

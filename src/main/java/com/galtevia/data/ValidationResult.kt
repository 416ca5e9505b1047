package com.galtevia.data

import com.galtevia.data.user.UserInformation
import java.io.Serializable

data class ValidationResult(
    val apiTimeData: ApiTimeData,
    @get:JvmName("isValid")
    val valid: Boolean,
    val product: Product?,
    val subscriptionEnabled: Boolean,
    val expiry: Long,
    val cancelReason: Int,
    val userCancellationTime: Long,
    val errorMessage: String?,
    val previousOwner: UserInformation?
) : Serializable {

    companion object {
        /** Writes and reads ValidationResult as JSON in the app's caches (kotlinx Json). */
        @JvmStatic
        fun serializer(): kotlinx.serialization.KSerializer<ValidationResult> = GsonJsonSerializer(ValidationResult::class.java)

        /**
         * Changing this value stops previously serialized instances from deserializing.
         */
        private const val serialVersionUID = 2630773085450710959L

        /**
         * 24 h × 60 min × 60 s × 1000 ms = 86,400,000 ms.
         */
        const val LIFETIME_VALIDATION_RESULT = 86400000L // 24 hours in milliseconds

        /** The Java callers' access to [ERROR]. */
        @JvmStatic
        fun getError(): ValidationResult = ERROR

        // Validation result for errors
        val ERROR = ValidationResult(
            ApiTimeData(),
            false,
            null,
            false,
            -1L,
            -1,
            -1L,
            null,
            null
        )
    }
}

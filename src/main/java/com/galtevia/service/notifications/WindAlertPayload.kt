package com.galtevia.service.notifications

import com.galtevia.data.ForecastModel

/**
 * Parsed wind alert push data. validUntil and lastModelUpdate hold -1 when the message did not
 * supply them.
 */
data class WindAlertPayload(

    val spotId: String,

    /* First match in milliseconds since UNIX epoch*/
    val firstMatch: Long,

    /* First match in milliseconds since UNIX epoch in UTC timezone*/
    val firstMatchUTC: Long,

    /* Forecast model for data (GFS,...)*/
    val source: ForecastModel,

    /* Identifier for that alert */
    val alertId: Int,

    val title: String?,
    val body: String?,
    val templateBody: String?,
    val templateData: String?,

    val validUntil: Long,

    val lastModelUpdate: Long

)

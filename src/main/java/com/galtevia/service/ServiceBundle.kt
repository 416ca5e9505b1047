/*
 * Groups a spot service with a forecast alert function so both are passed together.
 */
package com.galtevia.service

class ServiceBundle(val spotService: SpotService, val alertHandler: ForecastAlertFunction)

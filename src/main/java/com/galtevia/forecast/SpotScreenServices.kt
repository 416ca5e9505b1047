package com.galtevia.forecast

import app.base.BaseFragment
import com.galtevia.api.ForecastApi
import com.galtevia.app.GalteviaApplication
import com.galtevia.service.FavoriteService
import com.galtevia.service.SpotService
import com.galtevia.service.WeatherWarningApi
import unnamed.AppComponent

// The services the spot screen and its pages use, from the app component.

private val BaseFragment.component: AppComponent
    get() = (requireContext().applicationContext as GalteviaApplication).component

/** The spots from the server (by id or keyword). */
val BaseFragment.spotService: SpotService
    get() = component.spotServiceProvider.get()

/** The favorite spots kept on this device. */
val BaseFragment.favoriteService: FavoriteService
    get() = component.favoriteServiceProvider.get()

/** A spot's forecast (gfs or sfc model) from the server. */
val BaseFragment.forecastService: ForecastApi
    get() = component.forecastApiProvider.get()

/** The weather warnings of a spot's region from the server. */
val BaseFragment.weatherWarningService: WeatherWarningApi
    get() = component.weatherWarningServiceProvider.get()

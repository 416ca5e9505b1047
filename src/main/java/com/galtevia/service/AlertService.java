/*
 * Service type with no members of its own; everything comes from ForecastApi.
 */
package com.galtevia.service;

import com.galtevia.api.ForecastApi;

public interface AlertService extends ForecastApi {}

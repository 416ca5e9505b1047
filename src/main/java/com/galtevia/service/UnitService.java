/*
 * Service type with no own members, inheriting everything from SpotLoadApi.
 */
package com.galtevia.service;

import com.galtevia.api.SpotLoadApi;

public interface UnitService extends SpotLoadApi {}

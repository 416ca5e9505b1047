/*
 * Service type with no own members, inheriting everything from SpotSearchApi.
 */
package com.galtevia.service;

import com.galtevia.api.SpotSearchApi;

public interface SpotService extends SpotSearchApi {}

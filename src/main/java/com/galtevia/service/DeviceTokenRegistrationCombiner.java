/*
 * Maps a wrapped device-token value to a registration step: when le.g_2.a returns null for the
 * unwrapped value, that value is cast to a String token and passed with the enabled flag and user
 * id to the repository's buildTokenRegistration, whose result is returned. Otherwise qd.j.c
 * receives a successful ApiResult holding a new ApiTimeData and Boolean.FALSE, so that branch does
 * not produce an error.
 */
package com.galtevia.service;

import com.galtevia.data.ApiResult;
import com.galtevia.data.ApiTimeData;
import com.galtevia.data.user.UserId;

public final class DeviceTokenRegistrationCombiner implements td.g_2 {
    public final DeviceTokenRepository repository;
    public final boolean enabled;
    public final UserId userId;
    public DeviceTokenRegistrationCombiner(DeviceTokenRepository repository, boolean enabled, UserId userId) {
        this.repository = repository;
        this.enabled = enabled;
        this.userId = userId;
    }
    @Override
    public final Object apply(Object tokenResult) {
        Object value = ((le.g_2) tokenResult).a;

        if (le.g_2.a(value) == null) {
            String token = (String) value;
            Object registration = repository.buildTokenRegistration(token, enabled, userId);
            return registration;
        }

        else {
            ApiResult apiResult = ApiResult.Companion.success(new ApiTimeData(), Boolean.FALSE);
            return qd.j.c(apiResult);
        }
    }
}

/*
 * Maps a wrapped device-token value to a registration step: when le.g_2.a returns null for the
 * unwrapped value, that value is cast to a String token and registered for the user through the
 * repository's userTokenApi, and the result is wrapped in ae.g0_2 together with a new
 * NotificationHandler. Otherwise qd.j.c receives an error ApiResult carrying
 * GalteviaUnexpectedErrorException, unlike DeviceTokenRegistrationCombiner, which reports success
 * there.
 */
package com.galtevia.service;

import com.galtevia.api.exception.GalteviaUnexpectedErrorException;
import com.galtevia.data.ApiResult;
import com.galtevia.data.user.UserId;

import app.notification.NotificationHandler;

public final class UserTokenCombiner implements td.g_2 {
    public final DeviceTokenRepository repository;
    public final UserId userId;
    public UserTokenCombiner(DeviceTokenRepository repository, UserId userId) {
        this.repository = repository;
        this.userId = userId;
    }
    @Override
    public final Object apply(Object tokenResult) {
        Object value = ((le.g_2) tokenResult).a;

        if (le.g_2.a(value) == null) {
            String token = (String) value;
            be.f_2 result = repository.userTokenApi.register(userId, token);
            NotificationHandler notificationHandler = new NotificationHandler(repository, 15);
            return new ae.g0_2(2, result, notificationHandler);
        }

        else {
            ApiResult apiResult = ApiResult.Companion.error(new GalteviaUnexpectedErrorException(null, null));
            return qd.j.c(apiResult);
        }
    }
}

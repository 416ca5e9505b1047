/*
 * Declares alert operations: create, delete by config or by integer id, fetch, and bulk update
 * from an ArrayList. Each returns an untyped RxJava Single, and getAlerts takes the flags
 * allowCachedOnError and wasTriggered.
 */
package com.galtevia.api;

import com.galtevia.data.alertconfig.AlertConfig;

import java.util.ArrayList;

public interface MarkerStore {
    io.reactivex.rxjava3.core.Single createAlert(AlertConfig alertConfig);

    io.reactivex.rxjava3.core.Single deleteAlert(AlertConfig alertConfig);

    io.reactivex.rxjava3.core.Single deleteAlertById(int id);

    io.reactivex.rxjava3.core.Single getAlerts(boolean allowCachedOnError, boolean wasTriggered);

    io.reactivex.rxjava3.core.Single updateAlerts(ArrayList alertConfig);
}

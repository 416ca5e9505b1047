package com.galtevia.api;

import com.galtevia.data.alertconfig.AlertConfig;

import java.util.ArrayList;

public interface MarkerStore {
    /**
     * Alert operations; an alert can be deleted either by its config or by an integer id.
     */
    qd.j createAlert(AlertConfig alertConfig);

    qd.j deleteAlert(AlertConfig alertConfig);

    qd.j deleteAlertById(int id);

    qd.j getAlerts(boolean allowCachedOnError, boolean wasTriggered);

    qd.j updateAlerts(ArrayList alertConfig);
}

/*
 * Carries one received wind alert message: its text, three time stamps and a list of matches, each
 * tying an alert id and spot to a forecast source and a UTC time. All fields are final and set
 * once in the constructors.
 */
package com.galtevia.data;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class WindAlertNotification implements Serializable {
    public static class WindAlertMatch {
        public final int alertId;
        @NonNull
        public final String spotId;
        @NonNull
        public final ModelType source;
        public final long dateUTC;

        public WindAlertMatch(@NonNull String spotId, int alertId,
                              @NonNull ModelType source, long dateUTC) {
            this.spotId = spotId;
            this.alertId = alertId;
            this.source = source;
            this.dateUTC = dateUTC;
        }
    }

    public final long createdAt;
    public final long retrieved;
    public final long validUntil;
    @NonNull
    public final String messageText;
    @NonNull
    public final List<WindAlertMatch> matches;

    public WindAlertNotification(long createdAt, long retrieved, long validUntil,
                                 @NonNull String messageText,
                                 @NonNull List<WindAlertMatch> matches) {
        this.createdAt = createdAt;
        this.retrieved = retrieved;
        this.validUntil = validUntil;
        this.messageText = messageText;
        // The list is wrapped read-only, but only as a view: later changes the caller makes to the
        // passed list still show through.
        this.matches = Collections.unmodifiableList(matches);
    }
}

/*
 * Holds one wind alert's settings for a spot: allowed directions, weekdays to notify on, a
 * wind-speed range, days of lookahead, night hours, active and muted state, and the forecast
 * source. The constructor fills the defaults, isValidConfig checks them, isChanged compares two
 * copies setting by setting, and clone gives an editable copy whose sets are separate. Identity in
 * equals and hashCode rests on id alone.
 */
package com.galtevia.data;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.a.a.c_2;
import com.galtevia.api.DateParser;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class WindAlertConfig implements Serializable, Cloneable {
    private static final int INITIAL_WINDSPEED_FROM = 10;
    public static final int INFINITE_WINDSPEED = 999;
    public static final int INVALID_ID = -1;

    public int id;

    @c_2(a = "ord")
    public int displayOrder;

    @c_2(a = "sid")
    @NonNull
    public String spotId;

    /**
     * The spot of this alert, not serialized
     */
    @Nullable
    public transient Spot spot;

    @c_2(a = "wd")
    @NonNull
    public Set<IntercardinalDirection> directions = new HashSet<>();

    @c_2(a = "not_days")
    @NonNull
    public Set<Integer> notifyOnDay = new HashSet<>();

    @c_2(a = "ws_fr")
    public int windspeedFrom = INITIAL_WINDSPEED_FROM;
    @c_2(a = "ws_to")
    public int windspeedTo = INFINITE_WINDSPEED;

    @c_2(a = "not_days_a")
    public int notifyDaysAhead;

    @c_2(a = "nh")
    public boolean nightHours = false;

    @c_2(a = "on")
    public boolean active = true;

    @c_2(a = "mu")
    @Nullable
    public String mutedUntil = null;

    @c_2(a = "src")
    public ModelType source = ModelType.GFS;

    /**
     * Every new config starts with all directions, days 0 to 6 and two days ahead, so together
     * with the 10 to 999 speed range it passes isValidConfig at once.
     */
    public WindAlertConfig(int id, @NonNull String spotId) {
        this.id = id;
        this.spotId = spotId;
        setupEmptyWindalertConfig();
    }

    /**
     * A set holding 7 is replaced by the full 0 to 6 range; any other set is left as it is, so {2,
     * 7} becomes {0..6} and {2, 3} stays unchanged.
     */
    public void setupNotifyOnDay() {
        if (notifyOnDay.contains(7)) {
            notifyOnDay.clear();
            for (int i = 0; i < 7; i++) {
                notifyOnDay.add(i);
            }
        }
    }

    private void setupEmptyWindalertConfig() {
        directions.addAll(Arrays.asList(IntercardinalDirection.values()));
        for (int i = 0; i < 7; i++) {
            notifyOnDay.add(i);
        }
        notifyDaysAhead = 2;
    }

    /**
     * Needs at least one direction, at least one day and a strictly rising speed range: from 20 to
     * 20 fails, from 10 to 999 passes.
     */
    public boolean isValidConfig() {
        return !directions.isEmpty() && !notifyOnDay.isEmpty() && windspeedFrom < windspeedTo;
    }

    /**
     * Did anything change compared to the given another {@link WindAlertConfig}?
     * Everything besides <code>id</code> matters.
     * @param another the other {@link WindAlertConfig} instance to compare to
     * @return <code>true</code> if anything changed
     */
    public boolean isChanged(@NonNull WindAlertConfig another) {
        // The mute check treats two nulls as equal; with this mutedUntil null and the other one
        // set, the second clause fails and a change is reported. spotId and the transient spot are
        // not part of the comparison.
        return !(
            directions.equals(another.directions) &&
            notifyOnDay.equals(another.notifyOnDay) &&
            windspeedFrom == another.windspeedFrom &&
            windspeedTo == another.windspeedTo &&
            notifyDaysAhead == another.notifyDaysAhead &&
            nightHours == another.nightHours &&
            source == another.source &&
            active == another.active && (
                // mutedUntil fields must be the same or both null
                (mutedUntil == null || mutedUntil.equals(another.mutedUntil)) &&
                (mutedUntil != null || another.mutedUntil == null)
            ) &&
            displayOrder == another.displayOrder
            // id is ignored
        );
    }

    /**
     * An unset or unparseable mutedUntil counts as not muted; otherwise the alert stays muted
     * while the parsed time lies after the current time in milliseconds.
     */
    public boolean isMuted() {
        long now = System.currentTimeMillis();
        if (mutedUntil == null) {
            return false;
        }
        try {
            return DateParser.parseDate(mutedUntil) > now;
        } catch (ParseException pe) {
            return false;
        }
    }

    @Override
    public WindAlertConfig clone() throws CloneNotSupportedException {
        // The object copy shares spot and the strings, but both sets are rebuilt, so editing the
        // clone's directions or days leaves this config untouched.
        WindAlertConfig clone = (WindAlertConfig) super.clone();

        clone.directions = new HashSet<>(directions);
        clone.notifyOnDay = new HashSet<>(notifyOnDay);

        return clone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WindAlertConfig that = (WindAlertConfig) o;

        return id == that.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

}

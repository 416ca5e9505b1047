/*
 * Immutable value holding what a tooltip needs: a Balloon popup, the View it is anchored to, a
 * TooltipGravity and an optional distance. The single constructor always leaves distance null, so
 * getDistance returns null for every instance built here. equals, hashCode and toString all cover
 * the four fields in the same order.
 */
package com.galtevia.common.view;

import android.view.View;

import com.galtevia.data.TooltipGravity;
import com.skydoves.balloon.Balloon;
import unnamed.ArgumentChecks;

public final class TooltipHelper$TooltipConfig {
    public static final int $stable = 8;
    private final Balloon balloon;
    private final View anchorView;
    private final TooltipGravity tooltipGravity;
    private final Integer distance;

    /**
     * view.getClass() throws NullPointerException when view is null, while the balloon and gravity
     * are stored without a check.
     */
    public TooltipHelper$TooltipConfig(Balloon PopupHost, View view, TooltipGravity tooltipGravity) {
        view.getClass();
        this.balloon = PopupHost;
        this.anchorView = view;
        this.tooltipGravity = tooltipGravity;
        this.distance = null;
    }

    public final View getAnchorView() {
        return this.anchorView;
    }

    public final Balloon getBalloon() {
        return this.balloon;
    }

    public final Integer getDistance() {
        return this.distance;
    }

	/**
	 * Returns the same field as getBalloon.
	 */
	public final Balloon component1() {
		return this.balloon;
	}

	public final TooltipGravity getTooltipGravity() {
		return this.tooltipGravity;
	}

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TooltipHelper$TooltipConfig)) {
            return false;
        }
        TooltipHelper$TooltipConfig TooltipHelper$TooltipConfig = (TooltipHelper$TooltipConfig) obj;
        if (!ArgumentChecks.areEqual(this.balloon, TooltipHelper$TooltipConfig.balloon)) {
            return false;
        }
        if (!ArgumentChecks.areEqual(this.anchorView, TooltipHelper$TooltipConfig.anchorView)) {
            return false;
        }
        // Gravities are compared by identity, not through areEqual like the other fields.
        if (this.tooltipGravity != TooltipHelper$TooltipConfig.tooltipGravity) {
            return false;
        }
        if (!ArgumentChecks.areEqual(this.distance, TooltipHelper$TooltipConfig.distance)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The fold is ((balloon * 31 + anchor) * 31 + gravity) * 31 + distance, with 0 for a null
        // gravity or distance. For example, hashes 1 and 2 with both nullable fields null give 33
        // * 31 * 31 = 31713.
        int hash = (((this.anchorView.hashCode() + (this.balloon.hashCode() * 31)) * 31) + (this.tooltipGravity == null ? 0 : this.tooltipGravity.hashCode())) * 31;
        Integer num = this.distance;
        return hash + (num != null ? num.hashCode() : 0);
    }

    public final String toString() {
        Balloon PopupHost = this.balloon;
        View view = this.anchorView;
        TooltipGravity tooltipGravity = this.tooltipGravity;
        Integer num = this.distance;
        StringBuilder sb = new StringBuilder("TooltipConfig(balloon=");
        sb.append(PopupHost);
        sb.append(", anchorView=");
        sb.append(view);
        sb.append(", tooltipGravity=");
        sb.append(tooltipGravity);
        sb.append(", distance=");
        sb.append(num);
        sb.append(")");
        return sb.toString();
    }

}

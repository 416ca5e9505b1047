/*
 * Describes one announcement button: an action code, a caption, an optional delay string and
 * whether the button is drawn filled. Callers learn what a button does through the is...
 * predicates, which compare action against the string constants. getTruncatedCaption shows the
 * caption capped at MAX_BUTTON_TEXT_LENGTH characters. Two private presets build a close button
 * and a plus upsell button, neither with a delay.
 */
package com.galtevia.data.announcement;

import java.io.Serializable;

import unnamed.AnnouncementButtonCompanion;
import unnamed.ArgumentChecks;
import unnamed.HashCombiner;
import unnamed.HashUtils;

public final class AnnouncementButton implements Serializable {
    private static final long serialVersionUID = -740785939502521662L;
    /**
     * Unlike the other action codes this one stays private, so outside code reaches it only
     * through isShowAgain.
     */
    private static final String ACTION_SHOW_AGAIN = "SHOW_AGAIN";
    public static final String ACTION_CLOSE = "CLOSE";
    public static final String ACTION_RATE = "RATE";
    public static final String PLUS_UPDATE = "PLUS_UPDATE";

    private static final int MAX_BUTTON_TEXT_LENGTH = 20;

    private final String action;
    private final String caption;
    private final String delay;
    private final boolean isFilled;

    public AnnouncementButton(String action, String caption, String delay, boolean isFilled) {
        this.action = action;
        this.caption = caption;
        this.delay = delay;
        this.isFilled = isFilled;
    }

    public final String getAction() {
        return this.action;
    }

    public final String getDelay() {
        return this.delay;
    }

    public final String getTruncatedCaption() {
        // Keeps at most 20 characters: a 25-character caption yields its first 20, and an
        // 8-character caption comes back whole. A null caption throws NullPointerException at
        // length().
        return this.caption.substring(0, Math.min(this.caption.length(), MAX_BUTTON_TEXT_LENGTH));
    }

    public final boolean isFilled() {
        return this.isFilled;
    }

    public final String component1() {
        return this.action;
    }

    public String toString() {
        return HashUtils.builderOf("AnnouncementButton(action=", this.action, ", caption=", this.caption, ", delay=").append(this.delay).append(", isFilled=").append(this.isFilled).append(")").toString();
    }

    public int hashCode() {
        // action is dereferenced directly, so a null action throws here, while a null delay adds 0
        // instead.
        return ((HashCombiner.combineString(this.action.hashCode() * 31, 31, this.caption) + (this.delay == null ? 0 : this.delay.hashCode())) * 31) + Boolean.hashCode(this.isFilled);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnnouncementButton)) {
            return false;
        }
        AnnouncementButton announcementButton = (AnnouncementButton) obj;
        return ArgumentChecks.areEqual(this.action, announcementButton.action) && ArgumentChecks.areEqual(this.caption, announcementButton.caption) && ArgumentChecks.areEqual(this.delay, announcementButton.delay) && this.isFilled == announcementButton.isFilled;
    }

    public final boolean isShowAgain() {
        // A SHOW_AGAIN button without a delay does not count. The constant sits on the left of
        // equals, so a null action yields false instead of throwing.
        return ACTION_SHOW_AGAIN.equals(this.action) && this.delay != null;
    }

    public final boolean isClose() {
        return ACTION_CLOSE.equals(this.action);
    }

    public final boolean isPlusUpdate() {
        return PLUS_UPDATE.equals(this.action);
    }

    public final boolean isRate() {
        return ACTION_RATE.equals(this.action);
    }

    /**
     * Both presets leave delay null, so neither can pass isShowAgain; only the close preset is
     * filled.
     */
    private static final AnnouncementButton ANNOUNCEMENT_BUTTON_CLOSE = new AnnouncementButton(ACTION_CLOSE, "#close", null, true);
    private static final AnnouncementButton ANNOUNCEMENT_BUTTON_PLUS_UPSELL = new AnnouncementButton(PLUS_UPDATE, "#plusupsell", null, false);

    public static final int $stable = 0;
    public static final AnnouncementButtonCompanion Companion = new AnnouncementButtonCompanion();

}

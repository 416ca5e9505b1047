package com.galtevia.data;

/**
 * A floating dialog of the remote-config key "FLOATING_DIALOGS": shown on one screen (position),
 * on the spot screen optionally only for targeted spots, with a primary and an optional secondary
 * button and, when closeable, a close button.
 */
public final class FloatingDialog {
    private final String id;
    private final String title;
    private final String body;
    private final FloatingDialogPosition position;
    private final SpotTargeting spotTargeting;
    private final FloatingDialogButton primaryButton;
    private final FloatingDialogButton secondaryButton;
    private final boolean closeable;

    public FloatingDialog(String id, String title, String body, FloatingDialogPosition position,
            SpotTargeting spotTargeting, FloatingDialogButton primaryButton,
            FloatingDialogButton secondaryButton, boolean closeable) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.position = position;
        this.spotTargeting = spotTargeting;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.closeable = closeable;
    }

    public final String getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getBody() {
        return body;
    }

    public final FloatingDialogPosition getPosition() {
        return position;
    }

    public final SpotTargeting getSpotTargeting() {
        return spotTargeting;
    }

    public final FloatingDialogButton getPrimaryButton() {
        return primaryButton;
    }

    public final FloatingDialogButton getSecondaryButton() {
        return secondaryButton;
    }

    public final boolean isCloseable() {
        return closeable;
    }
}

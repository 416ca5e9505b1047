package com.galtevia.data;

import java.util.Locale;

/** A button of a {@link FloatingDialog}: its label and the action (a link, or "CLOSE"). */
public final class FloatingDialogButton {
    private final String label;
    private final String action;

    public FloatingDialogButton(String label, String action) {
        this.label = label;
        this.action = action;
    }

    public final String getLabel() {
        return label;
    }

    public final String getAction() {
        return action;
    }

    /** Whether the button only closes the dialog (action "CLOSE" or "#close", any case). */
    public final boolean isCloseButton() {
        String upper = action.toUpperCase(Locale.US);
        return upper.equals("CLOSE") || upper.equals("#CLOSE");
    }
}

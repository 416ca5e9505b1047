/*
 * Static helpers that reset the emphasis and style hints on a notification action builder to 0. A
 * third helper flags an accessibility event as a text change when a semantics node has text and no
 * restricted entry.
 */
package unnamed;

import android.app.Notification;
import android.view.accessibility.AccessibilityEvent;

public abstract class AccessibilityCompat {
    public static void clearEmphasisHint(Notification.Action.Builder builder) {
      builder.setEmphasisHint(0);
    }

    public static final void reportTextChanges(SemanticsElement semanticsNode, AccessibilityEvent event) {
        SemanticsProps config = semanticsNode.unmergedConfig;
        if (config.props.getOrNull(SemanticsKeys.RESTRICTED_KEY) == null) {
            // ORs in bit 1 only when the text key is present, keeping any change types the event
            // already had.
            event.setTextChangeTypes((config.props.getOrNull(SemanticsKeys.TEXT_KEY) != null ? 1 : 0) | event.getTextChangeTypes());
            return;
        }
        // With the restricted entry present, the event is left unchanged and a failure is reported
        // instead.
        ErrorLogger.reportFailure();
    }

    public static void clearStyleHint(Notification.Action.Builder builder) {
      builder.setStyleHint(0);
    }
}

package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * Stand-in for AndroidX's platform node provider before API 26 (AccessibilityNodeProviderCompat's
 * internal wrapper): the platform asks, the merged DispatchHolder (kind 4) answers.
 */
public class NodeProviderLegacy extends AccessibilityNodeProvider {
    public final DispatchHolder compat;

    public NodeProviderLegacy(DispatchHolder compat) {
        this.compat = compat;
    }

    /**
     * Unlike AndroidX's wrapper, this stub does not override findAccessibilityNodeInfosByText, so
     * text searches get the platform default null, not the compat provider's answer.
     */
    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfo info = compat.createFallbackFragment(virtualViewId);
        return info != null ? info.info : null;
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        NodeInfo info = compat.createFragment(focus);
        return info != null ? info.info : null;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return compat.performAction(virtualViewId, action, arguments);
    }
}

package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

/** Stand-in for AndroidX's platform node provider from API 26: also lets the compat provider add extra data to a node. */
public final class NodeProviderApi26 extends NodeProviderLegacy {
    public NodeProviderApi26(DispatchHolder compat) {
        super(compat);
    }

    @Override
    public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        compat.addExtraData(virtualViewId, new NodeInfo(info), extraDataKey, arguments);
    }
}

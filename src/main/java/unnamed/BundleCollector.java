/*
 * Merges every incoming event bundle into one Bundle and then notifies listeners; synchronization
 * serializes merges, and later keys overwrite earlier ones.
 */
package unnamed;

import android.os.Bundle;

import java.util.Set;

public final class BundleCollector extends BaseSubscriber implements BundleEventListener {

    public final Bundle bundle;

    public BundleCollector(Set set) {
        super(set);
        this.bundle = new Bundle();
    }

    @Override // unnamed.BundleEventListener
    public final synchronized void onBundleEvent(String str, Bundle bundle) {
        this.bundle.putAll(bundle);
        notifyListeners(ListenerActions.BUNDLE_UPDATED);
    }
}

/*
 * Reacts to fb6 events whose j flag is set. When the owner has a controller w, it records this key
 * as TRUE in the owner's H map and calls owner.s with the controller's three values and true.
 */
package unnamed;

public final class ImpressionListener implements gb6 {

    public final String key;
    public final vb7 owner;

    public ImpressionListener(vb7 owner, String key) {
        this.key = key;
        this.owner = owner;
    }

    @Override
    public final void x0(fb6 event) {
        ConfigKey configKey = ConfigKeys.t2;
        // ConfigKeys.t2 is read on every event; when it is on, the same work runs while holding
        // this listener's monitor, otherwise without any lock.
        if (((Boolean) ConfigHolder2.e.c.a(configKey)).booleanValue()) {
            synchronized (this) {
                if (event.j) {
                    vb7 target = this.owner;
                    if (target.w != null) {
                        target.H.put(this.key, Boolean.TRUE);
                        // w is read again after the put; if it has become null, only the map entry
                        // is left.
                        zc7 controller = target.w;
                        if (controller != null) {
                            target.s(controller.G0(), controller.zzh(), controller.zzi(), true);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
        if (event.j) {
            vb7 target2 = this.owner;
            if (target2.w != null) {
                target2.H.put(this.key, Boolean.TRUE);
                zc7 controller2 = target2.w;
                if (controller2 != null) {
                    target2.s(controller2.G0(), controller2.zzh(), controller2.zzi(), true);
                }
            }
        }
    }
}

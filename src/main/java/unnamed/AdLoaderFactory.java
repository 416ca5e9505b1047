/*
 * Hands out one loader per ad type and caches it in loaders, so each type is built once. On a
 * miss, the type selects a group of flag values read from f76.e.c, which become an mw7 settings
 * object. That object is wrapped in an li5 holder, which is paired with a k10 handler that also
 * takes the caller's listener and timeout, and both are combined into the rw7 that gets cached.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class AdLoaderFactory {

    public final HashMap loaders = new HashMap<>();

    public final rw7 getLoader(lw7 adType, Context context, fw7 listener, nd7 timeout) {
        HashMap hashMap = this.loaders;
        rw7 loader = (rw7) hashMap.get(adType);
        // On a hit, the context, listener and timeout passed in are not used; the loader keeps the
        // ones from the first call for this type.
        if (loader != null) {
            return loader;
        }
        // A type other than Rewarded, Interstitial or AppOpen leaves settings null, and the holder
        // receives that null.
        mw7 settings = null;
        if (adType == lw7.Rewarded) {
            ef6 configKey = hf6.s7;
            gf6 flags = f76.e.c;
            String ignoredSetting = (String) flags.a(hf6.w7);
            settings = new mw7(context, adType, (Integer) flags.a(configKey), (Integer) flags.a(hf6.y7), (Integer) flags.a(hf6.A7), (String) flags.a(hf6.C7), (String) flags.a(hf6.u7));
        } else if (adType == lw7.Interstitial) {
            ef6 configKey2 = hf6.t7;
            gf6 flags2 = f76.e.c;
            String ignoredSetting2 = (String) flags2.a(hf6.x7);
            settings = new mw7(context, adType, (Integer) flags2.a(configKey2), (Integer) flags2.a(hf6.z7), (Integer) flags2.a(hf6.B7), (String) flags2.a(hf6.D7), (String) flags2.a(hf6.v7));
        } else if (adType == lw7.AppOpen) {
            ef6 configKey3 = hf6.G7;
            gf6 flags3 = f76.e.c;
            String ignoredSetting3 = (String) flags3.a(hf6.H7);
            settings = new mw7(context, adType, (Integer) flags3.a(configKey3), (Integer) flags3.a(hf6.I7), (Integer) flags3.a(hf6.J7), (String) flags3.a(hf6.E7), (String) flags3.a(hf6.F7));
        }
        li5 holder = new li5(settings);
        k10 handler = new k10(holder, listener, timeout);
        rw7 created = new rw7(holder, handler);
        hashMap.put(adType, created);
        return created;
    }
}

/*
 * Builds a list of SignalEntry objects once, from a provider's signal records enriched with
 * registry data, and serializes that list to a JSONArray on request. All reads and the one-time
 * build share the lock object, and the initialized flag allows the build to happen at most once.
 * When the provider has not loaded yet, collectSignals registers a listener on the provider's load
 * future and returns an empty array instead of waiting.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;

public final class SignalEntryCollector {
    public final SignalRegistry registry;

    public final Object lock;

    public boolean initialized;

    public final SignalConfig provider;

    public final ArrayList entries;

    public SignalEntryCollector(SignalConfig provider, SignalRegistry registry) {
        this.lock = new Object();
        this.provider = provider;
        this.registry = registry;
        this.entries = new ArrayList();
    }

    public final JSONArray collectSignals() throws JSONException {
        JSONArray j = new JSONArray();
        synchronized (this.lock) {
            // Once initialized, the cached entries are reused without consulting the provider
            // again.
            if (!this.initialized) {
                if (!this.provider.loaded) {
                    // Not loaded yet: populate once the provider's task completes
                    SignalListener listener = new SignalListener(this);
                    SignalConfig p = this.provider;
                    ListenerAdapter forwardL = new ListenerAdapter(p, listener, (byte) 12);
                    Executor e = p.executor;

                    // The listener runs on the provider's executor after the load future
                    // completes; this call still returns the empty array.
                    p.loadTask.future.addListener(forwardL, e);

                    return j;
                }

                // When the provider is loaded, the list is built synchronously while the lock is
                // held.
                this.populateEntries(this.provider.getSignals());
            }

            Iterator i = this.entries.iterator();

            while (i.hasNext()) {
                j.put(((SignalEntry)i.next()).toJson());
            }

            return j;
        }
    }

    public final void populateEntries(List collectedSignals) {
        synchronized (this.lock) {
            // A second call returns at once, so entries are never added twice.
            if (this.initialized) {
                return;
            }

            ConfigHolder2 configHolder2 = ConfigHolder2.instance;

            Iterator iterator = collectedSignals.iterator();

            while (iterator.hasNext()) {
                SignalRecord signal = (SignalRecord) iterator.next();
                // The extra value defaults to an empty string and is filled only when its config
                // flag is on and the registry has a non-null value for the name.
                String extraValue = "";

                if (((Boolean) configHolder2.config.get(ConfigKeys.SIGNAL_EXTRA_VALUE_ENABLED)).booleanValue()) {
                    SignalInfo info = this.registry.lookup(signal.name);
                    if (info != null) {
                        SignalValue providerValue = info.extraValue;
                        if (providerValue != null) {
                            extraValue = providerValue.toString();
                        }
                    }
                }

                boolean isTrimmable = false;
                if (((Boolean) configHolder2.config.get(ConfigKeys.SIGNAL_TRIMMABLE_ENABLED)).booleanValue()) {
                    SignalInfo info = this.registry.lookup(signal.name);
                    if (info != null && info.trimmable) {
                        isTrimmable = true;
                    }
                }

                ArrayList entry = this.entries;
                // The primary value is looked up regardless of config flags and also falls back to
                // an empty string; enabled is stored as 1 or 0.
                SignalInfo info = this.registry.lookup(signal.name);

                entry.add(new SignalEntry(
                    signal.name,

                    extraValue,
                    info == null || info.primaryValue == null ? "" : info.primaryValue.toString(),
                    signal.enabled ? 1 : 0,
                    signal.source,

                    signal.priority,
                    isTrimmable

                ));
            }
            this.initialized = true;
            return;
        }
    }


}

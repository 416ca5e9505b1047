/*
 * Stand-in for the remote-config SDK's FirebaseRemoteConfig (firebase-config is not served and its
 * service can't answer here): the values fetchAndActivate reads from the stand-in server (v2/config/
 * under AppConfig's base URL, the galtevia.api.baseUrl setting), over the defaults the app sets; an
 * unreachable server fails the task and leaves the values as they were.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ForkJoinPool;

public final class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private Map<String, Object> activated = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        defaults.putAll(values);
        return Tasks.forResult(null);
    }

    /** Fetches the server's values off the main thread and activates them; true when they changed. */
    public Task<Boolean> fetchAndActivate() {
        String url = unnamed.AppConfig.current.baseUrl + "v2/config/?lang=" + Locale.getDefault().getLanguage();
        return Tasks.call(ForkJoinPool.commonPool(), () -> {
            try (InputStream in = new URL(url).openStream()) {
                JSONObject fetched = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                Map<String, Object> values = new HashMap<>();
                for (Iterator<String> keys = fetched.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    values.put(key, fetched.get(key));
                }
                synchronized (this) {
                    boolean changed = !values.equals(activated);
                    activated = values;
                    return changed;
                }
            }
        });
    }

    private synchronized Object value(String key) {
        return activated.containsKey(key) ? activated.get(key) : defaults.get(key);
    }

    public String getString(String key) {
        Object v = value(key);
        return v == null ? "" : String.valueOf(v);
    }

    public long getLong(String key) {
        Object v = value(key);
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        try {
            return v == null ? 0L : Long.parseLong(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        Object v = value(key);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        String s = v == null ? "" : String.valueOf(v).trim().toLowerCase();
        return s.equals("true") || s.equals("1") || s.equals("yes") || s.equals("on");
    }
}

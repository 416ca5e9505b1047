/*
 * Stand-in for the app set ID client's background jobs (play-services-appset internals, not served): with a
 * completion it fetches the ID (made on first use and kept in the holder's app_set_id_storage preferences,
 * its last use recorded), without one it is the daily check that drops an ID unused for 13 months.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class AppSetIdTask implements Runnable {
    static final long UNUSED_LIMIT_MILLIS = TimeUnit.DAYS.toMillis(13 * 30);

    public final MultiRoleHolder client;
    public final TaskCompletionSource completion;
    public final byte kind;

    public AppSetIdTask(MultiRoleHolder client, TaskCompletionSource completion, byte kind) {
        this.client = client;
        this.completion = completion;
        this.kind = kind;
    }

    public AppSetIdTask(MultiRoleHolder client, byte kind) {
        this(client, null, kind);
    }

    @Override
    public void run() {
        Context context = (Context) client.primary;
        SharedPreferences prefs = MultiRoleHolder.getAppSetIdPrefs(context);
        long lastUsed = prefs.getLong("app_set_id_last_used_time", -1L);
        boolean expired = lastUsed != -1L && System.currentTimeMillis() - lastUsed > UNUSED_LIMIT_MILLIS;
        if (completion == null) {
            if (expired) {
                prefs.edit().remove("app_set_id").remove("app_set_id_last_used_time").commit();
            }
            return;
        }
        try {
            String id = expired ? null : prefs.getString("app_set_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("app_set_id", id).commit();
            }
            MultiRoleHolder.storeAppSetIdLastUsedTime(context);
            completion.setResult(id);
        } catch (RuntimeException e) {
            completion.setException(e);
        }
    }
}

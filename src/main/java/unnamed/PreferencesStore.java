/*
 * Forwards most Repository and so1 calls to the h11 store. Only d writes elsewhere, storing a
 * changedAt time in the SharedPreferences held by the ac4 instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

public final class PreferencesStore implements Repository, so1 {
    public final h11           store;
    public final ac4 prefs;

    public PreferencesStore(h11 store, Context context) {
        this.store = store;
        this.prefs = new ac4(new xh3(context, (byte) 15));
    }

    @Override
    public final boolean a(String windAlertId) {
        // getClass() on the arguments here and below makes a null argument fail before the store
        // sees it.
        windAlertId.getClass();
        return this.store.a(windAlertId);
    }

    @Override
    public final void b(String windAlertId) {
        windAlertId.getClass();
        this.store.b(windAlertId);
    }

    @Override
    public final void c() {
        this.store.c();
    }

    @Override
    public final void d(long j) {
        // Writes the long under the key changedAt; apply() saves asynchronously, so the call
        // returns before the write reaches disk.
        Object value = this.prefs.getValue();
        value.getClass();
        SharedPreferences sharedPreferences = (SharedPreferences) value;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.getClass();
        editor.putLong("changedAt", j);
        editor.apply();
    }

    @Override
    public final ImageSingle e() {
        return (cy2) this.store.c.d;
    }

    @Override
    public final void f(List alerts) {
        alerts.getClass();
        this.store.f(alerts);
    }

    @Override
    public final List g() {
        return this.store.g();
    }

    @Override
    public final void h(String second) {
        second.getClass();
        this.store.h(second);
    }
}

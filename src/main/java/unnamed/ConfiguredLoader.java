package unnamed;

import android.content.Context;

/**
 * What ConfigurableHolder's Dagger provider (get()) builds: the application context together
 * with the MultiRoleHolder it is configured with. Its callers read nothing more.
 */
public final class ConfiguredLoader {
    public final Context context;
    public final MultiRoleHolder config;

    public ConfiguredLoader(Context context, MultiRoleHolder config) {
        this.context = context;
        this.config = config;
    }
}

package unnamed;

import android.content.Context;

/**
 * Stands in for the ads SDK's loader of its remote query-info generator. The generator lives in
 * the ads module, which this build does not have, so load gives null and callers report failure.
 */
public class GeneratorLoader {
    public final Object factory;
    public final Context context;
    public final Object creator;

    public GeneratorLoader(Object factory, Context context, Object creator) {
        this.factory = factory;
        this.context = context;
        this.creator = creator;
    }

    public Object load(Context context, boolean retry) {
        return null;
    }
}

/*
 * Stand-in for the ads SDK's AdLoader (play-services-ads is not served): the built loader of
 * native ads, over the loader the ads module made (or NoOpAdLoader).
 */
package unnamed;

import android.content.Context;

public final class BuiltAdLoader {
    public final Context context;
    public final Loader loader;

    public BuiltAdLoader(Context context, Loader loader) {
        this.context = context;
        this.loader = loader;
    }

    /** The ads module's side of a built loader. */
    public interface Loader {
    }
}

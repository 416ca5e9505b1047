package unnamed;

import android.content.res.Resources;

/**
 * Resolves a {@link StyledItem}'s style against the app's resources (DispatchLambda kind 9): a
 * style given as a string resource id becomes that string, any other style stays as it is.
 */
public final class ResourceResolver {
    private ResourceResolver() {
    }

    public static Object resolve(StyledItem item, Resources resources) {
        Object style = item.style;
        if (style instanceof Integer) {
            return resources.getString((Integer) style);
        }
        return style;
    }
}

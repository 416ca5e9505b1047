/*
 * Supplies a weather icon drawable on demand, chosen by kind and loaded from the holder's
 * resources.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import com.studioeleven.galtevia.R;

public final class WeatherIconSupplier implements Function0 {
    public final ResourcesHolder resourcesHolder;

    public WeatherIconSupplier(ResourcesHolder resourcesHolder, byte kind) {
        this.kind = kind;
        this.resourcesHolder = resourcesHolder;
    }

    public final byte kind;

    @Override
    public final Object invoke() {
        // Kind 0 gives the snowflake icon and every other kind the raindrop. Each call loads the
        // drawable again.
        switch (kind) {
            case 0:
                return resourcesHolder.resources.getDrawable(R.drawable.ic_grid_snowflake);
            default:
                return resourcesHolder.resources.getDrawable(R.drawable.ic_grid_raindrop);
        }
    }
}

/*
 * Reports availability code 0 whenever the SKIP_AVAILABILITY_CHECK flag is set, and otherwise
 * returns what AvailabilityProvider reports.
 */
package unnamed;

import android.content.Context;

public final class ConfigurableAvailability extends AvailabilityProvider {
    @Override
    public final int getAvailabilityCode(Context context) {
        if ((Boolean)ConfigHolder2.INSTANCE.flags.get(ConfigKeys.SKIP_AVAILABILITY_CHECK)) {
            return 0;
        }
        return super.getAvailabilityCode(context);
    }

    public ConfigurableAvailability(byte variant) {
        super(variant);
    }
}

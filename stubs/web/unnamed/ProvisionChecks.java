/*
 * Stand-in for Dagger's check of a provided value (the R8-merged name of
 * dagger.internal.Preconditions.checkNotNullFromProvides in the ads SDK's components).
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProvisionChecks {

    private ProvisionChecks() {
    }

    public static Object requireProvided(Object value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}

/*
 * Callable that, when run, fetches a value from one of four loaders of a shared selection, chosen
 * by its fixed type code.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class TypeSelectingCallable implements Callable
{
    public final LoaderSelection provider;
    public final int type;

    @Override
    public final Object call() {
        // type values 2 to 5 select one of the four loaders
        switch (this.type - 1) {
            // Any other type, such as 1 or 6, is reported as unreachable and the call yields null.
            default: {
                ErrorLogger.reportUnreachable();
                return null;
            }
            // Because the switch uses type - 1, type 5 lands here and type 2 reaches firstLoader.
            case 4: {
                return this.provider.fourthLoader.get();
            }
            case 3: {
                return this.provider.thirdLoader.get();
            }
            case 2: {
                return this.provider.secondLoader.get();
            }
            case 1: {
                return this.provider.firstLoader.get();
            }
        }
    }

    public TypeSelectingCallable(final LoaderSelection provider, final int type) {
        this.provider = provider;
        this.type = type;
    }
}

package unnamed;

/**
 * Stand-in for the ads SDK's registry of its services (an SDK internal; the SDK is not in the
 * build), as the app's copy of the SDK's overlay code reads it: the client utilities.
 */
public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();

    public final DebugUtils debugUtils = new DebugUtils();

    private AdServices() {
    }
}

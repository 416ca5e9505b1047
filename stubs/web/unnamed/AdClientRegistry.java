/*
 * Stand-in for the ads SDK's registry of client singletons (play-services-ads is not served): the
 * shared factory of remote ad clients.
 */
package unnamed;

public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();

    public final AdFactory factory = new AdFactory();
}

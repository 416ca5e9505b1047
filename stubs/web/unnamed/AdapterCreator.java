/*
 * Stand-in for the ads SDK's creator of mediation adapters (play-services-ads is not served); no
 * mediation network is present, so it names none.
 */
package unnamed;

public final class AdapterCreator {
}

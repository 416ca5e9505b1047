/*
 * Stand-in for the ads SDK's factory of remote ad clients (play-services-ads is not served): the
 * creation tasks (AdLoaderCreationTask, GeneratorLoader) are handed it; no ad network answers on
 * this machine, so it creates nothing itself.
 */
package unnamed;

public final class AdFactory {
}

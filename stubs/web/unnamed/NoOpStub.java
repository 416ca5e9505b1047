/*
 * Stand-in for the ads SDK's empty binder stub (play-services-ads is not served): what a loader
 * that loads nothing is built on.
 */
package unnamed;

public final class NoOpStub {
}

/*
 * Stand-in for the ads SDK's clock interface (play-services-ads is not served); its users read
 * the wall clock themselves.
 */
package unnamed;

public interface ClockSource {
}

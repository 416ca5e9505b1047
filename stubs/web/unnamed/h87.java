/*
 * Stand-in for the ads SDK's listener that an ad overlay's callbacks are forwarded to
 * (play-services-ads is not served; R8 name kept): the same callbacks as ho9.
 */
package unnamed;

public interface h87 extends ho9 {
}

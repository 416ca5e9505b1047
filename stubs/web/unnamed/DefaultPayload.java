/*
 * The empty payload object that AppHelper's PayloadFactory role (stubs/web/unnamed/PayloadFactory)
 * makes, a fresh one on each call. Nothing reads a member of it, so it has none.
 */
package unnamed;

public final class DefaultPayload {
}

/*
 * Stand-in for Flogger's invalid log site (the Flogger copy inside Play services): the log site of
 * a statement whose caller is unknown; every accessor keeps LogSite's "unknown" answer.
 */
package unnamed;

public final class EmptyLogSite extends LogSite {
}

/*
 * Stand-in for Flogger's LogSiteKey (the Flogger copy inside Play services; not public API): the
 * marker a log site is keyed by.
 */
package unnamed;

public interface LogSiteInfo {
}

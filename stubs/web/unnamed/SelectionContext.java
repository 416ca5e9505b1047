/*
 * Stand-in for the track selector of the ExoPlayer copy inside the ads SDK (not public API): the
 * selector a format check (FormatRanking) belongs to. MultiStateHolder kind 10 holds it.
 */
package unnamed;

public class SelectionContext {
}

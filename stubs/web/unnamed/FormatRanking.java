/*
 * Stand-in for the ExoPlayer copy's format check inside the ads SDK (not public API): whether a
 * format fits the selector's constraints under the given parameters, shared by the candidates
 * of one track group.
 */
package unnamed;

public final class FormatRanking {
    public final SelectionContext selector;
    public final mb5 parameters;

    public FormatRanking(SelectionContext selector, mb5 parameters) {
        this.selector = selector;
        this.parameters = parameters;
    }
}

package unnamed;

/**
 * A choice dialog's state (ClickDispatcher kind 23): the item chosen so far (null for none) and
 * the host that is told when the dialog closes with a choice.
 */
public final class ResultHolder {
    public Object selectedItem;
    public final ResultHost host;

    public ResultHolder(ResultHost host) {
        this.host = host;
    }
}

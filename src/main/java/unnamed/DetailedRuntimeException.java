/*
 * Exception that carries two chart sources, a mode and an integer code along with the wrapped
 * cause. Its message is rebuilt on every getMessage call from details gathered by a
 * DetailsCollector.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class DetailedRuntimeException extends RuntimeException {
    public final ChartSource source;
    public final ChartSource target;
    public final ChartMode mode;
    public final int code;

    public DetailedRuntimeException(ChartSource source, ChartSource target, ChartMode chartMode, int code, Exception cause) {
        super(cause);
        this.source = source;
        this.target = target;
        this.mode = chartMode;
        this.code = code;
    }

    @Override
    public final String getMessage() {
        // Walking the collector builds a list: the empty singleton for no items, a one-element
        // list for one item, and an ArrayList otherwise.
        CollectorIterator iterator = ByteUtils.buildIterator(new DetailsCollector(this, null));
        List details;
        if (!iterator.hasNext()) {
            details = EmptyList.INSTANCE;
        } else {
            Object first = iterator.next();
            if (!iterator.hasNext()) {
                details = kotlin.collections.CollectionsKt.listOf(first);
            } else {
                ArrayList list = new ArrayList<>();
                list.add(first);
                while (iterator.hasNext()) {
                    list.add(iterator.next());
                }
                details = list;
            }
        }
        // At most the first 50 details are joined with newlines and appended right after the code
        // with no separator. For example, code 7 with details a and b gives "7a" followed by "b"
        // on the next line, before cleaning.
        String s = ListJoiner.joinToString(ListJoiner.take(50, details), "\n", null, null, null, 62);
        return StringUtils.clean("" + this.code + "" + s + "");
    }
}

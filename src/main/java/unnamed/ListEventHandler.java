/*
 * On each O0 call, passes the item list from the context's details to source.a with fixed empty
 * strings, false and nulls, then hands the returned list to sink.a with null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListEventHandler implements j77 {
    public final pv7 context;
    public final cz7 sink;
    public final bz7 source;
    public final gv7 details;

    public ListEventHandler(final pv7 context, final cz7 sink, final bz7 source) {
        this.context = context;
        this.sink = sink;
        this.source = source;
        // details is read from context.b.c once, here, so a later replacement of that field is not
        // seen by O0.
        details = (gv7) context.b.c;
    }

    @Override
    public final void O0(fg7 event) {
        List items = this.details.a;
        ArrayList parts = this.source.a(this.context,null,false,"","",items,null,null);
        this.sink.a(parts,null);
    }
}

package unnamed;

/** Stands in for the arguments an SDK-internal message is dispatched with. */
public class Arguments {
    public final Object[] values;

    public Arguments(Object... values) {
        this.values = values;
    }
}

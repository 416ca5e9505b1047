/*
 * Stand-in for kotlinx.coroutines' internal Symbol (a named marker object; internal API): the
 * marker ThreadContextUtils returns for a context without thread elements.
 */
package unnamed;

public final class TaggedSymbol {
    public final byte kind;
    public final String symbol;
    public final boolean flag;

    public TaggedSymbol(byte kind, String symbol, boolean flag) {
        this.kind = kind;
        this.symbol = symbol;
        this.flag = flag;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}

/* Stand-in for Compose's mutableStateOf(Boolean) as its emoji font status uses it (the Compose text copy in the web): a value set later. */
package unnamed;

public final class PendingFuture implements ResultFuture, MutableValueHolder {
    private volatile Object value;

    public PendingFuture(Object initial) {
        this.value = initial;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
    }
}

/* Stand-in for Compose's immutable Boolean state (the Compose text copy in the web): a value that never changes. */
package unnamed;

public final class CompletedFuture implements ResultFuture {
    public final boolean value;

    public CompletedFuture(boolean value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}

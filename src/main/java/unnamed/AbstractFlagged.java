/*
 * Abstract binder stub base that passes 0 to BinderStub; DEFAULT_FLAGS is also 0.
 */
package unnamed;

public abstract class AbstractFlagged extends BinderStub implements BinderInterface {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected AbstractFlagged() {
        super(0);
    }
}

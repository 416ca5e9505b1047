/*
 * Abstract base that fixes VERSION at 0 and passes 0 up to BinderStub.
 */
package unnamed;

public abstract class BaseRecord extends BinderStub implements Versioned {
    public static final int VERSION = 0;

    protected BaseRecord() {
        super(0);
    }
}

/*
 * Abstract record whose constructor passes DEFAULT, which is 0, to BinderStub.
 */
package unnamed;

public abstract class AbstractBaseRecord extends BinderStub implements Lifecycle {
    protected AbstractBaseRecord() {
        super(DEFAULT);
    }

    public static final int DEFAULT = 0;
}

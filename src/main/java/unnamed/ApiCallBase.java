/*
 * Abstract base that fixes both its parent constructor argument and its KIND constant at zero.
 */
package unnamed;

public abstract class ApiCallBase extends m65 implements xf8 {

    public static final int KIND;

    static {
        KIND = 0;
    }

    protected ApiCallBase() {
        super(0);
    }

}

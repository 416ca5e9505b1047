/*
 * Final subclass of ContextWrapperBase that only forwards its source to the parent constructor.
 */
package unnamed;

public final class SubWrapper extends ContextWrapperBase {
    public SubWrapper(WrapperSource source) {
        super(source);
    }
}

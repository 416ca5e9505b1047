/*
 * Adds nothing to ContextWrapperBase and only passes its WrapperSource to the base constructor.
 */
package unnamed;

public final class ErrorWrapper extends ContextWrapperBase {
    public ErrorWrapper(WrapperSource source) {
        super(source);
    }
}

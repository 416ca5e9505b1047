/*
 * ContextWrapperBase subtype that only passes its message source to the parent constructor.
 */
package unnamed;

public final class SettingsWrapper2 extends ContextWrapperBase {
    public SettingsWrapper2(MessageSource source) {
        super(source);
    }
}

/*
 * Forwards a selected index to the wrapped ViewController, calling prepareChange from
 * PresenterBase before setSelected.
 */
package unnamed;

public final class DelegatingController extends PresenterBase {
    public final void select(int i) {
        prepareChange();
        ((ViewController) instance).setSelected(i);
    }

    public DelegatingController(GeneratedMessageBase2 generatedMessageBase) {
        super(generatedMessageBase);
    }
}

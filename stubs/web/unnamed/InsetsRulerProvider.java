package unnamed;

/** Stands in for the Compose node that provides the window-insets rulers of its compose view. */
public class InsetsRulerProvider {
    public final InsetsHost composeView;

    public InsetsRulerProvider(InsetsHost composeView) {
        this.composeView = composeView;
    }
}

package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Makes a screen's value on first use (kind 11: the webcam overlay's unit formatter, from its
 * context and the app's settings). The merged ValueSupplier holds the same role as its kind 11.
 */
public final class FragmentInitializer implements Function0<Object> {
    public final WebcamOverlayFragment fragment;
    public final byte kind;

    public FragmentInitializer(WebcamOverlayFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        WindDataSource preferences = fragment.appSettings;
        if (preferences == null) {
            ArgumentChecks.throwUninitialized("preferences");
            throw null;
        }
        return new UnitFormatter(fragment.requireContext(), preferences);
    }
}

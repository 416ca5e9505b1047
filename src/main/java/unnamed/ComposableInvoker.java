/*
 * Captures every argument of one composable call so the call can be re-run as a two-argument
 * function. invoke casts its first argument to the Composer, ignores the second, and calls
 * SnapshotMapUtils.content with the stored values. The constructor only stores its inputs, and the
 * fields are final.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ComposableInvoker implements Function2 {
    public final ScreenViewModel viewModel;
    public final NavigationTarget navigator;
    public final ChangeListener listener;
    public final DensityValues density;
    public final boolean enabled;
    public final ShapeSpec shape;
    public final HorizontalAlignment colors;
    public final VerticalArrangement modifier;
    public final Function1 textStyle;
    public final int changedBits;
    public final int defaultBits;

    public ComposableInvoker(final int changedBits, final int defaultBits, final ShapeSpec shape, final VerticalArrangement modifier, final HorizontalAlignment colors, final DensityValues density, final Function1 textStyle, final ScreenViewModel viewModel, final NavigationTarget navigator, final ChangeListener listener, final boolean enabled) {
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.listener = listener;
        this.density = density;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // Bit 0 of changedBits is set on each call before both masks go through
        // ChangedFlags.update, e.g. 0x6 becomes 0x7. The argument order differs from the field
        // order, so keep it matched to content's parameter list.
        SnapshotMapUtils.content(ChangedFlags.update(this.changedBits | 0x1), ChangedFlags.update(this.defaultBits), this.shape, this.modifier, this.colors, composer, this.density, this.textStyle, this.viewModel, this.navigator, this.listener, this.enabled);
        return Unit.INSTANCE;
    }
}

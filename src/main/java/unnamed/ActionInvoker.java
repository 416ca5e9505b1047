/*
 * Callback that, when invoked with a Chart, calls one of three static Chart refresh methods on the
 * stored Series and returns Unit. The kind byte fixed at construction picks which method is
 * called.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ActionInvoker implements Function1 {
    public final byte kind;
    public final Series target;

    public ActionInvoker(Series target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        Series target = this.target;
        // The argument must be a Chart, or the cast throws ClassCastException.
        Chart chart = (Chart) obj;
        byte kind = this.kind;
        // Kinds 0, 2, 6 and 7 refresh the series, and kind 4 refreshes the axes. Kinds 1, 3, 5 and
        // any other value refresh the labels, and every call passes 0, 0 as its last two
        // arguments.
        switch (kind) {
            case 0:
                Chart.refreshSeries(chart, target, 0, 0);
                return unitValue;
            case 1:
                Chart.refreshLabels(chart, target, 0, 0);
                return unitValue;
            case 2:
                Chart.refreshSeries(chart, target, 0, 0);
                return unitValue;
            case 3:
                Chart.refreshLabels(chart, target, 0, 0);
                return unitValue;
            case 4:
                Chart.refreshAxes(chart, target, 0, 0);
                return unitValue;
            case 5:
                Chart.refreshLabels(chart, target, 0, 0);
                return unitValue;
            case 6:
                Chart.refreshSeries(chart, target, 0, 0);
                return unitValue;
            case 7:
                Chart.refreshSeries(chart, target, 0, 0);
                return unitValue;
            default:
                Chart.refreshLabels(chart, target, 0, 0);
                return unitValue;
        }
    }
}

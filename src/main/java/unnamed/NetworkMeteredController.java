/*
 * Reports a work spec as constrained only when its constraints require a metered network type; the
 * log tag carries a fixed prefix.
 */
package unnamed;

public final class NetworkMeteredController extends ConstraintController {
    public static final String TAG = WorkLogger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(ObservableValue future) {
        super(future);
    }

    @Override
    public final boolean isConstrained(WorkSpec workSpec) {
        Constraints constraints = workSpec.constraints;
        return constraints.requiredNetworkType == NetworkType.METERED;
    }
}

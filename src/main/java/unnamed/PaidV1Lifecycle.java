/*
 * Process-wide singleton created lazily under the class lock. The first call's context and three
 * fixed names configure the base lifecycle, and later calls return the same instance whatever
 * context they pass.
 */
package unnamed;

import android.content.Context;

public final class PaidV1Lifecycle extends IdLifecycleBase {
    public static PaidV1Lifecycle instance;

    public static final PaidV1Lifecycle getInstance(Context context) {
        PaidV1Lifecycle paidV1Lifecycle;
        synchronized (PaidV1Lifecycle.class) {
            paidV1Lifecycle = PaidV1Lifecycle.instance;
            if (paidV1Lifecycle == null) {
                paidV1Lifecycle = new PaidV1Lifecycle(context, "paidv1_id", "paidv1_creation_time", "PaidV1LifecycleImpl");
                PaidV1Lifecycle.instance = paidV1Lifecycle;
            }
        }
        return paidV1Lifecycle;
    }

    public PaidV1Lifecycle(Context context, String str, String str2, String str3) {
        super(context, str, str2, str3);
    }
}

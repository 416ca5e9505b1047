package unnamed;

import android.content.Intent;
import android.os.ResultReceiver;

/**
 * Stand-in for the Credential Manager provider's controller helper (not served here) that readies the
 * hidden activity's intent: the flow type and the receiver of its result.
 */
public final class IntentSetter {

    private IntentSetter() {
    }

    public static void attachResultReceiver(ResultReceiver resultReceiver, Intent intent, String type) {
        intent.putExtra("TYPE", type);
        intent.putExtra("RESULT_RECEIVER", resultReceiver);
    }

    /** The same as {@link #attachResultReceiver}, under the name other flows use. */
    public static void set(ResultReceiver resultReceiver, Intent intent, String type) {
        attachResultReceiver(resultReceiver, intent, type);
    }
}

package unnamed;

import android.content.Context;
import android.os.ResultReceiver;

/**
 * Stand-in for the Credential Manager Play services provider's begin-sign-in controller (not served
 * here): the context it launches from and the receiver the hidden activity answers to.
 */
public final class BeginSignInController {

    public final Context context;

    public final ResultReceiver resultReceiver;

    public BeginSignInController(Context context, ResultReceiver resultReceiver) {
        this.context = context;
        this.resultReceiver = resultReceiver;
    }
}

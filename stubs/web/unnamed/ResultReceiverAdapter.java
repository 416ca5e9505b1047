package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for the in-app review SDK's receiver handed to the dialog wrapper activity (the review
 * library is not served): whatever the dialog answers, the launch task completes, with no result.
 */
public final class ResultReceiverAdapter extends ResultReceiver {
    public final TaskCompletionSource source;

    public ResultReceiverAdapter(Handler handler, TaskCompletionSource source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.trySetResult(null);
    }
}

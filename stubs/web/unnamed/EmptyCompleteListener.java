package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * A completion listener that ignores the outcome: the review flow's launch task is listened to
 * only so that its failure is not reported as unobserved. The kind byte is the listener group's
 * role and selects nothing here.
 */
public final class EmptyCompleteListener implements OnCompleteListener {
    public final byte kind;

    public EmptyCompleteListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
    }
}

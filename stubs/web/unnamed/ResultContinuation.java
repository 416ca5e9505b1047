/* Stand-in for firebase-messaging's continuation after a bound delivery (a lambda there): kind 16 answers -1, the result code of a message handed to the bound service. */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class ResultContinuation implements Continuation {
    public final byte kind;

    public ResultContinuation(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return -1;
    }
}

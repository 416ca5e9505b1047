/* Stand-in for the executors firebase-messaging's broadcast processing runs its steps on (package-private there): kind 1 runs each step at once on the calling thread. */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskContinuation implements Executor {
    public final byte kind;

    public TaskContinuation(byte kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

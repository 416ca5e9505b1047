/*
 * Stand-in for the executor that runs tasks on a Handler's thread, as the library copies use it
 * (Play services' HandlerExecutor, ExoPlayer's; the kind byte is their R8 class-merge tag).
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;
    public final byte kind;

    public HandlerExecutor(Handler handler) {
        this(handler, (byte) 0);
    }

    public HandlerExecutor(Handler handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}

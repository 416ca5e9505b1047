/*
 * Choreographer frame callback with two behaviors chosen by kind. Kind 0 runs a Runner on the
 * frame. Kind 1, built from a ProfileInstallerInitializer, posts a DelayedProfileTask to the main
 * looper 5 to 6 seconds later.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class FrameTask implements Choreographer.FrameCallback {
    public final byte kind;
    public final Object target;

    public FrameTask(Runner runner) {
        this.kind = (byte) 0;
        this.target = runner;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Runner) target).run();
                return;
            default:
                Context context = (Context) target;
                // On API 28 and above the handler is asynchronous, so its messages are not held
                // back by synchronization barriers.
                Handler createAsync = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // nextInt(1000) gives 0 to 999, so the delay falls between 5000 and 5999 ms. The
                // max calls do not change these bounds.
                int max = Math.max(new Random().nextInt(Math.max(1000, 1)), 0);
                createAsync.postDelayed(new DelayedProfileTask(context, (byte) 1), max + 5000);
                return;
        }
    }

    /**
     * Only the context is kept. The initializer argument is not stored.
     */
    public FrameTask(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.kind = (byte) 1;
        this.target = context;
    }
}

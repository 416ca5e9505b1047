/*
 * FirebaseAuth subclass that adds no behavior. It passes the app, interop provider and four
 * executors straight to the superclass constructor.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class CustomFirebaseAuth extends FirebaseAuth {
    public CustomFirebaseAuth(AuthApp app, InteropProvider provider, Executor executor, Executor blockingExecutor, ScheduledExecutorService scheduledExecutorService, Executor uiExecutor) {
        super(app, provider, executor, blockingExecutor, scheduledExecutorService, uiExecutor);
    }
}

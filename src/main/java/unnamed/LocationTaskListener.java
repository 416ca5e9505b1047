/*
 * Completes a TaskCompletionSource from a provider's outcome. A failure becomes the task's
 * exception. A result with status 4 that aq4.a rejects and that carries a token completes the task
 * with a kn built from the expiry, creation time and token.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationTaskListener implements TaskListener {
    public final aq4 locationSource;
    public final TaskCompletionSource taskSource;

    public LocationTaskListener(aq4 locationSource, TaskCompletionSource taskSource) {
        this.locationSource = locationSource;
        this.taskSource = taskSource;
    }

    @Override
    public final boolean onFailure(Exception exception) {
        // trySetException leaves an already completed task as it is instead of throwing, unlike
        // setResult below.
        taskSource.trySetException(exception);
        return true;
    }

    @Override
    public final boolean onResult(ProviderResult location) {
        // Any other status, or a result accepted by aq4.a, returns false and leaves the task
        // untouched.
        if (location.status == 4) {
            if (!locationSource.a(location)) {
                String token = location.token;
                if (token != null) {
                    long expiresIn = location.expiresIn;
                    long createdAt = location.createdAt;
                    kn result = new kn(expiresIn, createdAt, token);
                    taskSource.setResult(result);
                    return true;
                }
                // A missing token is reported and the task stays incomplete.
                ErrorReporter.nullValue("Null token");
                return false;
            }
        }
        return false;
    }
}

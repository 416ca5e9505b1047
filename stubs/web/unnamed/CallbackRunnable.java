package unnamed;

/**
 * Stand-in for the Credential Manager provider's callback runnables (not served here): kind 7 tells the
 * sign-in callback that the flow could not start.
 */
public final class CallbackRunnable implements Runnable {

    public final SignInCallback callback;

    public final byte kind;

    public CallbackRunnable(SignInCallback callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onError();
    }
}

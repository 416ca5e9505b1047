package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Stands in for firebase-auth's internal state of one API call (the SDK is not served). The
 * callbacks store what the server sent, then end the call with deliverSuccess or deliverStatus;
 * responseType says which answer the call expects.
 */
public class AuthResponseState {
    public byte responseType;
    public StatusListener statusListener;
    public Object result;
    public LinkResponse linkResponse;
    public SecondFactorInfo secondFactor;
    public TokenResponse tokenResponse;
    public AccountInfo account;
    public boolean cancelled;
    public boolean completed;
    public Status failure;

    public AuthResponseState(byte responseType) {
        this.responseType = responseType;
    }

    /** Ends the call successfully; a call ends once only. */
    public static void deliverSuccess(AuthResponseState state) {
        if (state.completed) {
            return;
        }
        state.completed = true;
        if (state.statusListener != null) {
            state.statusListener.onStatus(Status.RESULT_SUCCESS);
        }
    }

    /** Ends the call with a failure status; a call ends once only. */
    public void deliverStatus(Status status) {
        if (completed) {
            return;
        }
        completed = true;
        failure = status;
    }
}

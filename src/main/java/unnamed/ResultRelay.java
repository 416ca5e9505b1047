package unnamed;

/** The latest result of an account action (an ApiResult), for the account screen to show. */
public class ResultRelay extends ValueSubject {
    public ResultRelay() {
        super(null);
    }

    public void post(Object result) {
        emit(result);
    }
}

package unnamed;

/** Whether a sign-in has succeeded (MultiTypeDelegate kind 19 sets it on a SUCCESS result). */
public class LoginResultHandler {
    public final LoginFlag loggedIn = new LoginFlag();

    /** A flag observers see change; starts false. */
    public static final class LoginFlag extends ValueSubject {
        public LoginFlag() {
            super(Boolean.FALSE);
        }

        public void update(boolean value) {
            emit(value);
        }
    }
}

package unnamed;

/** Stand-in for the auth REST client's holder of its configuration. */
public final class SignupConfigHolder {
    public final SignupConfig config;

    public SignupConfigHolder(SignupConfig config) {
        this.config = config;
    }
}

package unnamed;

/** A source that registrations are added to, and the flag that says whether one is active. */
public class ToggleHolder {
    public interface RegistrationSource {
        void register(Registration registration);

        void unregister(Registration registration);
    }

    public interface Flag {
        void setValue(Object value);
    }

    public final RegistrationSource source;
    public final Flag flag;

    public ToggleHolder(RegistrationSource source, Flag flag) {
        this.source = source;
        this.flag = flag;
    }
}

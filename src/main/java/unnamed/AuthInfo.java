package unnamed;

/** A holder a value is stored into off the main thread (NotificationParams' default role: it stores what it is handed on the IO dispatcher). */
public interface AuthInfo {
    void setTarget(Object value);
}

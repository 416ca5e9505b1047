package unnamed;

/** The request settings the app's services are built with (provided by the app graph). */
public interface RequestSettings {
}

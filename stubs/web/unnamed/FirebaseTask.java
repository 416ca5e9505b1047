package unnamed;

/** Stand-in for the ads SDK's native ad click reporter: fires the ad's click. */
public interface FirebaseTask {
    void fire();
}

package unnamed;

/** Stand-in for the ads SDK's result callback (GalteviaTaskHolder resumes a suspended call with the result). */
public interface ResultListener {
    void onResult(Object result);
}

package unnamed;

/**
 * Stand-in for a library's network availability listener (the target of unnamed.MultiCallback
 * kind 7).
 */
public interface NetworkChangeHandler {
    void setNetworkAvailable(boolean available);
}

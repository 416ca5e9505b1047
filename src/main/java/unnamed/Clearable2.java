package unnamed;

/**
 * Lets holders of an instance drop what it holds by calling clear.
 */
public interface Clearable2 {

    void clear();
}

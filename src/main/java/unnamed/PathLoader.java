package unnamed;

/** Attaches what the holder keeps under its key and gives back the handle of the attached node. */
public interface PathLoader {
    NodeHandle apply();
}

package unnamed;

/**
 * The file class of the map's load-on-start helper (Kotlin's loadOnStart and its local innerLoad,
 * which LoadOnStartFunction references): the owner its function reference names.
 */
public final class LoadOnStartHost {

    private LoadOnStartHost() {
    }
}

package unnamed;

/** Keeps a list of local changes with the time of the last change, to send them on the next sync. */
public interface ChangeStore {
    void save(ChangeSnapshot snapshot);

    ChangeSnapshot load();
}

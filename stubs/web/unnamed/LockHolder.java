package unnamed;

/** Stand-in for a library's shared monitor object: a plain object that code synchronizes on. */
public final class LockHolder {
}

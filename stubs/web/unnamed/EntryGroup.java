package unnamed;

/** Stand-in for a library-internal group that owns {@link LinkedEntry} chains (TaskDispatcher kind 26). */
public final class EntryGroup {
}

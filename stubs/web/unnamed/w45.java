package unnamed;

/** Stand-in for a GMS internal task owner: e holds its pending TaskCompletionSources, guarded by the lock f. */
public class w45 {
    public final Object f = new Object();
    public final java.util.Set e = new java.util.HashSet();
}

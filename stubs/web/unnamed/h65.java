package unnamed;

/** Stand-in for a GMS internal task owner: c holds its pending TaskCompletionSources. */
public class h65 {
    public final java.util.Set c = java.util.Collections.synchronizedSet(new java.util.HashSet());
}

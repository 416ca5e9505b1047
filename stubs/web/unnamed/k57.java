package unnamed;

/** Stand-in for a GMS internal result callback (kept with a Status by TaggedHolder4 kind 24). */
public interface k57 {
}

package unnamed;

/** Stand-in for an event key of the scatter-map registry of TaggedHolder4 kind 4. */
public interface en2 {
}

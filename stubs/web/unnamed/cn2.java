package unnamed;

/** Stand-in for a listener registered in the scatter-map registry of TaggedHolder4 kind 4. */
public interface cn2 {
}

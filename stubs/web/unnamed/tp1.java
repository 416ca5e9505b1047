package unnamed;

/** Stand-in for an ads-SDK internal source object (provided to eo0). */
public interface tp1 {
}

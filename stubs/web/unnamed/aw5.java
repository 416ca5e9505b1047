package unnamed;

/** Stand-in for a value of play-services-measurement's script interpreter (not served). */
public interface aw5 {
}

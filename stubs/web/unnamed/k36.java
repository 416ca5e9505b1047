package unnamed;

/** Stand-in for an ads-SDK internal source (kept with the ad component by TaggedHolder4 kind 23). */
public interface k36 {
}

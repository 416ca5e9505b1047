package unnamed;

import java.util.Collections;

/**
 * The keys (purchase tokens) whose last validation came back definitely invalid. TaggedHolder4
 * (kind 7) adds a key on an invalid ValidationResult and removes it on a valid or error result.
 */
public class KeyValidationRepository {
    /** The set of invalid keys, as a state others observe. */
    public final MapMarkerDisplay invalidKeys = new MapMarkerDisplay(Collections.emptySet());
}

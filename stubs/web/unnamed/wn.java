package unnamed;

import java.util.Collections;
import java.util.Set;

/** Stand-in for firebase-config's RolloutsState: the rollout assignments. */
public final class wn {
    public final Set a;

    public wn(Set assignments) {
        this.a = Collections.unmodifiableSet(assignments);
    }
}

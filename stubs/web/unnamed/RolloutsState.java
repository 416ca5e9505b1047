/* Stand-in for the remote-config SDK's RolloutsState: the rollout assignments active for this app instance. */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class RolloutsState {
    public final Set<Object> assignments;

    public RolloutsState(Set<Object> assignments) {
        this.assignments = Collections.unmodifiableSet(assignments);
    }
}

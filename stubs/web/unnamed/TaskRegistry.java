package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/** Stands in for a Play services internal: the tasks still running, each removed when it ends. */
public class TaskRegistry {
    public static final Set<Object> pending = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));
}

package unnamed;

import java.util.ArrayList;

/** A list of objects (the request queues of SDK-internal dispatchers). */
public class ObjectList extends ArrayList<Object> {
}

package unnamed;

import java.util.HashSet;

/** A set of objects (the events a listener has already heard). */
public class ObjectSet extends HashSet<Object> {
}

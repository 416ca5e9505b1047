package unnamed;

import java.util.HashMap;

/** Stands in for the state map handed to a lazy dispatch factory. */
public class StateMap extends HashMap<Object, Object> {
}

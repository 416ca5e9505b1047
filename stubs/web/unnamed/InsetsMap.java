package unnamed;

import java.util.HashMap;

/** The insets values of each insets type. */
public class InsetsMap extends HashMap<Object, Object> {
}

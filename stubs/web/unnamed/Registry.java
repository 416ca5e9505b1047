/* Stand-in for a registry of pending request keys (the messaging client's in-flight requests by key). */
package unnamed;

import java.util.LinkedHashMap;

public final class Registry extends LinkedHashMap<String, Object> {
}

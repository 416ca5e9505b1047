/*
 * Stand-in for the ads SDK's header map of its runtime options (play-services-ads is not served):
 * names to their values, copied when options are made.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StringMultimap {
    public final Map<String, List<String>> values = new LinkedHashMap<>();

    public StringMultimap() {
    }

    public StringMultimap(StringMultimap other) {
        for (Map.Entry<String, List<String>> entry : other.values.entrySet()) {
            values.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
    }
}

package unnamed;

import java.util.Map;

/**
 * The filters a list can apply, as a map keyed by {@link FilterEntry} (MapSuspendTask kind 6 reads
 * the entries' names; ConditionalSetAdapter hands it on).
 */
public interface FilterSource {
    Map asMap();
}

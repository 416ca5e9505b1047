package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The search queries that found nothing, in the order they were asked (TaggedHolder4 kind 12 adds them). */
public class EmptySearchQueries {
    public final List<String> queries = new ArrayList<>();
}

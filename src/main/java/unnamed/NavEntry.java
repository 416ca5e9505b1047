package unnamed;

import java.util.Map;

/**
 * One destination of the app's navigation back stack, as its entry provider makes it
 * (DispatchLambda kinds 11 and 20): the key pushed, the content key that tells entries apart, the
 * entry's metadata and its content.
 */
public final class NavEntry {
    public final Object key;
    public final Object contentKey;
    public final Map metadata;
    public final Object content;

    public NavEntry(Object key, Object contentKey, Map metadata, Object content) {
        this.key = key;
        this.contentKey = contentKey;
        this.metadata = metadata;
        this.content = content;
    }
}

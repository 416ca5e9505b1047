/*
 * Groups a logging level, a set of categories and a log handler into one holder; the set is kept
 * by reference, not copied.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class LevelConfig {
    public final Level level;
    public final Set categories;
    public final LogHandler handler;

    public LevelConfig(Level level, Set set, LogHandler logHandler) {
        this.level = level;
        this.categories = set;
        this.handler = logHandler;
    }

}

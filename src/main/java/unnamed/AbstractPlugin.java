/*
 * Base for plugins whose defaults do nothing: events are ignored, priority is zero and no
 * dependencies are declared.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public abstract class AbstractPlugin {
    public static final NoOpPlugin EMPTY_INSTANCE = new NoOpPlugin();

    public void onEvent(PluginEvent event, LogContextBuilder logEvent) {}

    public int getPriority() {
        return 0;
    }

    public Set getDependencies() {
        return Collections.EMPTY_SET;
    }
}

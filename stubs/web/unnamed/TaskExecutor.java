/* Stand-in for the ads SDK's background task executor handed to its vendor GPID component. */
package unnamed;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}

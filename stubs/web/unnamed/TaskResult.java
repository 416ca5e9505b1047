/* Stand-in for a Play services internal: a task whose success and failure listeners (TaggedHolder3's default tag)
   record the outcome in completion, true on success and false on failure. */
package unnamed;

import com.google.common.util.concurrent.SettableFuture;

public class TaskResult {
    public final SettableFuture<Boolean> completion = SettableFuture.create();
}

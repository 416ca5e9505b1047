/*
 * Holds a list of tasks and, whenever the camera goes idle, attaches a new callback to every task,
 * run on an inline executor.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ActionList implements CameraIdleListener {
   public final List tasks;

   public ActionList(TaskResult result) {
      // Wraps one result in an already-completed task, so both constructors yield a list.
      this.tasks = Collections.singletonList(FutureUtils.immediate(result));
   }

   public ActionList(List tasks) {
      this.tasks = tasks;
   }

   @Override
   public final void onCameraIdle() {
      for (Task2 task : (List<Task2>) this.tasks) {
         FutureUtils.addCallback(task, new AdComponent((byte) 18), InlineExecutor.INSTANCE);
      }
   }
}

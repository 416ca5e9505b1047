package unnamed;

import android.view.MotionEvent;

import java.util.concurrent.ScheduledExecutorService;

/** Holds a scheduler and reusable up and down touch events. */
public final class TouchSimulator {

  public final ScheduledExecutorService scheduler;
  /**
   * Both events are created once, with zero times and coordinates, and then reused.
   */
  public MotionEvent upEvent = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 0f, 0f, 0);
  public MotionEvent downEvent = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 0f, 0f, 0);

  public TouchSimulator(ScheduledExecutorService scheduler) {
    // 初始化 scheduler
    this.scheduler = scheduler;
  }

}

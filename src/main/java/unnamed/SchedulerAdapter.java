/*
 * Adapts either an Executor or a Handler to the ss3 scheduling API. b creates a worker of the
 * matching kind, while c, d and e run a task now, after a delay or at a fixed rate. Executor tasks
 * are wrapped so that the returned lq0 can hold the Future; a RejectedExecutionException is passed
 * to wl4.C, and sw0.INSTANCE is returned in its place. Handler tasks are posted as asynchronous
 * delayed messages, and immediate or periodic work on a Handler uses the ss3 defaults.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

// kind 0 wraps an Executor, any other kind wraps a Handler
public final class SchedulerAdapter extends ss3 {
	public final byte kind;
	public final Object target;

	@Override
	public final rs3 b() {
		switch (this.kind) {
			default:
				return new nm1(((Handler)target));
			case 0:
				Object executor = this.target;
				return new kz0((Executor)executor);
		}
	}

	@Override
	public lq0 c(Runnable run) {
		lq0 task = null;
		switch (this.kind) {
			default:
			return super.c(
		    		run
		    );
			case 0:
			Executor exec = (Executor)this.target;

			try {
				if (exec instanceof ExecutorService
				) {
					// The wrapper exists before submit so that it can be run, and the Future that
					// submit returns is then attached to it through c.
					ns3 sub = new ns3(run);
					task = sub;
					sub.c(((ExecutorService)exec).submit(sub));
				}
				else {
					// A plain Executor gives back no Future, so jz0 only wraps the runnable.
					jz0 intermediate = new jz0(run, null);
					task = intermediate;
					exec.execute(intermediate);
				}
			}
			catch (RejectedExecutionException e) {
				wl4.C(e);
				// On rejection, the caller gets sw0.INSTANCE instead of the wrapper that never
				// ran.
				task = sw0.INSTANCE;
			}

			return task;
		}
	}

	@Override
	public final lq0 d(Runnable run, long delay, TimeUnit unit) {
		lq0 task = null;
		switch (this.kind) {
			default:
				Handler handler = (Handler)this.target;

				om1 scheduled = null;

				// A null unit is reported through ErrorReporter.nullValue, nothing is posted, and
				// null is returned.
				if (unit != null) {
                	scheduled = new om1(handler, run);
    				Message msg = Message.obtain(
    						handler,
    						scheduled);
    				// Asynchronous messages are not held back by synchronization barriers on the
    				// handler's looper.
    				msg.setAsynchronous(true);

    				handler
    				.sendMessageDelayed(
    						msg
    						, unit.toMillis(delay));
				}
				else {
					ErrorReporter.nullValue("unit == null");
				}

			return scheduled;
			case 0:
				Executor exec = (Executor)this.target;

				if (exec instanceof ScheduledExecutorService) {
					try {
						ns3 delayedTask = new ns3(
								run);
						task = delayedTask;
						delayedTask.c(((ScheduledExecutorService)exec).schedule(
								delayedTask, delay, unit));
					}
					catch (RejectedExecutionException e) {
						wl4.C(e);
						task = sw0.INSTANCE;
					}
				}
				else {
					// without a scheduled executor the delay runs on lz0.a
					iz0 pendingTask = new iz0(run);
					// Without a scheduler, lz0.a times the delay and then runs TrampolineCallback
					// with tag 5 for this adapter and pendingTask. rq0.e stores the timer handle
					// in pendingTask.a, linking the returned task to it.
					lq0 timer = lz0.a.d(
							new TrampolineCallback((byte) 5, this, pendingTask, false),
							delay,
							unit
					);

					rq0.e(pendingTask.a, timer);
					task = pendingTask;
				}

				return task;
		}
	}

	@Override
	public lq0 e(Runnable run, long delay, long period, TimeUnit unit) {
		lq0 task = null;
		switch (kind) {
			default:
			return super.e(
		    		run,
		    		delay,
		    		period,
		    		unit
		    );
			case 0:
				Executor exec = (Executor)this.target;

				// Fixed-rate scheduling is used only for a ScheduledExecutorService; any other
				// executor falls back to ss3's version.
				if (exec instanceof ScheduledExecutorService
				) {
					try {
						ms3 periodicTask = new ms3(run);
						periodicTask.c(((ScheduledExecutorService)exec).scheduleAtFixedRate(
		    					periodicTask,
		    					delay, period, unit));
						task = periodicTask;
					}
					catch (RejectedExecutionException e) {
						wl4.C(e);
						task = sw0.INSTANCE;
					}
				}
				else {
					task = super.e(
				    		run,
				    		delay,
				    		period,
				    		unit
				    );
				}
				return task;
		}
	}

    public SchedulerAdapter(Object target, byte kind){
        this.kind = kind;
        this.target = target;
    }
}

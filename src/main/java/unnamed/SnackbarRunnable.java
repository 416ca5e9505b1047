package unnamed;

import android.view.View;

/**
 * Shows a snackbar with a text resource.
 */
public final class SnackbarRunnable implements Runnable {
	public final BaseActivity activity;
	public final int id;
	public final int duration;

	public SnackbarRunnable(BaseActivity activity, int id, int duration) {
		super();
		this.activity = activity;
		this.id = id;
		this.duration = duration;
	}

	@Override
	public final void run() {
		View view = activity.findViewById(android.R.id.content);
		AppSnackbar.make(view, view.getResources().getText(id),
				duration).show();
	}
}

/*
 * Shows a snackbar on the activity's content root, with the given duration and text resolved from
 * the id through that view's resources.
 */
package unnamed;

import android.view.View;

import app.base.GalteviaBaseActivity;
import com.google.android.material.snackbar.Snackbar;

/**
 * Shows a snackbar with a text resource.
 */
public final class SnackbarRunnable implements Runnable {
	public final GalteviaBaseActivity activity;
	public final int id;
	public final int duration;

	public SnackbarRunnable(GalteviaBaseActivity activity, int id, int duration) {
		super();
		this.activity = activity;
		this.id = id;
		this.duration = duration;
	}

	@Override
	public final void run() {
		View view = activity.findViewById(android.R.id.content);
		Snackbar.make(view, view.getResources().getText(id),
				duration).show();
	}
}

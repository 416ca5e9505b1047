/*
 * When the popup is dismissed, clears the SerialDisposable held in the owner's target.
 */
package unnamed;

import android.widget.PopupWindow;

import io.reactivex.rxjava3.disposables.SerialDisposable;

public final class PopupDismissListener implements PopupWindow.OnDismissListener
{
	public final BaseMenuBuilder owner;

	public PopupDismissListener(BaseMenuBuilder menuPopupHelper)
	{
		this.owner = menuPopupHelper;
	}

	@Override
	public final void onDismiss()
	{
		// The cast throws ClassCastException if target holds anything other than a
		// SerialDisposable.
		SerialDisposable disposables = (SerialDisposable) this.owner.target;
		// Unlike set, replace does not dispose the previous Disposable; it only drops the
		// reference to it.
		disposables.replace(null);
	}
}

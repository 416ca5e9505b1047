package unnamed;

import android.widget.PopupWindow;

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
		DisposableSet disposables = (DisposableSet) this.owner.target;
		disposables.replace(null);
	}
}

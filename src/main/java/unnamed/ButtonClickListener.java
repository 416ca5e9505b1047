package unnamed;

import android.view.View;

import com.skydoves.balloon.Balloon;

import kotlin.jvm.functions.Function0;

/**
 * A button of a tooltip (MiscHelper.createTooltip): closes the tooltip, then runs the button's
 * callback when there is one. The positive button passes (callback, tooltip), the close button
 * (tooltip, callback).
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Function0 callback;
    public final Balloon tooltip;

    public ButtonClickListener(Function0 callback, Balloon tooltip) {
        this.callback = callback;
        this.tooltip = tooltip;
    }

    public ButtonClickListener(Balloon tooltip, Function0 callback) {
        this(callback, tooltip);
    }

    @Override
    public void onClick(View view) {
        tooltip.dismiss();
        if (callback != null) {
            callback.invoke();
        }
    }
}

package unnamed;

import android.widget.CompoundButton;

/** The terms check box of the decompiled login pages: its state is the page's tosAccepted. */
public final class TosCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final BaseLoginFragment fragment;

    public TosCheckedListener(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        fragment.tosAccepted.setValue(Boolean.valueOf(checked));
    }
}

/*
 * Array adapter for a dropdown text view that gives the row matching the dropdown's current text a
 * coloured background. updateTints, called from the constructor, derives a pressed-only ripple
 * list and a state-based tint list from the dropdown's colours. getView builds the matching row's
 * background from them and sets a null background on every other row, clearing recycled views.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.material.focus.FocusRingDrawable;

public final class TintedArrayAdapter extends ArrayAdapter {

    public ColorStateList selectedTints;
    public ColorStateList rippleColors;
    public final DropdownTextView dropdown;

    public TintedArrayAdapter(DropdownTextView dropdown, Context context, int resource, String[] items) {
        super(context, resource, items);
        this.dropdown = dropdown;
        updateTints();
    }

    public final void updateTints() {
        int[] pressedState;
        ColorStateList rippleList;
        DropdownTextView dropdown = this.dropdown;
        ColorStateList rippleColor = dropdown.selectedRippleColor;
        ColorStateList tintList = null;
        if (rippleColor != null) {
            pressedState = new int[]{android.R.attr.state_pressed};
            // The ripple takes the pressed colour only while pressed; the empty state set matches
            // everything else and maps to 0, which is transparent.
            rippleList = new ColorStateList(new int[][]{pressedState, new int[0]}, new int[]{rippleColor.getColorForState(pressedState, 0), 0});
        } else {
            rippleList = null;
        }
        this.rippleColors = rippleList;
        // Both a selected item colour and a ripple colour are needed; otherwise selectedTints
        // stays null.
        if (dropdown.selectedItemColor != 0 && dropdown.selectedRippleColor != null) {
            int selected = android.R.attr.state_selected;
            // A negative attribute means that state must be absent, so selected and hovered rows
            // match only when not pressed.
            int notPressed = -android.R.attr.state_pressed;
            int[] selectedState = {selected, notPressed};
            int[] hoveredState = {android.R.attr.state_hovered, notPressed};
            int[] defaultState = new int[0];
            int selectedColor = dropdown.selectedRippleColor.getColorForState(selectedState, 0);
            int hoveredColor = dropdown.selectedRippleColor.getColorForState(hoveredState, 0);
            int itemColor = dropdown.selectedItemColor;
            // State sets are matched in order, so selected wins over hovered; each blends its
            // ripple colour over the item colour, and any other state shows the plain item colour.
            tintList = new ColorStateList(new int[][]{selectedState, hoveredState, defaultState}, new int[]{ColorBlender.composite(selectedColor, itemColor), ColorBlender.composite(hoveredColor, itemColor), itemColor});
        }
        this.selectedTints = tintList;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View itemView = super.getView(position, convertView, parent);
        if (itemView instanceof TextView) {
            TextView textView = (TextView) itemView;
            DropdownTextView dropdown = this.dropdown;
            // A row counts as selected when its text equals the dropdown's current text exactly.
            boolean contentEquals = dropdown.getText().toString().contentEquals(textView.getText());
            Drawable colorDrawable = null;
            if (contentEquals && dropdown.selectedItemColor != 0) {
                colorDrawable = new ColorDrawable(dropdown.selectedItemColor);
                if (this.rippleColors != null) {
                    colorDrawable.setTintList(this.selectedTints);
                    RippleDrawable rippleDrawable = new RippleDrawable(this.rippleColors, colorDrawable, null);
                    FocusRingDrawable focusRing = FocusRingDrawable.e(getContext(), rippleDrawable, null);
                    if (focusRing != null) {
                        // The focus ring takes the dropdown's focus ring state whenever the helper
                        // returns one.
                        focusRing.N.x = dropdown.focusRingState;
                    }
                    colorDrawable = rippleDrawable;
                }
            }
            textView.setBackground(colorDrawable);
        }
        return itemView;
    }
}

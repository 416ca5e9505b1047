package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public final class SpinnerPopupWindow extends ListPopupWindowBase implements SpinnerPopupContract {
    public final AppSpinner spinner;
    public final Rect tempRect = new Rect();
    public CharSequence hintText;
    public int horizontalOffset;
    public DropdownAdapter adapter;

    public SpinnerPopupWindow(AppSpinner spinner, Context context, AttributeSet attrs) {
        super(context, attrs, com.studioeleven.galtevia.R.attr.spinnerStyle, 0);
        this.spinner = spinner;
        anchorView = spinner;
        modal = true;
        popup.setFocusable(true);
        itemClickListener = new DropdownTouchListener(this, (byte) 0);
    }

    @Override
    public final CharSequence getHintText() {
        return hintText;
    }

    @Override
    public final void setHintText(CharSequence hintText) {
        this.hintText = hintText;
    }

    @Override
    public final void setHorizontalOffset(int offset) {
        horizontalOffset = offset;
    }

    @Override
    public final void show(int textDirection, int textAlignment) {
        final PopupWindow popupWindow = popup;
        boolean wasShowing = popupWindow.isShowing();
        computeContentWidth();
        popupWindow.setInputMethodMode(2);
        showPopup();
        DropdownListView dropDownList = this.dropDownList;
        dropDownList.setChoiceMode(1);
        dropDownList.setTextDirection(textDirection);
        dropDownList.setTextAlignment(textAlignment);
        int selection = spinner.getSelectedItemPosition();
        DropdownListView listView2 = this.dropDownList;
        if (popupWindow.isShowing() && listView2 != null) {
            listView2.setListSelectionHidden(false);
            listView2.setSelection(selection);
            if (listView2.getChoiceMode() != '\u0000') {
                listView2.setItemChecked(selection, true);
            }
        }
        if (!wasShowing) {
            ViewTreeObserver vto = spinner.getViewTreeObserver();
            if (vto != null) {
                GlobalLayoutListener layoutListener = new GlobalLayoutListener(this, (byte) 1);
                vto.addOnGlobalLayoutListener(layoutListener);
                popupWindow.setOnDismissListener(new DismissListener(this, layoutListener));
            }
        }
    }

    @Override
    public final void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = (DropdownAdapter) adapter;
    }

    public final void computeContentWidth() {
        PopupWindow popupWindow = popup;
        Drawable background = popupWindow.getBackground();
        AppSpinner spinner1 = spinner;
        int hOffset = 0;
        Rect tempRect1 = spinner1.paddingRect;
        if (background != null) {
            background.getPadding(tempRect1);
            boolean flag = CompatFlags.enabled;
            hOffset = spinner1.getLayoutDirection() == 1 ? tempRect1.right : -tempRect1.left;
        } else {
            tempRect1.right = 0;
            tempRect1.left = 0;
        }
        int spinnerPaddingLeft = spinner1.getPaddingLeft();
        int spinnerPaddingRight = spinner1.getPaddingRight();
        int spinnerWidth = spinner1.getWidth();
        int widthMode = spinner1.dropDownWidth;
        int contentWidthPixels;
        if (widthMode == -2) {
            int contentWidth = spinner1.measureContentWidth(adapter, popupWindow.getBackground());
            int contentWidthLimit = (spinner1.getContext().getResources().getDisplayMetrics().widthPixels - tempRect1.left) - tempRect1.right;
            if (contentWidth > contentWidthLimit) {
                contentWidth = contentWidthLimit;
            }
            setContentWidth(Math.max(contentWidth, (spinnerWidth - spinnerPaddingLeft) - spinnerPaddingRight));
        } else if (widthMode == -1) {
            setContentWidth((spinnerWidth - spinnerPaddingLeft) - spinnerPaddingRight);
        } else {
            setContentWidth(widthMode);
        }
        boolean flag = CompatFlags.enabled;
        boolean isRTL = spinner1.getLayoutDirection() == 1;
        if (isRTL) {
            contentWidthPixels = (spinnerWidth - spinnerPaddingRight) - dropDownWidth - horizontalOffset;
        } else {
            contentWidthPixels = spinnerPaddingLeft + horizontalOffset;
        }
        dropDownHorizontalOffset = contentWidthPixels + hOffset;
    }
}

/*
 * Maps a direction code to one layout axis, measuring a child's outer size along it and animating
 * its translation there. Code 0 uses height plus bottom margin and Y translation, code 1 uses
 * width plus left margin with the offset negated, and any other code uses width plus right margin.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class OrientationAdapter extends ErrorReporter2 {

    public final byte direction;

    public OrientationAdapter(byte direction) {
        this.direction = direction;
    }

    @Override
    public final int getOuterSize(View view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        int actualSize = 0;
        switch (direction) {
            case 0:
                actualSize = view.getMeasuredHeight() + marginLayoutParams.bottomMargin;
                break;
            case 1:
                actualSize = view.getMeasuredWidth() + marginLayoutParams.leftMargin;
                break;
            default:
                actualSize = view.getMeasuredWidth() + marginLayoutParams.rightMargin;
        }
        return actualSize;
    }

    @Override
    public final int getDirectionIndex() {
        int directionIndex = 0;
        switch (direction) {
            case 0:
                directionIndex = 1;
                break;
            case 1:
                // So code 0 gives 1, code 1 gives 2, and every other code keeps 0.
                directionIndex = 2;
        }
        return directionIndex;
    }


    @Override
    public final ViewPropertyAnimator animateOffset(View view, int offset) {
        switch (direction) {
            case 0:
                return view.animate().translationY(offset);
            case 1:
                // Negated, so an offset of 30 moves the view 30 pixels left.
                return view.animate().translationX(-offset);
            default:
                return view.animate().translationX(offset);
        }
    }
}

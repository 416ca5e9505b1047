/*
 * LinearLayout layout params that add no fields or behavior. Each of the four constructors passes
 * its arguments straight to the matching LinearLayout.LayoutParams constructor, so instances can
 * be built from a size, XML attributes or existing params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ExtendedLayoutParams extends LinearLayout.LayoutParams {

    public ExtendedLayoutParams(int width, int height) {
        super(width, height);
    }

    public ExtendedLayoutParams(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public ExtendedLayoutParams(ViewGroup.LayoutParams paramLayoutParams) {
        super(paramLayoutParams);
    }

    public ExtendedLayoutParams(ViewGroup.MarginLayoutParams paramMarginLayoutParams) {
        super(paramMarginLayoutParams);
    }
}

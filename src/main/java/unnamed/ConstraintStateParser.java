/*
 * Reads the attributes of one state-variant XML element into a constraint-set resource id and four
 * dimensions. A dimension left unset stays NaN, and an unset id stays -1. When the referenced
 * resource's type is "layout", that layout is loaded at once with a new ConstraintSetParser, and
 * the parser is not kept afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;

public final class ConstraintStateParser {
    public float fourthDimension = Float.NaN;
    public float secondDimension = Float.NaN;
    public float thirdDimension = Float.NaN;
    public float firstDimension = Float.NaN;
    public int constraintSetId = -1;

    public ConstraintStateParser(Context context, XmlResourceParser xmlStateControlParser) {
        TypedArray arr = context.obtainStyledAttributes(Xml.asAttributeSet(xmlStateControlParser), ConstraintStyleables.STATE_VARIANT);
        int attrs = arr.getIndexCount();
        for (int i = 0; i < attrs; i++) {
            int attr = arr.getIndex(i);
            // Indices 0 to 4 are positions in ConstraintStyleables.STATE_VARIANT. Any other index
            // is only logged, so unknown attributes are skipped rather than rejected.
            if (attr == 0) {
                // The current field value is the default, so a missing reference keeps -1.
                this.constraintSetId = arr.getResourceId(attr, this.constraintSetId);
                String type = context.getResources().getResourceTypeName(this.constraintSetId);
                context.getResources().getResourceName(this.constraintSetId);
                if ("layout".equals(type)) {
                    new ConstraintSetParser().load(context, this.constraintSetId);
                }
            } else if (attr == 1) {
                this.firstDimension = arr.getDimension(attr, this.firstDimension);
            } else if (attr == 2) {
                this.secondDimension = arr.getDimension(attr, this.secondDimension);
            } else if (attr == 3) {
                this.thirdDimension = arr.getDimension(attr, this.thirdDimension);
            } else if (attr == 4) {
                this.fourthDimension = arr.getDimension(attr, this.fourthDimension);
            } else {
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }
        // Must come after the loop, because a recycled TypedArray must not be read again.
        arr.recycle();
    }
}

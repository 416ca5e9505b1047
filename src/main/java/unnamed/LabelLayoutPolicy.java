/*
 * Lays out two kinds of children. Those whose parent data is LabelData are measured together
 * through labelProvider. The rest are measured and placed one by one from a list of bounds that
 * markerSource supplies. The result fills the incoming constraints' maximum width and height and
 * hands both measured groups to a MarkerLayout.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

public final class LabelLayoutPolicy implements LayoutMeasurePolicy {
    public final Function0 labelProvider;
    public final Function0 markerSource;

    public LabelLayoutPolicy(Function0 nullaryCallable, Function0 nullaryCallable2) {
        this.labelProvider = nullaryCallable;
        this.markerSource = nullaryCallable2;
    }

    @Override
    public LayoutResult measure(LayoutScope scope, List list, long j) {
        Object obj;
        ArrayList arrayList = new ArrayList(list.size());
        int i = 0;
        int size = list.size();
        while (i < size) {
            Object obj2 = list.get(i);
            if (!(((MeasurableChild) obj2).getParentData() instanceof LabelData)) {
                arrayList.add(obj2);
            }
            i++;
        }
        // The bounds list is matched to the non-label children by index, so it may not be longer
        // than that list. A null entry skips its child entirely, leaving it unmeasured and
        // unplaced.
        List list2 = (List) this.markerSource.invoke();
        ArrayList arrayList2;
        if (list2 != null) {
            arrayList2 = new ArrayList(list2.size());
            int i2 = 0;
            int size2 = list2.size();
            while (i2 < size2) {
                Bounds bounds = (Bounds) list2.get(i2);
                if (bounds != null) {
                    float top = bounds.top;
                    float left = bounds.left;
                    // Each child is given the bounds' size, floored: left 10.4, right 50.9, top
                    // 20.6 and bottom 40.0 give width 40 and height 19.
                    MeasuredChild measured = ((MeasurableChild) arrayList.get(i2)).measure(ConstraintFactory.fixed((int) (float) Math.floor(bounds.right - left), (int) (float) Math.floor(bounds.bottom - top), 5));
                    // x in the upper 32 bits, y in the lower 32 bits
                    PackedOffset offset = new PackedOffset((long) Math.round(left) << 32 | Math.round(top) & 0xffffffffL);
                    // The child is placed at the rounded top-left corner, x 10 and y 21 for the
                    // bounds above, packed into one long.
                    obj = new MapStatePair(measured, offset);
                } else {
                    obj = null;
                }
                if (obj != null) {
                    arrayList2.add(obj);
                }
                i2++;
            }
        } else {
            // With no bounds list at all, no non-label child is measured and MarkerLayout receives
            // null instead of a list.
            arrayList2 = null;
        }
        ArrayList arrayList3 = new ArrayList(list.size());
        int size3 = list.size();
        for (int i3 = 0; i3 < size3; i3++) {
            Object obj3 = list.get(i3);
            if (((MeasurableChild) obj3).getParentData() instanceof LabelData) {
                arrayList3.add(obj3);
            }
        }
        // Label children are measured as one group, in their order in the child list, with
        // labelProvider supplying what measureAll needs.
        ArrayList measuredLabels = LayoutHelpers.measureAll(arrayList3, this.labelProvider);
        // The layout size comes from the constraints' maxima, not from the measured children.
        return scope.layout(ConstraintValues.maxWidth(j), ConstraintValues.maxHeight(j), EmptyMap.INSTANCE, new MarkerLayout(arrayList2, measuredLabels, (byte) 6));
    }
}

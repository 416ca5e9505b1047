/*
 * Declares a measure step that turns a scope, child measurables and packed constraints into a
 * layout result.
 */
package unnamed;

import java.util.List;

public interface MeasurePolicy2 {
    LayoutResult measure(LayoutScope scope, List measurables, long constraints);
}

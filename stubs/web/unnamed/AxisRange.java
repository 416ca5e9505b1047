package unnamed;

/** Stand-in for Compose's ScrollAxisRange (compose is not in the build): the current scroll value of an axis. */
public class AxisRange {
    public kotlin.jvm.functions.Function0 valueProvider;
    public kotlin.jvm.functions.Function0 maxValueProvider;
}

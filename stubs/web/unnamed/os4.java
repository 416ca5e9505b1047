package unnamed;

import android.view.View;

/**
 * Stand-in for RecyclerView's ViewBoundsCheck.Callback (package-private in RecyclerView): the
 * parent's start and end (d, e), the child at an index (f), and a child's start and end (c, i).
 */
public interface os4 {
    int d();

    int e();

    View f(int index);

    int c(View child);

    int i(View child);
}

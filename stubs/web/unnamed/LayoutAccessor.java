package unnamed;

import android.view.View;

/**
 * Stand-in for RecyclerView's ViewBoundsCheck.Callback (package-private in recyclerview): the
 * parent's edges, its children and a child's decorated edges, as a layout manager answers them.
 */
public interface LayoutAccessor {
    View getChildAt(int index);

    int getStart();

    int getEnd();

    int getLeftEdge(View view);

    int getRightEdge(View view);

    void onChildDetached(int index);
}

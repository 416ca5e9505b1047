package unnamed;

import android.graphics.Path;

/** Stands in for a drawing library's axis: the path it is drawn along. */
public class Axis {
    public final Path path = new Path();
}

package unnamed;

/** Stands in for Compose's Outline.Generic: an outline given as a path. */
public class PathOutline extends OutlineShape {
    public final PathHandle path;

    public PathOutline(PathHandle path) {
        this.path = path;
    }
}

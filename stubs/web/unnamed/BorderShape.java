package unnamed;

/** Stands in for Compose's Shape as a border uses it: the outline of a size in a layout direction and density. */
public interface BorderShape {
    OutlineShape outlineFor(long size, Object layoutDirection, DensityProvider density);
}

package unnamed;

/**
 * A holder of related references, as the shrinker merged several small holders: the map-type
 * button and its context (primaryRef, extraRef), or the webcam marker painter's lazily made
 * drawing parts (outline path, size, paints, image bounds and placeholder icon).
 */
public final class LazyRefs {
    public Object primaryRef;
    public Object extraRef;
    public Object pathRef;
    public Object widthRef;
    public Object heightRef;
    public Object fillRef;
    public Object boundsRef;
    public Object iconRef;
}

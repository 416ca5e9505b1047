package unnamed;

/**
 * The map markers' overlay images (values drawn over a marker), kept by the marker descriptor
 * factory; like the factory's other image caches it drops what it holds when memory runs low.
 */
public interface OverlayRenderer extends MemoryTrimmable {
}

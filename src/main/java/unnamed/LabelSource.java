package unnamed;

/**
 * The map markers' label images (spot names drawn as bitmaps), kept by the marker descriptor factory;
 * like the factory's other image caches it drops what it holds when memory runs low.
 */
public interface LabelSource extends MemoryTrimmable {
}

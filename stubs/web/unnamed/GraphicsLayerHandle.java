package unnamed;

/** Stands in for Compose's GraphicsLayer handed to a layer's draw callback. */
public class GraphicsLayerHandle {
}

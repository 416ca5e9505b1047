package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for a Compose layer-drawing node: its optional callback gets the canvas and the graphics layer. */
public class LayerDrawer {
    public Function2 onDraw;
}

package unnamed;

/** Stands in for Compose's CanvasDrawScope used to draw into a bitmap: its draw parameters and draw context. */
public class OffscreenDrawScope extends CanvasScope {
    public final DrawParams params = new DrawParams();
    public final SlotHolder context = new SlotHolder();

    public OffscreenDrawScope() {
        context.first = new TransformHandle(context);
    }

    @Override
    public SlotHolder drawContext() {
        context.canvas = params.canvas;
        context.size = params.size;
        return context;
    }
}

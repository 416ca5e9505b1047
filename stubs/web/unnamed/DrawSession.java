package unnamed;

import android.graphics.Canvas;

/** Stands in for a drawing library's draw scope: the canvas being drawn on; save() keeps its state before a path, restore() puts it back. */
public class DrawSession {
    public final Canvas canvas;

    public DrawSession(Canvas canvas) {
        this.canvas = canvas;
    }

    public int save() {
        return canvas.save();
    }

    public void restore() {
        canvas.restore();
    }
}

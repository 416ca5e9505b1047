package unnamed;

import android.graphics.Typeface;
import androidx.core.content.res.ResourcesCompat;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for the coroutine body that loads a font list in the background (Compose text's async
 * font loader): each remaining font is loaded in turn; the first that loads becomes the task's
 * typeface and onLoaded is told.
 */
public class LoadBlock implements Function2 {
    public final FontLoadTask task;
    public final byte kind;

    public LoadBlock(FontLoadTask task, Continuation continuation, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        for (Object item : task.fonts) {
            FontEntry font = (FontEntry) item;
            try {
                Typeface typeface = ResourcesCompat.getFont(task.contextHolder.context, font.resourceId);
                if (typeface != null) {
                    task.current = font.applyVariationSettings(typeface, task.contextHolder.context);
                    break;
                }
            } catch (RuntimeException ignored) {
                // the next font is tried
            }
        }
        task.onLoaded.invoke(task.current);
        return kotlin.Unit.INSTANCE;
    }
}

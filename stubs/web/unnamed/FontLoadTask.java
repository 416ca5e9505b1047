package unnamed;

import java.util.List;

/** Stands in for Compose text's async font list loader: the fonts still to load, the typeface so far and the request. */
public class FontLoadTask {
    public final List fonts;
    public volatile Object current;
    public final TypefaceRequest request;
    public final AsyncTypefaceCache cache;
    public final kotlin.jvm.functions.Function1 onLoaded;
    public final ContextHolder contextHolder;

    public FontLoadTask(List fonts, Object current, TypefaceRequest request, AsyncTypefaceCache cache,
            kotlin.jvm.functions.Function1 onLoaded, ContextHolder contextHolder) {
        this.fonts = fonts;
        this.current = current;
        this.request = request;
        this.cache = cache;
        this.onLoaded = onLoaded;
        this.contextHolder = contextHolder;
    }
}

package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Stands in for Compose text's font loading scope: the typeface cache and the coroutine scope async loads run in. */
public class FontLoadScope {
    public final AsyncTypefaceCache cache;
    public final CoroutineScope scope;

    public FontLoadScope(AsyncTypefaceCache cache, CoroutineScope scope) {
        this.cache = cache;
        this.scope = scope;
    }
}

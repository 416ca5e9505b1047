package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KClass;

/**
 * Stand-in for Navigation 3's EntryClassProvider (androidx.navigation3.runtime; not served): one
 * entry of an entry-provider builder, kept per key class by PolyHolder.addEntry: the key class,
 * the key's content key, its metadata and its composable content.
 */
public final class EntryClassProvider {
    public final KClass clazz;
    public final Function1 clazzContentKey;
    public final Function1 metadata;
    public final Function3 content;

    public EntryClassProvider(KClass clazz, Function1 clazzContentKey, Function1 metadata, Function3 content) {
        this.clazz = clazz;
        this.clazzContentKey = clazzContentKey;
        this.metadata = metadata;
        this.content = content;
    }
}

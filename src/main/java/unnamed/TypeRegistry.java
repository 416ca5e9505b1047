/*
 * Builds, once when the class loads, a registry that maps seven type classes to their handler
 * singletons.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeRegistry {
    public static final TaggedHolder4 REGISTRY;

    static {
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        // Each class is put in the first map and removed from the second, so no class sits in
        // both. The second map only ever has removals applied and ends empty.
        hashMap.put(TypeRegistry.class, TypeRegistryHandler.INSTANCE);
        hashMap2.remove(TypeRegistry.class);
        hashMap.put(ValueType.class, ValueTypeHandler.INSTANCE);
        hashMap2.remove(ValueType.class);
        hashMap.put(TypeKey.class, TypeKeyHandler.INSTANCE);
        hashMap2.remove(TypeKey.class);
        hashMap.put(NamedList.class, NamedListHandler.INSTANCE);
        hashMap2.remove(NamedList.class);
        hashMap.put(PairType.class, PairTypeHandler.INSTANCE);
        hashMap2.remove(PairType.class);
        hashMap.put(ArrayType.class, ArrayTypeHandler.INSTANCE);
        hashMap2.remove(ArrayType.class);
        hashMap.put(ListType.class, ListTypeHandler.INSTANCE);
        hashMap2.remove(ListType.class);
        // Copies of both maps are wrapped in the holder with tag 9.
        REGISTRY = new TaggedHolder4(new HashMap(hashMap), new HashMap(hashMap2), (byte) 9);
    }
}

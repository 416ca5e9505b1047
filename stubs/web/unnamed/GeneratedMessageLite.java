/* Stand-in for protobuf-lite's message base (GeneratedMessageLite) of a shaded protobuf copy: the registry of default
   instances and the dispatch of a message's generated methods (1 build info, 3 new instance, 4 new builder, 5 default). */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite {
    private static final ConcurrentHashMap<Class, GeneratedMessageLite> DEFAULTS = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class type, GeneratedMessageLite defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    /** Loads the class first, so its static block registers the default instance. */
    public static GeneratedMessageLite getDefaultInstance(Class type) {
        GeneratedMessageLite instance = DEFAULTS.get(type);
        if (instance == null) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = DEFAULTS.get(type);
        }
        if (instance == null) {
            throw new IllegalStateException("No default instance registered for " + type.getName());
        }
        return instance;
    }

    public Object dynamicMethod(int method) {
        throw new UnsupportedOperationException("method " + method);
    }

    public Object invokeMethod(int method) {
        return dynamicMethod(method);
    }

    public Object createBuilder() {
        return dynamicMethod(5);
    }
}

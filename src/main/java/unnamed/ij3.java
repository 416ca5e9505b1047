/*
 * Chooses a reflection factory once, at class initialization. It uses the kotlin-reflect
 * implementation when that class loads and instantiates, and a plain jj3 otherwise, so a is never
 * null.
 */
package unnamed;

public abstract class ij3 {
    public static final jj3 a;

    public static b20 a(Class jClass) {
        return new b20(jClass);
    }

    static {
        jj3 factory;
        try {
            factory = (jj3) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            factory = null;
        }

        if (factory == null) {
            factory = new jj3();
        }

        a = factory;
    }
}

/*
 * Describes a component: a name, the interfaces it provides, its dependencies, a type byte, a
 * primary flag, a factory and its exports. The constructor keeps unmodifiable views of the three
 * sets. createComponent wraps an existing object: the interface set holds the main interface plus
 * each extra one, there are no dependencies or exports, and the type and primary flag are zero.
 * The two builder methods hand off to Component.builder.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Preconditions;
import com.google.firebase.components.Qualified;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ComponentDescriptor {

    public final String name;
    public final Set interfaces;
    public final Set dependencies;
    public final byte componentType;
    public final boolean primary;
    public final ComponentFactory factory;
    public final Set exports;

    public ComponentDescriptor(
            String name,
            Set interfaces,
            Set deps,
            int componentType,
            int primary,
            ComponentFactory factory,
            Set exports) {
        this.name = name;
        // These are read-only views over the passed sets; createComponent hands in fresh copies,
        // so its own sets cannot later change the descriptor.
        this.interfaces = Collections.unmodifiableSet(interfaces);
        this.dependencies = Collections.unmodifiableSet(deps);
        this.componentType = (byte) componentType;
        // Any nonzero int counts as true.
        this.primary = primary != 0;
        this.factory = factory;
        this.exports = Collections.unmodifiableSet(exports);
    }

    public static Component.Builder builder(Qualified iface) {
        return Component.builder(iface);
    }

    public static Component.Builder builderForClass(Class cls) {
        return Component.builder(cls);
    }

    public static ComponentDescriptor createComponent(Object ob, Class iface, Class... ifaces) {
        HashSet interfaceSet = new HashSet<>();
        HashSet dependencySet = new HashSet<>();
        HashSet exportSet = new HashSet<>();
        interfaceSet.add(Qualified.unqualified(iface));
        for (Class cls : ifaces) {
            // Only the extra interfaces are null-checked here; the first interface is added
            // without this check.
            Preconditions.checkNotNull(cls, "Null interface");
            interfaceSet.add(Qualified.unqualified(cls));
        }
        // The container is ignored, so every call yields the same object.
        ComponentFactory instanceFactory = container -> ob;
        return new ComponentDescriptor(null,
                new HashSet<>(interfaceSet),
                new HashSet<>(dependencySet),
                0,
                0,
                instanceFactory,
                exportSet);
    }

    @Override
    public final String toString() {
        // Prints the type byte first and then the primary flag as 1 or 0 after "type=", e.g.
        // "Component<[...]>{0, type=0, deps=[]}" for a createComponent result.
        return "Component<"
                + Arrays.toString(interfaces.toArray())
                + ">{"
                + (int) componentType
                + ", type="
                + (primary ? 1 : 0)
                + ", deps="
                + Arrays.toString(dependencies.toArray())
                + "}";
    }
}

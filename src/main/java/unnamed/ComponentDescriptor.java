package unnamed;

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

    /**
     * The sets are wrapped as unmodifiable views, not copied, so later changes to a caller's set
     * show through. Any nonzero primary counts as true.
     */
    public ComponentDescriptor(
            String name,
            Set interfaces,
            Set deps,
            int componentType,
            int primary,
            ComponentFactory factory,
            Set exports) {
        this.name = name;
        this.interfaces = Collections.unmodifiableSet(interfaces);
        this.dependencies = Collections.unmodifiableSet(deps);
        this.componentType = (byte) componentType;
        this.primary = primary != 0;
        this.factory = factory;
        this.exports = Collections.unmodifiableSet(exports);
    }

    public static ComponentBuilder builder(Resource iface) {
        return new ComponentBuilder(iface);
    }

    public static ComponentBuilder builderForClass(Class cls) {
        return new ComponentBuilder(cls);
    }

    /**
     * Builds a component that returns ob itself, with no dependencies or exports, a null name,
     * type 0, not primary. Each extra interface must be non-null; the first is not checked here.
     */
    public static ComponentDescriptor createComponent(Object ob, Class iface, Class... ifaces) {
        HashSet interfaceSet = new HashSet<>();
        HashSet dependencySet = new HashSet<>();
        HashSet exportSet = new HashSet<>();
        interfaceSet.add(Resource.of(iface));
        for (Class cls : ifaces) {
            Comparisons.requireNonNull(cls, "Null interface");
            interfaceSet.add(Resource.of(cls));
        }
        InstanceFactory instanceFactory = new InstanceFactory(ob, (byte) 1);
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

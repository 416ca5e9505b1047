package unnamed;

/**
 * Finds a factory class of an optional module by name; null when the module is absent.
 */
public interface FactoryClassProvider {
    Object getFactoryClass();
}

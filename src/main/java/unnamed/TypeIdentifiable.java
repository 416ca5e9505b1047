package unnamed;

/**
 * Names the type of an object by a number (NamedTypeId answers one constant for every key).
 */
public interface TypeIdentifiable {
    int typeId();
}

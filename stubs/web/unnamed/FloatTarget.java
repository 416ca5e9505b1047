package unnamed;

/** Stands in for Compose's MutableFloatState: a float value that can be set. */
public interface FloatTarget {
    void setValue(float value);
}

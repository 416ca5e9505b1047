/* Stand-in for a weight supplier of a merged library lambda group (MiscHelper). */
package unnamed;

public interface FloatSupplier {
    float getWeight();
}

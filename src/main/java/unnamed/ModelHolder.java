/*
 * Wraps a single Model as a ModelBase.
 */
package unnamed;

public final class ModelHolder extends ModelBase {
    public final Model model;

    public ModelHolder(Model model) {
        this.model = model;
    }
}

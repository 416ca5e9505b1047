/* Stand-in for Compose's Animatable: the value being animated. */
package unnamed;

public class Animatable {
    private Object value;

    public Animatable(Object initialValue) {
        this.value = initialValue;
    }

    public Object getValue() {
        return value;
    }

    public void snapTo(Object target) {
        this.value = target;
    }
}

package unnamed;

/** Stands in for Compose animation's AnimationVector: a fixed number of float components. */
public class AnimationVector {
    public final float[] values;

    public AnimationVector(int size) {
        this.values = new float[size];
    }

    public int size() {
        return values.length;
    }

    public float get(int index) {
        return values[index];
    }

    /** Sets every component to zero. */
    public void reset() {
        java.util.Arrays.fill(values, 0.0F);
    }

    public void set(int index, float value) {
        values[index] = value;
    }
}

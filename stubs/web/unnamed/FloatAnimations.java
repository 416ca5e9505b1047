package unnamed;

/** Stands in for Compose animation's per-dimension animation list (get(index) gives one float animation). */
public interface FloatAnimations {
    FloatAnimation get(int index);
}

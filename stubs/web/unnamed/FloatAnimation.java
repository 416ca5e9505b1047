package unnamed;

/** Stands in for Compose animation's FloatAnimationSpec (Compose internals are not called from Java). */
public interface FloatAnimation {
}

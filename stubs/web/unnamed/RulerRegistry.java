package unnamed;

/** Stands in for the registry of Compose's window-insets rulers. */
public class RulerRegistry {
}

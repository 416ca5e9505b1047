package unnamed;

/** Stand-in for the static helper of the scatter-map registry of TaggedHolder4 kind 4: hands one event to one listener of the targets. */
public final class un2 {
    private un2() {
    }

    public static void c(yo2 targets, cn2 listener, am1 event) {
        Object target = targets.g(listener);
        if (target instanceof java.util.function.Consumer) {
            ((java.util.function.Consumer) target).accept(event.argument);
        }
    }
}

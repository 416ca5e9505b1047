package unnamed;

/** Stand-in for a shrinker-merged precondition helper of play-services-measurement: k checks a value is present. */
public final class tf8 {
    private tf8() {
    }

    public static <T> T k(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}

package unnamed;

/** Three values captured together for a later call (first, second, third). */
public final class CapturedArgs {
    public final Object first;
    public final Object second;
    public final Object third;

    public CapturedArgs(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

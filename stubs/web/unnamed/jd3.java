package unnamed;

/**
 * Stand-in for an internal of the datatransport runtime copy (its real class keeps this member
 * package-private or under another shape):  PriorityMapping (a(priority) is
 * toInt).
 */
public final class jd3 {
    private jd3() {
    }

    public static int a(hd3 priority) {
        switch (priority) {
            case VERY_LOW:
                return 1;
            case HIGHEST:
                return 2;
            default:
                return 0;
        }
    }
}

/* Stand-in for the defaults of a timestamped value (no timestamp, no flags) of a merged library lambda group. */
package unnamed;

public final class DefaultValues {
    public static final int FLAGS = 0;
    public static final long UNSET = -1L;

    private DefaultValues() {
    }
}

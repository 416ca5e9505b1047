package unnamed;

/** What a {@link ResultHolder} reports to: its callback (a {@link DismissSink} where dismissals are sent). */
public final class ResultHost {
    public Object callback;
}

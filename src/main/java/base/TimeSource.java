package base;

/** The clock the screens read the time from. */
public interface TimeSource {
    long currentTimeMillis();
}

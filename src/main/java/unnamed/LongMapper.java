package unnamed;

/**
 * Maps one long value (a duration, a time stamp) to another.
 */
public interface LongMapper {
    long convert(long value);
}

package unnamed;

/** A test of one value (the merged TypedAdapter: whether an item id is within the checkout carousel's items). */
public interface ValueHandler {
    boolean test(Object value);
}

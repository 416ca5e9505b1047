/*
 * Single-method interface that turns a Payload into a result object.
 */
package unnamed;

public interface ResultMapper {
    Object map(Payload payload);
}

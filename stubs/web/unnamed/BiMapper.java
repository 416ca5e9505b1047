/* A two-argument mapping of a merged lambda group. */
package unnamed;

public interface BiMapper {
    Object apply(Object first, Object second);
}

/* Stand-in for a library's source of one value (ValueHolder's supply role fetches from it). */
package unnamed;

public interface ValueSource {
    Object fetch();
}

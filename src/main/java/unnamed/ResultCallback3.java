/*
 * Callback with one method that receives a result as an untyped Object.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(Object obj);
}

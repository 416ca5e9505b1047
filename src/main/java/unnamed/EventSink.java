/*
 * Callback contract with a start notification and events carrying an integer code and a value.
 */
package unnamed;

public interface EventSink {
    void onStart();

    void onEvent(int code, Object value);

}

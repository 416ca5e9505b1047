/*
 * Callback that receives an Emitter and one untyped value.
 */
package unnamed;

public interface ItemCallback {
    void onValue(Emitter emitter, Object obj);
}

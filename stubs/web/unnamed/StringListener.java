/* Stand-in for a listener of text messages of a merged library lambda group (CompositeCallback posts them). */
package unnamed;

public interface StringListener {
    void onMessage(String message);
}

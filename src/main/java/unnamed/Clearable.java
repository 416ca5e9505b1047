/*
 * Callback contract with a single method for signalling a dismissal.
 */
package unnamed;

public interface Clearable
{

    void onDismiss();
}

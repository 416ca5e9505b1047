/* Stand-in for the value a library's provider resolves to (ValueHolder's get role returns it). */
package unnamed;

public class ResolvedValue {
}

/* Stand-in for a provider of a zero value (a Compose animation's zero) of a merged lambda group. */
package unnamed;

public interface ZeroValueProvider {
    float getZeroValue();
}

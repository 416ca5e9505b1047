/*
 * Immutable holder that carries a single ClientConfig reference.
 */
package unnamed;

public final class ConfigHolder {
    public final ClientConfig config;


    public ConfigHolder(ClientConfig config) {
        super();
        this.config = config;
    }
}

/* Stand-in for the configuration a Compose effect host starts its holder with (the Compose copy in the web). */
package unnamed;

public class HostConfig {
}

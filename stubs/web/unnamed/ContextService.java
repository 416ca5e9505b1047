/*
 * Stand-in for the ads SDK's context service of its components (play-services-ads is not served);
 * ComponentProvider only asks for it.
 */
package unnamed;

public interface ContextService {
}

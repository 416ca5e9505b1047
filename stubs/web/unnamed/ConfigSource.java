/*
 * Stand-in for the configuration source the ads SDK's services are built with and that an auth
 * response hands its callback (play-services-ads and the auth internals are not served): passed
 * on, never read in the web.
 */
package unnamed;

public interface ConfigSource {
}

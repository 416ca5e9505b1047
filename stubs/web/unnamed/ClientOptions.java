/*
 * Stand-in for the ads SDK's request to its signal service (play-services-ads is not served): the
 * bytes ScreenStateMonitor sends, wrapped in a RequestParcel, once the service client connects.
 */
package unnamed;

public interface ClientOptions {

    byte[] getPayload();
}

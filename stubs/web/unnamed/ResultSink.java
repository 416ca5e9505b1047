/*
 * Stand-in for the ads SDK's sink of a native ad's view events (play-services-ads is not served):
 * told when the ad's view is attached (the native ad's state holder marks it so).
 */
package unnamed;

public interface ResultSink {

    void markAttached();
}

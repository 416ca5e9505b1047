/*
 * One method that builds an lg8 from an id, a TrackBundle and int values.
 */
package unnamed;

public interface PlatformFactory {

    lg8 create(int id, TrackBundle adTracking, int[] values);
}

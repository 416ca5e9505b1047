package unnamed;

import android.os.IInterface;

import androidx.collection.SimpleArrayMap;

/**
 * Stand-in for play-services-location's internal client (a GMS client of the fused location
 * service): the features the service offers, its service proxy, and the location listeners
 * registered with it by key.
 */
public abstract class hh7 {
    public final SimpleArrayMap b = new SimpleArrayMap();

    public abstract a21[] getAvailableFeatures();

    public abstract IInterface getService();
}

/*
 * Holds an optional start and end time and exposes them as a sample map, with key 0 for the start
 * and key 1 for the end. Either value may be null, and null is stored as the map value.
 */
package unnamed;

import java.util.HashMap;

public final class LongPairRecord extends BaseCodec {

    public Long startTime;

    public Long endTime;

    public LongPairRecord(byte b) {
        super(b);
    }

    @Override
    public final HashMap createSample() {
        var sample = new HashMap();
        sample.put(0, startTime);
        sample.put(1, endTime);
        return sample;
    }
}

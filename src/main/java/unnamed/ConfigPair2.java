/*
 * Holds a StreamHolder and a Payload together as one immutable pair.
 */
package unnamed;

public final class ConfigPair2 {
    public final StreamHolder metaData;
    public final Payload payload;

    public ConfigPair2(StreamHolder metaData, Payload payload)
    {
        this.metaData = metaData;
        this.payload = payload;
    }
}

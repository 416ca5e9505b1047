/*
 * Abstract serializer that leaves both the encode and decode steps to subclasses.
 */
package unnamed;

public abstract class ValueSerializerBase implements ValueSerializer {

  public abstract void encodeValue(ValueDecoder decoder);

  public abstract void decodeValue(ValueEncoder encoder, Object value);
}

/*
 * Encodes by type byte. Type 1 writes a Map.Entry as its key, then its value, under the writer's
 * key and value descriptors. Every other type throws, naming the value's class.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * Encoder for Map.Entry.
 */
public final class MapEntryEncoder implements TypeEncoder {

	public final byte type;

	public MapEntryEncoder(byte type) {
		this.type = type;
	}

	@Override
	public final void encode(Object value, Object dataEncoderContext) throws IOException {
		switch (type) {
			case 0:
				throw new EncoderLookupException(
						"Couldn't find encoder for type " + value.getClass().getCanonicalName());

			case 1:
				// The casts require a Map.Entry value and an EncoderContext.
				final Map.Entry<?, ?> entry = (Map.Entry) value;
				final EncoderContext ctx = (EncoderContext) dataEncoderContext;
				ctx.add(ProtobufWriter.keyDescriptor, entry.getKey());
				ctx.add(ProtobufWriter.valueDescriptor, entry.getValue());
				break;

			default:
				throw new EncoderLookupException(
						"Couldn't find encoder for type " + value.getClass().getCanonicalName());
		}
	}
}

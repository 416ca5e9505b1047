package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/**
 * Stand-in for the Firebase JSON encoder's writing context (JsonValueObjectEncoderContext, package
 * private): writes a value as JSON to {@link #writer} with the given encoders, through the public
 * {@link JsonDataEncoderBuilder}.
 */
public final class EventWriter {
    public final Writer writer;
    private final Map<Class, ObjectEncoder> objectEncoders;
    private final Map<Class, ValueEncoder> valueEncoders;
    private final ObjectEncoder fallbackEncoder;
    private final boolean ignoreNullValues;

    public EventWriter(Writer writer, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.writer = writer;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public EventWriter writeValue(Object value) throws IOException {
        JsonDataEncoderBuilder builder = new JsonDataEncoderBuilder().ignoreNullValues(ignoreNullValues);
        for (Map.Entry<Class, ObjectEncoder> entry : objectEncoders.entrySet()) {
            builder.registerEncoder(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<Class, ValueEncoder> entry : valueEncoders.entrySet()) {
            builder.registerEncoder(entry.getKey(), entry.getValue());
        }
        if (fallbackEncoder != null) {
            builder.registerFallbackEncoder(fallbackEncoder);
        }
        try {
            builder.build().encode(value, writer);
        } catch (EncodingException e) {
            throw new CompressionException(e.getMessage(), e);
        }
        return this;
    }

    /** Ends the document: the encoder has written it whole, so only the writer is flushed. */
    public void finish() throws IOException {
        writer.flush();
    }
}

package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

import java.util.Map;

/** Stand-in for the Firebase JSON encoder's configuration (inside JsonDataEncoderBuilder's encoder): the encoders by class, the fallback, whether nulls are left out. */
public final class EncoderSettings {
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    public final boolean ignoreNullValues;

    public EncoderSettings(Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}

/*
 * Telemetry record in a generated-message style: each setter stores one field and sets that
 * field's presence bit, the static block registers a shared default instance, and dynamicMethod
 * serves the base class its schema, new instances and builders.
 */
package unnamed;

import java.util.Objects;

public final class TelemetryMessage extends GeneratedMessageBase2 {
    private static final TelemetryMessage DEFAULT_INSTANCE;
    /**
     * Presence bits, one per field, as set by the setters: 1 name, 2 timestamp, 4 session id, 8
     * device id, 0x10 app version, 0x400 OS version and 0x800 status.
     */
    private int bitField0_;
    private String name_ = "";
    private long timestamp_;
    private long startTime_;
    private String sessionId_ = "";
    private String deviceId_ = "";
    private String appVersion_ = "";
    private String locale_ = "";
    private String platform_ = "";
    private long durationMs_;
    private String osVersion_ = "";
    private int status_;
    private long sampleCount_;
    private ProtoList unknownFields;

    static {
        // Registering by class lets the base class find this default instance, which newBuilder
        // and dynamicMethod then build from.
        TelemetryMessage defaultInstance = new TelemetryMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase2.registerDefaultInstance(TelemetryMessage.class, defaultInstance);
    }

    public TelemetryMessage() {
        this.unknownFields = ProtoArrayList.EMPTY;
    }

    public static TelemetryMessageBuilder newBuilder() {
        return (TelemetryMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setAppVersion(String value) {
        Objects.requireNonNull(value);
        this.bitField0_ |= 0x10;
        this.appVersion_ = value;
    }

    /**
     * Accepts null, unlike the other string setters.
     */
    public final void setDeviceId(String value) {
        this.bitField0_ |= 8;
        this.deviceId_ = value;
    }

    public final void setName(String value) {
        Objects.requireNonNull(value);
        this.bitField0_ |= 1;
        this.name_ = value;
    }

    public final void setOsVersion(String value) {
        Objects.requireNonNull(value);
        this.bitField0_ |= 0x400;
        this.osVersion_ = value;
    }

    public final void setSessionId(String value) {
        Objects.requireNonNull(value);
        this.bitField0_ |= 4;
        this.sessionId_ = value;
    }

    /**
     * Stores one less than the given value, so setStatus(3) stores 2.
     */
    public final void setStatus(int value) {
        this.status_ = value - 1;
        this.bitField0_ |= 0x800;
    }

    public final void setTimestamp(long value) {
        this.bitField0_ |= 2;
        this.timestamp_ = value;
    }

    // Supplies the schema, new instances and builders; other requests yield null.
    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase2 generatedMessageBase2) {
        // Index 2 returns the schema over the default instance, 3 an empty message, and 4 a
        // builder seeded from the default instance.
        switch (ProtoMethods.toMethodIndex(i)) {
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "", TelemetryEntry.class, "", TelemetryStatusVerifier.INSTANCE};
                TelemetryMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageSchema(defaultInstance, "", objects);
            case 3:
                return new TelemetryMessage();
            case 4:
                return new TelemetryMessageBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}

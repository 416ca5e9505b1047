/*
 * A message with a count, an optional je5 payload tracked by bit 0 of bitField, and a byte payload
 * that starts as mv5.b. The static setters change the given instance directly. parseFrom and
 * newBuilder go through the default instance registered with vw5 when the class loads.
 */
package unnamed;

import java.util.Objects;

public final class SessionConfig extends vw5 {
    private static final SessionConfig DEFAULT_INSTANCE;
    private int bitField;
    private int count;
    private je5 payload;
    private mv5 payloadBytes;

    static {
        SessionConfig sessionConfig = new SessionConfig();
        DEFAULT_INSTANCE = sessionConfig;
        vw5.k(SessionConfig.class, sessionConfig);
    }

    public SessionConfig() {
        this.payloadBytes = mv5.b;
    }

    public static xd5 newBuilder() {
        return (xd5) DEFAULT_INSTANCE.q();
    }

    public static SessionConfig parseFrom(mv5 data, fw5 registry) throws rx5 {
        return (SessionConfig) vw5.t(DEFAULT_INSTANCE, data, registry);
    }

    public static void setPayload(SessionConfig config, je5 payload) {
        config.payload = payload;
        // Bit 0 records that a payload was set; getPayload does not read it.
        config.bitField |= 1;
    }

    public static void setPayloadBytes(SessionConfig config, kv5 bytes) {
        // A null argument throws NullPointerException before the field is touched.
        Objects.requireNonNull(bytes);
        config.payloadBytes = bytes;
    }

    @Override
    public final Object p(int method) {
        // Codes are one-based: 3 gives schema info, 4 a new instance, 5 a builder and 6 the
        // default instance. Every other code gives null.
        int index = method - 1;
        if (index == 2) {
            return new ty5(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        if (index == 3) {
            return new SessionConfig();
        }
        if (index == 4) {
            return new xd5(DEFAULT_INSTANCE);
        }
        if (index != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    public final int getCount() {
        return this.count;
    }

    public final je5 getPayload() {
        je5 current = this.payload;
        if (current == null) {
            // An unset payload reads as je5.w() rather than null.
            return je5.w();
        }
        return current;
    }

    public final mv5 getPayloadBytes() {
        return this.payloadBytes;
    }
}

/*
 * Message class holding an int state, two mv5 fields that start at mv5.b, and an optional x0a
 * config whose presence is recorded in bit 0 of bitField0_. The static block builds the default
 * instance and registers it with vw5.k. newBuilder, parseFrom and p all work from that shared
 * default. Setters are static and take the message to change.
 */
package unnamed;

import java.util.Objects;

public final class ProtoConfig extends vw5 {
    public static final int TAG_NONE;
    private static final ProtoConfig DEFAULT_INSTANCE;
    private int state_;
    private int bitField0_;
    private mv5 payload_;
    private mv5 extras_;
    private x0a config_;

    static {
        TAG_NONE = 0;
        final ProtoConfig protoConfig = new ProtoConfig();
        DEFAULT_INSTANCE = protoConfig;
        vw5.k(ProtoConfig.class, protoConfig);
    }

    public ProtoConfig() {
        // payload_ and extras_ start at mv5.b and their setters reject null, so getPayload and
        // getExtras never return null.
        this.payload_ = mv5.b;
        this.extras_ = mv5.b;
    }

    /**
     * Returns the value of this `config`
     */
    public final x0a getConfig() {
        x0a config;
        // An unset config yields x0a.x() instead of null, and config_ itself stays null.
        if ((config = this.config_) == null) {
            config = x0a.x();
        }
        return config;
    }

    public static void setConfig(final ProtoConfig message, final x0a config) {
        message.config_ = config;
        // Bit 0 marks config as set; no other setter here touches bitField0_.
        message.bitField0_ |= 0x1;
    }

    /**
     * Returns the value of this `state`
     */
    public final int getState() {
        return this.state_;
    }

    public static void clearState(final ProtoConfig message) {
        // Resets to 0, the value a new instance starts with.
        message.state_ = 0;
    }

    /**
     * Returns the value of this `payload`
     */
    public final mv5 getPayload() {
        return this.payload_;
    }

    public static void setPayload(final ProtoConfig message, final mv5 payload) {
        Objects.requireNonNull(payload);
        message.payload_ = payload;
    }

    /**
     * Returns the value of this `extras`
     */
    public final mv5 getExtras() {
        return this.extras_;
    }

    public static void setExtras(final ProtoConfig message, final mv5 extras) {
        Objects.requireNonNull(extras);
        message.extras_ = extras;
    }

    /**
     * Creates a builder
     */
    public static b1a newBuilder() {
        // The builder comes from the default instance's q method, cast to b1a.
        return (b1a) DEFAULT_INSTANCE.q();
    }

    public static ProtoConfig getDefaultInstance() {
        return ProtoConfig.DEFAULT_INSTANCE;
    }

    public static ProtoConfig parseFrom(final mv5 payload, final fw5 extensionRegistry) throws rx5 {
        // Parsing starts from DEFAULT_INSTANCE and may throw rx5.
        return (ProtoConfig) vw5.t(ProtoConfig.DEFAULT_INSTANCE, payload, extensionRegistry);
    }

    @Override
    public final Object p(final int method) {
        // The code is reduced by one before matching: p(3) gives the ty5 descriptor, p(4) a new
        // empty instance, p(5) a b1a builder and p(6) the default instance; any other code gives
        // null.
        switch (method - 1) {
            default:
                return null;
            case 2: {
                final Object[] objects = {"", "", "", "", ""};
                return new ty5(ProtoConfig.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ProtoConfig();
            }
            case 4: {
                return new b1a(ProtoConfig.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoConfig.DEFAULT_INSTANCE;
            }
        }
    }
}

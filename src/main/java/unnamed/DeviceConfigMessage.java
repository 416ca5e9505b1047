/*
 * A protobuf-style message of device settings: four boolean flags, an int timeout and an int bit
 * field, with a default instance registered in the static block. Only enabled, timeoutMillis and
 * debug have getters here. dynamicMethod supplies schema info, new messages and builders to the
 * runtime.
 */
package unnamed;

public final class DeviceConfigMessage extends GeneratedMessageBase2 {
    private static final DeviceConfigMessage DEFAULT_INSTANCE;
    private boolean debug;
    private boolean enabled;
    private boolean trace;
    private boolean cacheEnabled;
    private int timeoutMillis;
    private int bitField;

    static {
        final DeviceConfigMessage deviceConfigMessage = new DeviceConfigMessage();
        GeneratedMessageBase2.registerDefaultInstance(DeviceConfigMessage.class, DEFAULT_INSTANCE = deviceConfigMessage);
    }

    public DeviceConfigMessage() {
        // Every new instance, the default included, starts with 5000 instead of zero, so an unset
        // message reports a 5000 ms timeout.
        this.timeoutMillis = 5000;
    }

    public static DeviceConfigMessage getDefaultInstance() {
        return DeviceConfigMessage.DEFAULT_INSTANCE;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public boolean isDebug() {
        return this.debug;
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageBase2 generatedMessageBase2) {
        // ProtoUtil.methodIndex maps n to a case. Indices 2, 3 and 4 give schema info, a fresh
        // message and a builder; any other index returns null.
        switch (ProtoUtil.methodIndex(n)) {
            default: {
                return null;
            }
            case 2: {
                return new MessageInfo2(DeviceConfigMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "" });
            }
            case 3: {
                return new DeviceConfigMessage();
            }
            case 4: {
                return new DeviceConfigMessageBuilder(DeviceConfigMessage.DEFAULT_INSTANCE);
            }
        }
    }
}

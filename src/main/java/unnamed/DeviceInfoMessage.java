/*
 * Holds device facts in a generated message, such as SDK level, screen density, memory, locale,
 * model, uptime, a class code and a repeated value list. Each setter writes its field and sets its
 * own bit in bitField, so the bits record which fields were assigned. A single default instance,
 * registered in the static block, backs newBuilder and the instances and builders that dispatch
 * creates.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.Objects;

public final class DeviceInfoMessage extends GeneratedMessageBase2 {
    public static final int ENUM_VALUE_1 = 1;
    public static final int ENUM_VALUE_2 = 2;
    public static final int ENUM_VALUE_3 = 3;
    public static final int ENUM_VALUE_4 = 4;
    public static final int ENUM_VALUE_5 = 5;
    public static final int ENUM_VALUE_6 = 6;
    public static final int ENUM_VALUE_7 = 7;
    public static final int ENUM_VALUE_8 = 8;
    private static final DeviceInfoMessage DEFAULT_INSTANCE;

    static {
        // The instance is registered with the base class before it is published in
        // DEFAULT_INSTANCE; both refer to the same object.
        DeviceInfoMessage instance = new DeviceInfoMessage();
        GeneratedMessageBase2.registerDefaultInstance(DeviceInfoMessage.class, instance);
        DEFAULT_INSTANCE = instance;
    }

    /**
     * Presence bits: 0x1 SDK version, 0x2 density, 0x4 memory, 0x8 locale, 0x10 model, 0x20
     * uptime, 0x40 device class; the bit order does not follow the field order below.
     */
    private int bitField;
    private int sdkVersion;
    private int screenDensity;
    private long totalMemory;
    private String locale = "";
    private String model = "";
    /**
     * Starts as the shared EMPTY list; addAllValues replaces it before writing whenever the
     * current list is not mutable.
     */
    private ProtoList values = ProtoArrayList.EMPTY;
    private int deviceClass;
    private long uptime;

    public static DeviceInfoBuilder newBuilder() {
        return ((DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder());
    }

    public final void setSdkVersion(int value) {
        this.bitField |= 0x1;
        this.sdkVersion = value;
    }

    public final void setScreenDensity(int value) {
        this.bitField |= 0x2;
        this.screenDensity = value;
    }

    public final void setTotalMemory(long value) {
        this.bitField |= 0x4;
        this.totalMemory = value;
    }

    public final void setLocale(String value) {
        // A null locale throws here, before the presence bit is set, so a failed call leaves the
        // message unchanged.
        Objects.requireNonNull(value);
        this.bitField |= 0x8;
        this.locale = value;
    }

    public final void setModelFromBuild() {
        // Reads the model string of the running device at call time rather than taking a
        // parameter.
        String model = Build.MODEL;
        Objects.requireNonNull(model);
        this.bitField |= 0x10;
        this.model = model;
    }

    public final void setUptime(long value) {
        this.bitField |= 0x20;
        this.uptime = value;
    }

    public final void setDeviceClass(int value) {
        this.bitField |= 0x40;
        this.deviceClass = value;
    }

    public final void addAllValues(ArrayList values) {
        ProtoList list = this.values;
        // A list that is not mutable is never written to; it is swapped for the list returned by
        // withCapacity, and the new elements go there.
        if (!((AbstractProtoList) list).mutable) {
            int size = list.size();
            // The requested capacity is twice the current size, for example 3 existing entries ask
            // for 6; an empty list asks for 0.
            list = list.withCapacity(size + size);
            this.values = list;
        }
        PresenterBase.addAll(values, list);
    }

    @Override
    public Object dispatch(int method, GeneratedMessageBase2 instance) {
        // The method code is mapped to an index first: 3 yields a new empty message, 4 a builder
        // tied to the default instance, 2 a message-info object built from the default instance,
        // and any other index null.
        switch (ProtoUtil.toIndex(method)) {
            case 2: {
                Object[] objects = {
                        "",
                        "",
                        DeviceInfoEntry.class,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                };
                return new MessageInfo2(
                        DeviceInfoMessage.DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3:
                return new DeviceInfoMessage();
            case 4:
                return new DeviceInfoBuilder(DeviceInfoMessage.DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}

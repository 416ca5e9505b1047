package unnamed;

/** Stands in for a media-session SDK internal: told of device status changes. */
public interface DeviceStatusListener {
    void onDeviceStatus(DeviceStatus status);
}

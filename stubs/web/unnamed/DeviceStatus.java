package unnamed;

/** Stands in for a media-session SDK internal: the status of the connected device. */
public class DeviceStatus {
}

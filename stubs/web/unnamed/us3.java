package unnamed;

/**
 * Stand-in for an internal of the datatransport runtime copy (its real class keeps this member
 * package-private or under another shape):  SchedulerConfig.Flag, the job
 * constraints of a priority.
 */
public enum us3 {
    NETWORK_UNMETERED,
    DEVICE_CHARGING,
    DEVICE_IDLE
}

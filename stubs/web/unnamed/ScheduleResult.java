package unnamed;

/** Stands in for Compose runtime's InvalidationResult: what became of an invalidation request. */
public enum ScheduleResult {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT
}

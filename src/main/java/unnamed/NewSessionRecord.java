package unnamed;

/**
 * What TypedHolder kind 6 provides (a provider role nothing constructs): a new, empty record on
 * each call; nothing is cached.
 */
public final class NewSessionRecord {
}

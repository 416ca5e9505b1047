package unnamed;

import java.util.List;

/** The local changes kept by a ChangeStore: when they last changed, the sync token if any, and the items. */
public final class ChangeSnapshot {
    public final long changedAt;
    public final String token;
    public final List items;

    public ChangeSnapshot(long changedAt, String token, List items) {
        this.changedAt = changedAt;
        this.token = token;
        this.items = items;
    }
}

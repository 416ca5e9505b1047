package unnamed;

import java.util.EnumMap;

/**
 * What this app session has settled (GalteviaTaskHolder kind 3: a Plus user gets no Plus promo):
 * flags kept in memory for the process's life; a flag never set reads as set.
 */
public final class SessionFlags {
    public static final SessionFlags INSTANCE = new SessionFlags();

    private final EnumMap<SessionFlag, Boolean> flags = new EnumMap<>(SessionFlag.class);

    public synchronized void setFlag(SessionFlag flag, boolean value) {
        flags.put(flag, value);
    }

    public synchronized boolean isSet(SessionFlag flag) {
        Boolean value = flags.get(flag);
        return value == null || value;
    }
}

package unnamed;

/**
 * A property of the app's install that is read when needed: {@link #source} answers it (a
 * {@link FlagSource} for the flags of ConfigurableHolder kind 25's version announcement: whether
 * the user was upgraded or downgraded since the last version).
 */
public final class PropertyHolder {
    public final Object source;

    public PropertyHolder(Object source) {
        this.source = source;
    }
}

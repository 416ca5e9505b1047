package unnamed;

/** Stand-in for firebase-config's ConfigCacheClient (not in the build): c answers the cached container, or null. */
public interface u90 {
    w90 c();
}

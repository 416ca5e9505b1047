package unnamed;

/** Marks the spot's pages whose views show values in the user's units (nothing calls members of it). */
public interface PreferenceChangeSource {
}

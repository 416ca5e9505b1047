package unnamed;

/**
 * The companion object of FragmentNorteVioArgs; it declares no members that callers use.
 */
public final class FragmentNorteVioArgsCompanion {
}

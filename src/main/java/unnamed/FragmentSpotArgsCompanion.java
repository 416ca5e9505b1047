package unnamed;

/**
 * The companion of FragmentSpotArgs; reading a bundle is FragmentSpotArgsParser.fromBundle.
 */
public final class FragmentSpotArgsCompanion {
}

package unnamed;

/**
 * The companion object of an enum that declares no companion members.
 */
public final class EnumCompanion {
}

package unnamed;

/**
 * The companion object of PickerState; it declares no members.
 */
public final class PickerStateCompanion {
}

/*
 * Table over MappedEnum constants: index 4 maps to 1, all others to 0.
 */
package unnamed;

public abstract class SwitchMapHolder {
	public static final int[] SWITCH_MAP;

	static {
		int[] map = new int[MappedEnum.values().length];
		try {
			map[4] = 1;
		} catch (NoSuchFieldError e) {}
		SWITCH_MAP = map;
	}
}

/*
 * Reads enabled from the source's delegate, so isEnabled requires the source to be a
 * DefaultFlagSource or the cast throws.
 */
package unnamed;

public final class FlagChecker implements FlagCheck {

	public static final FlagProvider DEFAULT_PROVIDER = new FlagProvider((byte) 25);

	public final FlagSource source;

	public FlagChecker(final FlagSource source) {
		super();
		this.source = source;
	}

	@Override
	public final boolean isEnabled() {
		return ((DefaultFlagSource) source).delegate.enabled;
	}

}

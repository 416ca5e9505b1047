/*
 * Creates a new TimerTask2 around the stored PathWrapper on each create call.
 */
package unnamed;

public final class SchedulerProvider implements TimerProvider {
	public final PathWrapper provider;
	public SchedulerProvider(PathWrapper pathWrapper) {
		provider = pathWrapper;
	}

	@Override
	public final ScheduledTask create(
			long url, TimeUnitHolder tu, DensityConverter dc) {
		return new TimerTask2(provider);
	}
}

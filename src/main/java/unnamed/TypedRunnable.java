package unnamed;

/**
 * Runs one of two actions on a {@link RunTarget}, chosen by type.
 */
public final class TypedRunnable implements Runnable {

	public final byte type;
	public final RunTarget target;

	public TypedRunnable(RunTarget target, byte type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (type) {
			case 0:
				RunTarget.handleStart(target);
				break;

			default:
				target.handleStop();
				break;
		}
	}
}

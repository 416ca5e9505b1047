/*
 * Maps a State to an immutable Decision. Complete gives type 3, else pending gives 2, else empty
 * gives 0, otherwise type 1 carries the state's two arguments. isSkip tests for type 3.
 */
package unnamed;

public final class Decision {
	public final byte type;
	public final int arg1;
	public final int arg2;

	public Decision(int type, int arg1, int arg2) {
		super();
		this.type = (byte) type;
		this.arg1 = arg1;
		this.arg2 = arg2;
	}

	public static Decision fromState(final State state) {
		if (state.complete) {
			return new Decision(3, 0, 0);
		} else if (state.pending) {
			return new Decision(2, 0, 0);
		} else if (state.empty) {
			return new Decision(0, 0, 0);
		} else {
			return new Decision(
					1, state.firstArg, state.secondArg);
		}
	}

	/**
	 * @return true iff this decision has type 3
	 */
	public final boolean isSkip() {
		return type == 3;
	}
}

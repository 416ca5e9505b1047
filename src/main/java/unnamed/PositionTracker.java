/*
 * Keeps a target offset, chosen from an override or from a base offset clamped to optional bounds,
 * together with tracking state that follows it. Call updateTargetOffset after changing the base,
 * the override or the bounds. Whenever the target changes, it resets the current offset to the new
 * target and clears the smoothed value, the deviation and the update time.
 */
package unnamed;

public final class PositionTracker {

  public final long minPositionUs;
  public final long maxPositionUs;
  public long baseOffsetUs;
  public long overrideOffsetUs;
  public long minOffsetUs;
  public long maxOffsetUs;
  public float speed;
  public long lastUpdateTimeMs;
  public long targetOffsetUs;
  public long currentOffsetUs;
  public long smoothedOffsetUs;
  public long offsetDeviationUs;

  // -9223372036854775807L marks a value as unset.
  public PositionTracker(long minPositionUs, long maxPositionUs) {
    this.minPositionUs = minPositionUs;
    this.maxPositionUs = maxPositionUs;
    baseOffsetUs = -9223372036854775807L;
    overrideOffsetUs = -9223372036854775807L;
    minOffsetUs = -9223372036854775807L;
    maxOffsetUs = -9223372036854775807L;
    speed = 1.0F;
    lastUpdateTimeMs = -9223372036854775807L;
    targetOffsetUs = -9223372036854775807L;
    currentOffsetUs = -9223372036854775807L;
    smoothedOffsetUs = -9223372036854775807L;
    offsetDeviationUs = -9223372036854775807L;
  }

  /**
   * Recomputes the target offset from the override, or from the base value clamped to the bounds,
   * and resets the tracking state when it changes.
   */
  public final void updateTargetOffset() {
    long baseOffsetUs = this.baseOffsetUs;
    long offsetUs;
    if (baseOffsetUs != -9223372036854775807L) {
      // An override takes precedence over the base and is not clamped.
      offsetUs = this.overrideOffsetUs;
      if (offsetUs == -9223372036854775807L) {
        long minOffsetUs = this.minOffsetUs;
        // Each bound applies only when it is set. For example, base 500 with min 1000 and max 3000
        // gives 1000, and base 5000 gives 3000.
        if (minOffsetUs != -9223372036854775807L && baseOffsetUs < minOffsetUs) {
          baseOffsetUs = minOffsetUs;
        }
        offsetUs = maxOffsetUs;
        if (offsetUs == -9223372036854775807L || baseOffsetUs <= offsetUs) {
          offsetUs = baseOffsetUs;
        }
      }
    } else {
      // Without a base, the target becomes unset even when an override is present.
      offsetUs = -9223372036854775807L;
    }
    // Returning early keeps the tracking state when the target has not changed.
    if (targetOffsetUs == offsetUs) {
      return;
    }
    targetOffsetUs = offsetUs;
    currentOffsetUs = offsetUs;
    smoothedOffsetUs = -9223372036854775807L;
    offsetDeviationUs = -9223372036854775807L;
    lastUpdateTimeMs = -9223372036854775807L;
  }
}

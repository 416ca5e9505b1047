/*
 * Three mutable playback fields. The no-argument constructor starts them at Long.MIN_VALUE + 1 and
 * -Float.MAX_VALUE, while the int constructor ignores its argument and leaves them zero.
 */
package unnamed;

public final class SeekState {
    public long durationUs;
    public float maxSpeed;
    public long positionUs;

    public SeekState() {
        this.positionUs = -9223372036854775807L;
        this.maxSpeed = -3.4028235E38f;
        this.durationUs = -9223372036854775807L;
    }

    public SeekState(int i) {
    }
}

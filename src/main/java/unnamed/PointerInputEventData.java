/*
 * Immutable value record of one pointer's state in an input event: identity, timing, positions,
 * press and hover state, pressure, pointer type, historical samples and gesture values. equals,
 * hashCode and toString each cover all thirteen fields. Comparing, hashing and formatting several
 * of the long fields is delegated to helper classes.
 */
package unnamed;

import java.util.ArrayList;

public final class PointerInputEventData {
    public final boolean activeHover;
    public final boolean down;
    /**
     * Kept by reference exactly as passed and compared with List.equals, so element order and each
     * element's equals decide equality.
     */
    public final ArrayList historical;
    public final long id;
    public final long originalEventPosition;
    public final long panGestureOffset;
    public final long position;
    public final long positionOnScreen;
    public final float pressure;
    public final float scaleGestureFactor;
    public final long scrollDelta;
    public final int type;
    public final long uptime;

    /**
     * Stores every argument as given, with no validation or copying.
     */
    public PointerInputEventData(long id, long uptime, long positionOnScreen, long position, boolean down, float pressure, int type, boolean activeHover, ArrayList historical, long scrollDelta, float scaleGestureFactor, long panGestureOffset, long originalEventPosition) {
        this.id = id;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.activeHover = activeHover;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.scaleGestureFactor = scaleGestureFactor;
        this.panGestureOffset = panGestureOffset;
        this.originalEventPosition = originalEventPosition;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointerInputEventData)) {
            return false;
        }
        PointerInputEventData pointerInputEventData = (PointerInputEventData) other;
        // Floats use Float.compare, so NaN equals NaN while 0.0f and -0.0f differ. The id goes
        // through TypefaceLoader.longsEqual and the four position-like longs plus scrollDelta
        // through Offsets.areEqual, while uptime, down, type and activeHover use ==.
        return TypefaceLoader.longsEqual(this.id, pointerInputEventData.id) && this.uptime == pointerInputEventData.uptime && Offsets.areEqual(this.positionOnScreen, pointerInputEventData.positionOnScreen) && Offsets.areEqual(this.position, pointerInputEventData.position) && this.down == pointerInputEventData.down && Float.compare(this.pressure, pointerInputEventData.pressure) == 0 && this.type == pointerInputEventData.type && this.activeHover == pointerInputEventData.activeHover && this.historical.equals(pointerInputEventData.historical) && Offsets.areEqual(this.scrollDelta, pointerInputEventData.scrollDelta) && Float.compare(this.scaleGestureFactor, pointerInputEventData.scaleGestureFactor) == 0 && Offsets.areEqual(this.panGestureOffset, pointerInputEventData.panGestureOffset) && Offsets.areEqual(this.originalEventPosition, pointerInputEventData.originalEventPosition);
    }

    @Override
    public final int hashCode() {
        // Folds id, uptime, positionOnScreen, position, down, pressure, type and activeHover in
        // that order, with multiplier 31 at each step. Reordering changes the hash values, but
        // equals stays consistent only while every field it compares remains included.
        int partial = Hashing.hashBoolean(ObjectHelpers.hashInt(this.type, ObjectHelpers.hashFloat(Hashing.hashBoolean(Hashing.hashLong(Hashing.hashLong(Hashing.hashLong(Long.hashCode(this.id) * 31, 31, this.uptime), 31, this.positionOnScreen), 31, this.position), 31, this.down), this.pressure, 31), 31), 31, this.activeHover);
        // Continues with historical, scrollDelta, scaleGestureFactor and panGestureOffset.
        // originalEventPosition is added last without a further multiplier.
        return Long.hashCode(this.originalEventPosition) + Hashing.hashLong(ObjectHelpers.hashFloat(Hashing.hashLong((this.historical.hashCode() + partial) * 31, 31, this.scrollDelta), this.scaleGestureFactor, 31), 31, this.panGestureOffset);
    }

    @Override
    public final String toString() {
        // The id, positions, deltas and type are rendered through helpers instead of as raw
        // numbers; the booleans, floats, uptime and list print as themselves.
        String idText = TypefaceLoader.pointerIdToString(this.id);
        String positionOnScreenText = Offsets.format(this.positionOnScreen);
        String positionText = Offsets.format(this.position);
        String typeText = PointerTypes.name(this.type);
        String scrollDeltaText = Offsets.format(this.scrollDelta);
        String panGestureOffsetText = Offsets.format(this.panGestureOffset);
        String originalEventPositionText = Offsets.format(this.originalEventPosition);
        StringBuilder builder = new StringBuilder("PointerInputEventData(id=");
        builder.append(idText);
        builder.append(", uptime=");
        builder.append(this.uptime);
        builder.append(", positionOnScreen=");
        builder.append(positionOnScreenText);
        builder.append(", position=");
        builder.append(positionText);
        builder.append(", down=");
        builder.append(this.down);
        builder.append(", pressure=");
        builder.append(this.pressure);
        builder.append(", type=");
        builder.append(typeText);
        builder.append(", activeHover=");
        builder.append(this.activeHover);
        builder.append(", historical=");
        builder.append(this.historical);
        builder.append(", scrollDelta=");
        builder.append(scrollDeltaText);
        builder.append(", scaleGestureFactor=");
        builder.append(this.scaleGestureFactor);
        builder.append(", panGestureOffset=");
        builder.append(panGestureOffsetText);
        // ProtoUtil.appendAndBuild receives the final label, value and closing parenthesis, and
        // its result is returned as the string.
        return ProtoUtil.appendAndBuild(builder, ", originalEventPosition=", originalEventPositionText, ")");
    }
}

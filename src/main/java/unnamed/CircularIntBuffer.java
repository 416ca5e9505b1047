/*
 * Shared int buffer whose current value is its newest buffered element; increment adds a delta to
 * that value and emits the result, all under the object's own lock.
 */
package unnamed;

public final class CircularIntBuffer extends SharedBufferFlow implements ValueHolder {
    public CircularIntBuffer(int capacity, int extraCapacity, OverflowPolicy overflowPolicy) {
        super(capacity, extraCapacity, overflowPolicy);
    }

    @Override // unnamed.ValueHolder
    public final Object getValue() {
        Integer value;
        synchronized (this) {
            // The slot index works out to head + bufferSize - 1 masked by length - 1, which needs
            // a power-of-two array length. For example, head 5, bufferSize 3 and length 8 give
            // slot 7.
            Object[] buffer = this.buffer;
            buffer.getClass();
            // newest element of the ring buffer
            value = ((Number) buffer[(int) (this.replayIndex + (int) (getHead() + this.bufferSize - this.replayIndex) - 1L) & buffer.length - 1]).intValue();
        }
        return value;
    }

    public final void increment(int delta) {
        synchronized (this) {
            Object[] buffer = this.buffer;
            buffer.getClass();
            // Reading and emitting happen inside one synchronized block, so a second increment
            // waits and reads the value the first one emitted.
            tryEmit(((Number) buffer[(int) (this.replayIndex + (int) (getHead() + this.bufferSize - this.replayIndex) - 1L) & buffer.length - 1]).intValue() + delta);
        }
    }
}

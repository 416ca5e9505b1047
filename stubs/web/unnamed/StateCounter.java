/* Stand-in for a scheduler's packed state counter: a slot in bits 27-30 and a count below. */
package unnamed;

public final class StateCounter extends java.util.concurrent.atomic.AtomicInteger {
}

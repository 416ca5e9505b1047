package unnamed;

/** Stand-in for firebase-encoders' ObjectEncoder of a registered class (copy inside the transport library). */
public interface nw2 extends cx0 {
}

package unnamed;

/** Stand-in for a firebase-auth internal response type passed through its callbacks (firebase-auth is not served). */
public class e73 {
}

package unnamed;

/** A screen that can show a short message bar (the map overlay loader's host). */
public interface SnackbarHost {
    /** Shows the message of the string resource messageId; duration as Snackbar's LENGTH_* constants. */
    void showSnackbar(int messageId, int duration);
}

package unnamed;

/**
 * Told while a webcam's tiles load: updateProgressList shows the tiles still loading (and ends the
 * progress once none remain), hideProgress ends it at once.
 */
public interface ProgressCallback {
    void updateProgressList();

    void hideProgress();
}

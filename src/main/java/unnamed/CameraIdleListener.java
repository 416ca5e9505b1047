/*
 * Callback interface with one no-argument method, onCameraIdle, returning nothing.
 */
package unnamed;

public interface CameraIdleListener {
    void onCameraIdle();
}

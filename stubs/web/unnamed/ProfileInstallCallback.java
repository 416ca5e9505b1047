/* Stand-in for profileinstaller's diagnostics callback (ProfileInstaller.DiagnosticsCallback), merged into AppHelper. */
package unnamed;

public interface ProfileInstallCallback {
    void onStart();

    void onEvent(int event, Object data);
}

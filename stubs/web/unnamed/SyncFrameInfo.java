/* Stand-in for the AC-4 sync frame info (ExoPlayer's Ac4Util.SyncFrameInfo) of the ExoPlayer copy inside the ads SDK. */
package unnamed;

public final class SyncFrameInfo {
    public final int sampleRate;
    public final int frameSize;
    public final int sampleCount;

    public SyncFrameInfo(int sampleRate, int frameSize, int sampleCount) {
        this.sampleRate = sampleRate;
        this.frameSize = frameSize;
        this.sampleCount = sampleCount;
    }
}

/*
 * Mutable holder for playback settings: size minimums, time values, the source format, renderers,
 * buffer size, video and audio formats, looping and retry count. The builder constructor copies
 * all 14 fields from a PlaybackConfigBuilder. The no-argument constructor leaves them at Java
 * defaults of zero, false and null.
 */
package unnamed;

public final class PlaybackConfig {

   public int minWidth;

   public int minHeight;

   public long startTime;

   public long endTime;

   public long lastUpdateTime;

   public long timeoutMillis;

   public TrackFormat mediaSource;

   public TrackRenderer[] trackRenderers;

   public boolean isEnabled;

   public int bufferSize;

   public StreamFormat videoFormat;

   public StreamFormat audioFormat;

   public boolean isLooping;

   public int maxRetries;

   public PlaybackConfig(PlaybackConfigBuilder builder) {
      this.minWidth = builder.minWidth;
      this.minHeight = builder.minHeight;
      this.startTime = builder.startTime;
      this.endTime = builder.endTime;
      this.lastUpdateTime = builder.lastUpdateTime;
      this.timeoutMillis = builder.timeoutMillis;
      this.mediaSource = builder.mediaSource;
      this.isEnabled = builder.isEnabled;
      // Only the array reference is copied, so the config and the builder share one renderer array
      // and element changes through either show in both.
      this.trackRenderers = builder.trackRenderers;
      this.bufferSize = builder.bufferSize;
      this.videoFormat = builder.videoFormat;
      this.audioFormat = builder.audioFormat;
      this.isLooping = builder.isLooping;
      this.maxRetries = builder.maxRetries;
   }

   public PlaybackConfig() {
   }
}

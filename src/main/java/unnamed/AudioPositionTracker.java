/*
 * Tracks how far an AudioTrack has played, in output frames and in microseconds. getPositionUs
 * picks its source: with no playhead offsets collected it converts the frame count from
 * getPlaybackHeadPosition, or from getSimulatedPlaybackHeadPosition once a stop timestamp is set;
 * otherwise it adds the smoothed offset to the system time. getPlaybackHeadPosition turns the
 * track's wrapping 32-bit head counter into a 64-bit count and reads it at most once every 5 ms.
 * The sentinel -9223372036854775807L marks every unset time and the unset marker, and
 * maybeNotifyPositionReached consumes a marker once the position passes it.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;

import java.lang.reflect.Method;
import java.math.RoundingMode;

public final class AudioPositionTracker {
    public long smoothedPlayheadOffsetUs;
    public long latencyUs;
    public long lastPositionReadTimeMs;
    public int nextPlayheadOffsetIndex;
    public int playheadOffsetCount;
    /**
     * Frame position frozen when stopping began; the simulated position counts forward from it, or
     * stays at it while paused.
     */
    public long stopPlaybackHeadPosition;
    /**
     * Frame count that caps the stopped position in both getPositionUs and
     * getPlaybackHeadPosition.
     */
    public long endPlaybackHeadPosition;
    public final PolicyHolder listener;
    public final OwnerHolder clock;
    public final AudioTrack audioTrack;
    public Method getLatencyMethod;
    public final long[] playheadOffsets;
    public long lastSystemTimeUs;
    public long lastPositionUs;
    public final AudioTimestampPoller timestampPoller;
    public final int outputSampleRate;
    public final boolean outputPcm;
    public final long bufferSizeUs;
    public long lastRawPlaybackHeadPosition;
    /**
     * Number of times the raw 32-bit head position has wrapped; it is shifted left 32 bits and
     * added to the last raw value.
     */
    public long rawPlaybackHeadWrapCount;
    /**
     * Elapsed-realtime microseconds when stopping began; while set, positions are simulated
     * instead of read from the track.
     */
    public long stopTimestampUs;
    public long forceResetWorkaroundTimeMs;
    public long accumulatedPositionUs;
    /**
     * Subtracted from every position computed in getPositionUs, and the result is floored at zero.
     */
    public long positionBaseUs;
    public final float playbackSpeed;
    /**
     * Position that triggers maybeNotifyPositionReached; it goes back to the sentinel after
     * firing, so each marker fires at most once.
     */
    public long markerPositionUs;

    public AudioPositionTracker(PolicyHolder listener, OwnerHolder clock, AudioTrack audioTrack, int outputEncoding,
            int outputFrameSize, int bufferSize) {
        this.listener = listener;
        this.clock = clock;
        this.audioTrack = audioTrack;
        try {
            this.getLatencyMethod = AudioTrack.class.getMethod("getLatency", null);
        } catch (NoSuchMethodException e) {
            // The latency method is not available on this platform version.
        }
        this.playheadOffsets = new long[10];
        this.lastSystemTimeUs = -9223372036854775807L;
        this.lastPositionUs = -9223372036854775807L;
        this.timestampPoller = new AudioTimestampPoller(audioTrack, listener);
        this.outputSampleRate = audioTrack.getSampleRate();
        this.outputPcm = PcmFormats.isLinearPcm(outputEncoding);
        if (this.outputPcm) {
            // Buffer duration is only derived for linear PCM: 19,200 bytes with a 4-byte frame
            // gives 4,800 frames, which are converted at the output sample rate.
            this.bufferSizeUs = PcmFormats.framesToUs(this.outputSampleRate, bufferSize / outputFrameSize);
        } else {
            this.bufferSizeUs = -9223372036854775807L;
        }
        this.lastRawPlaybackHeadPosition = 0L;
        this.rawPlaybackHeadWrapCount = 0L;
        this.stopTimestampUs = -9223372036854775807L;
        this.forceResetWorkaroundTimeMs = -9223372036854775807L;
        this.accumulatedPositionUs = 0L;
        this.positionBaseUs = 0L;
        this.playbackSpeed = 1.0F;
        this.markerPositionUs = -9223372036854775807L;
    }

    public final void maybeNotifyPositionReached(long positionUs) {
        long marker = this.markerPositionUs;
        if (marker != -9223372036854775807L && positionUs >= marker) {
            // The event is back-dated by the media time played past the marker. A marker of
            // 1,000,000 µs and a position of 1,250,000 µs give 250,000 µs, so the event time is
            // the wall clock minus that span in milliseconds.
            long elapsedUs = positionUs - marker;
            float speed = this.playbackSpeed;
            long elapsedMs = PcmFormats.usToMs(speed != 1.0F ? Math.round((double) elapsedUs / speed) : elapsedUs);
            long eventTimeMs = System.currentTimeMillis() - elapsedMs;
            // Cleared before the thread check, so a call from another thread consumes the marker
            // without queuing an event.
            this.markerPositionUs = -9223372036854775807L;
            EventQueue queue = ((PlaybackComponent) this.listener.owner).eventQueue;
            // Events are only delivered from the queue's own thread.
            if (Thread.currentThread() == queue.thread) {
                ContentMetadata event = new ContentMetadata();
                event.timeMs = eventTimeMs;
                queue.queueEvent(-1, event);
                queue.flushEvents();
            }
        }
    }

    public final long getPositionUs(long systemTimeUs) {
        int offsetCount = this.playheadOffsetCount;
        int sampleRate = this.outputSampleRate;
        long positionUs;
        if (offsetCount == 0) {
            positionUs = this.stopTimestampUs != -9223372036854775807L
                    ? PcmFormats.framesToUs(sampleRate, getSimulatedPlaybackHeadPosition())
                    : PcmFormats.framesToUs(sampleRate, getPlaybackHeadPosition());
        } else {
            // With offsets collected, the position is estimated from the system clock plus the
            // smoothed offset, then mapped from playout time to media time at the playback speed.
            long playoutUs = systemTimeUs + this.smoothedPlayheadOffsetUs;
            positionUs = PcmFormats.mediaDurationForPlayout(this.playbackSpeed, playoutUs);
        }
        // Positions before the base clamp to zero: 40,000 µs with a base of 50,000 µs gives 0.
        long max = Math.max(0L, positionUs - this.positionBaseUs);
        // While stopping, the result never passes the end frame position converted to
        // microseconds.
        if (this.stopTimestampUs != -9223372036854775807L) {
            return Math.min(PcmFormats.framesToUs(sampleRate, this.endPlaybackHeadPosition), max);
        }
        return max;
    }

    public final long getPlaybackHeadPosition() {
        if (this.stopTimestampUs != -9223372036854775807L) {
            long simulated = getSimulatedPlaybackHeadPosition();
            return Math.min(this.endPlaybackHeadPosition, simulated);
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The playback head is read at most once every 5 ms.
        if (elapsedRealtime - this.lastPositionReadTimeMs >= 5L) {
            AudioTrack track = this.audioTrack;
            int playState = track.getPlayState();
            read:
            {
                if (playState != AudioTrack.PLAYSTATE_STOPPED) {
                    // Masking to unsigned makes a negative int reading a value up to 2^32 − 1.
                    long rawPosition = track.getPlaybackHeadPosition() & 0xffffffffL;
                    if (Build.VERSION.SDK_INT <= 29) {
                        // A zero position while playing after a non-zero one is not taken over; the time it was
                        // first seen is recorded instead.
                        if (rawPosition == 0L && this.lastRawPlaybackHeadPosition > 0L
                                && playState == AudioTrack.PLAYSTATE_PLAYING) {
                            if (this.forceResetWorkaroundTimeMs == -9223372036854775807L) {
                                this.forceResetWorkaroundTimeMs = elapsedRealtime;
                            }
                            break read;
                        }
                        // Any reading that is taken over clears the recorded zero-position time.
                        this.forceResetWorkaroundTimeMs = -9223372036854775807L;
                    }
                    // The raw position is an unsigned 32-bit value that may wrap around.
                    if (this.lastRawPlaybackHeadPosition > rawPosition) {
                        this.rawPlaybackHeadWrapCount += 1L;
                    }
                    this.lastRawPlaybackHeadPosition = rawPosition;
                }
            }
            // Updated even when the track is stopped or a zero reading is skipped, so the next
            // read still waits 5 ms.
            this.lastPositionReadTimeMs = elapsedRealtime;
        }
        // After a raw value of 4,294,967,290, a reading of 6 raises the wrap count to 1, so this
        // returns 4,294,967,296 + 6 = 4,294,967,302.
        return this.lastRawPlaybackHeadPosition + (this.rawPlaybackHeadWrapCount << 32);
    }

    public final long getSimulatedPlaybackHeadPosition() {
        // A paused track does not advance, so the frozen stop position is returned.
        if (this.audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
            return this.stopPlaybackHeadPosition;
        }
        long elapsedUs = PcmFormats.msToUs(SystemClock.elapsedRealtime()) - this.stopTimestampUs;
        long mediaUs = PcmFormats.mediaDurationForPlayout(this.playbackSpeed, elapsedUs);
        RoundingMode mode = RoundingMode.UP;
        // Elapsed time since the stop timestamp is mapped to media time, then scaled by sampleRate
        // over 1,000,000 with rounding up, so a partial frame counts as a whole one.
        long frames = PcmFormats.scaleLargeValue(mediaUs, this.outputSampleRate, 1000000L, mode);
        return this.stopPlaybackHeadPosition + frames;
    }
}

/*
 * Holds interleaved 16-bit samples for period estimation and resampling. readFrame fills frame;
 * interpolate reads prevFrame; interpolate and crossfade write nextFrame, which writeFrame drains;
 * averages holds block means for a coarse search. Offsets in FrameConfig count frames, so a sample
 * sits at frame × channels + channel. computeMinMax stores pitch and clarity as side effects, and
 * isVoiced checks them against the lastPitch recorded by saveState.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.AudioFormat;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Buffers of 16-bit PCM samples, with period estimation and interpolation.
 */
public final class ShortFrameBuffer implements FrameBuffer {

	public static final int[] colors3 = new int[3];
	public static final float[] positions3 = new float[]{0, 0.5f, 1.0f};
	public static final int[] colors4 = new int[4];
	public static final float[] positions4 = new float[]{0, 0, 0.5f, 1.0f};

	public final Object config;
	public Object prevFrame;
	public final Object averages;
	public int pitch;
	public int clarity;
	public int lastPitch;
	public Object frame;
	public Object nextFrame;

	public ShortFrameBuffer() {
		this.config = new Path();
		this.prevFrame = new Paint();
		this.averages = new Paint();
		int alphaColor = ColorAlpha.withAlpha(Color.BLACK, 0x44);
		this.pitch = alphaColor;
		this.clarity = ColorAlpha.withAlpha(Color.BLACK, 0x14);
		this.lastPitch = ColorAlpha.withAlpha(Color.BLACK, 0x00);

		((Paint) this.averages).setColor(this.pitch);

		((Paint) this.prevFrame).setColor(Color.TRANSPARENT);
		this.frame = new Paint(Paint.DITHER_FLAG);
		((Paint) this.frame).setStyle(Paint.Style.FILL);
		this.nextFrame = new Paint((Paint) this.frame);
	}

	/**
	 * Each sample array gets frameCount × channels shorts, e.g. 1024 stereo frames give 2048,
	 * while averages gets frameCount.
	 */
	public ShortFrameBuffer(FrameConfig frameConfig) {
		this.config = frameConfig;
		final int numFrames = frameConfig.frameCount;
		averages = new short[numFrames];
		final int len = numFrames * frameConfig.channels;
		this.frame = new short[len];
		this.nextFrame = new short[len];
		this.prevFrame = new short[len];
	}

	@Override
	public int getKind() {
		return AudioFormat.ENCODING_PCM_16BIT;
	}

	@Override
	public Object getNextFrame() {
		return nextFrame;
	}

	@Override
	public void growFrame(final int length) {
		final FrameConfig config = (FrameConfig) this.config;
		// ensureCapacity may return a new array, so references taken earlier through getFrame go
		// stale.
		frame = ensureCapacity((short[]) frame, config.frameOffset, length);
	}

	@Override
	public void growNextFrame(final int length) {
		final FrameConfig config = (FrameConfig) this.config;
		nextFrame = ensureCapacity((short[]) nextFrame, config.nextOffset, length);
	}

	@Override
	public int computePeriod(final int channel, final int minWave, final int maxWave) {
		return computeMinMax((short[]) frame, channel, minWave, maxWave);
	}

	@Override
	public void interpolate(final int channel, final long sample, final long delta) {
		final FrameConfig config = (FrameConfig) this.config;
		final int step = config.stepIndex;
		for (int i = 0; i < config.channels; i++) {
			final short[] target = (short[]) nextFrame;
			final short[] source = (short[]) prevFrame;
			final int position = channel * config.channels + i;
			final short left = source[position];
			final short right = source[position + config.channels];
			// span equals delta, and remaining/span is the weight of the earlier frame. Example:
			// delta 10, step 2 and scale × sample 25 give end 30 and remaining 5, an even mix; a
			// value of 20 gives remaining 10, the earlier frame alone.
			final long scaled = config.scale * sample;
			final long end = (step + 1) * delta;
			final long span = end - step * delta;
			final long remaining = end - scaled;
			// Weighted mix of this frame and the following one
			target[config.nextOffset * config.channels + i] =
					(short) (((span - remaining) * right + remaining * left) / span);
		}
	}

	@Override
	public void growPrevFrame(final int length) {
		final FrameConfig config = (FrameConfig) this.config;
		prevFrame = ensureCapacity((short[]) prevFrame, config.prevOffset, length);
	}

	@Override
	public void crossfade(int length, int channels, int destOffset, int fromOffset,
						  int toOffset) {
		final short[] pcm = (short[]) nextFrame;
		final short[] frame = (short[]) this.frame;

		for (int c = 0; c < channels; c++) {
			int from = fromOffset * channels + c;
			int to = toOffset * channels + c;
			int dest = destOffset * channels + c;
			for (int t = 0; t < length; t++) {
				// Fades linearly from the from segment to the to segment of frame. With length 4,
				// t = 0 yields the from sample alone and t = 3 yields (3·to + from)/4. The indexes
				// step by channels to stay on one channel.
				final int fadeOut = (length - t) * frame[from];
				pcm[dest] = (short) ((frame[to] * t + fadeOut) / length);
				dest += channels;
				from += channels;
				to += channels;
			}
		}
	}

	@Override
	public void averageChannels(final int minWave, final int maxWave) {
		final short[] frame = (short[]) this.frame;

		// Uses frameCount / maxWave blocks of maxWave frames, each averaged over all channels and
		// shifted by minWave frames, e.g. 1001 frames with maxWave 4 give 250 averages.
		for (int i = 0; i < ((FrameConfig) this.config).frameCount / maxWave; i++) {
			int sum = 0;
			final FrameConfig config = (FrameConfig) this.config;
			for (int k = 0; k < config.channels * maxWave; k++) {
				sum += frame[config.channels * maxWave * i + config.channels * minWave + k];
			}
			final int max = config.channels * maxWave;
			((short[]) averages)[i] = (short) (sum / max);
		}
	}

	@Override
	public void readFrame(final int len, final ByteBuffer buff) {
		final FrameConfig config = (FrameConfig) this.config;
		// len counts bytes, so len / 2 shorts are read. The short view keeps its own position,
		// which is why buff is advanced explicitly.
		buff.asShortBuffer().get(((short[]) frame), config.frameOffset * config.channels, len / 2);
		((Buffer) buff).position(buff.position() + len);
	}

	@Override
	public void clearFrame(final int start, final int end) {
		// start is a raw sample index while end counts frames, so end × channels shorts are
		// zeroed.
		for (int k = 0; k < end * ((FrameConfig) this.config).channels; k++) {
			((short[]) frame)[start + k] = 0;
		}
	}

	@Override
	public int computePeriodOfAverages(final int startWave, final int endWave) {
		return computeMinMax((short[]) averages, 0, startWave, endWave);
	}

	@Override
	public void writeFrame(final int bytesToWrite,
						   final ByteBuffer bb) {
		final int nc = ((FrameConfig) this.config).channels;
		// The count is in frames: 100 stereo frames put 200 shorts and advance the byte position
		// by 400.
		bb.asShortBuffer().put(((short[]) nextFrame), 0, bytesToWrite * nc);
		((Buffer) bb).position(bb.position() + (bytesToWrite * 2) * nc);
	}

	public int computeMinMax(
			final short[] pcm, final int channel, final int from, final int until) {
		int lastDiffSum = 1;
		int lastPeriod = 0;

		int maxDiffSum = 0;
		int maxPeriod = 0xff;

		// Each lag j sums absolute differences between j samples and the j samples one lag later.
		// Per-sample ratios are compared by cross-multiplying, so lastPeriod keeps the lowest
		// diffSum / j and maxPeriod the highest. The seeds let the first positive j win the
		// minimum and the first nonzero sum win the maximum.
		for (int j = from; j <= until; j++) {
			int diffSum = 0;
			int i = 0;
			for (; i < j; i++) {
				final FrameConfig config = (FrameConfig) this.config;
				diffSum += Math.abs(
						pcm[channel * config.channels + i] - pcm[channel * config.channels + j + i]);
			}

			// Example: lag 10 with sum 50, then lag 20 with sum 80; since 80·10 < 50·20, 20
			// becomes lastPeriod.
			if (diffSum * lastPeriod < lastDiffSum * j) {
				lastDiffSum = diffSum;
				lastPeriod = j;
			}

			if (diffSum * maxPeriod > maxDiffSum * j) {
				maxDiffSum = diffSum;
				maxPeriod = j;
			}
		}

		// pitch becomes the best mean difference per lag and clarity the worst.
		this.pitch = lastDiffSum / lastPeriod;
		this.clarity = maxDiffSum / maxPeriod;
		return lastPeriod;
	}

	public short[] ensureCapacity(final short[] original, final int frameOffset,
								  final int neededLen) {
		final FrameConfig config = (FrameConfig) this.config;
		final int actualLen = original.length / config.channels;
		// Lengths count frames. If offset + need overflows, the contents are copied into (1.5 ×
		// frames + need) frames, e.g. 2 channels, 200 shorts, offset 90 and need 20 give (150 +
		// 20) × 2 = 340 shorts.
		if ((frameOffset + neededLen <= actualLen)) {
			return original;
		}
		final int newLen = (actualLen * 3 / 2 + neededLen) * config.channels;
		return Arrays.copyOf(original, newLen);
	}

	@Override
	public boolean isVoiced() {
		// Requires a nonzero pitch, the enabled flag, clarity at most 3 × pitch, and pitch above
		// 1.5 × lastPitch.
		return pitch != 0 && ((FrameConfig) this.config).enabled != 0 && clarity <= this.pitch * 3
				&& pitch * 2 > lastPitch * 3;
	}

	@Override
	public void reset() {
		pitch = clarity = lastPitch = 0;
	}

	@Override
	public void saveState() {
		this.lastPitch = pitch;
	}

	@Override
	public Object getPrevFrame() {
		return prevFrame;
	}

	@Override
	public Object getFrame() {
		return frame;
	}

}

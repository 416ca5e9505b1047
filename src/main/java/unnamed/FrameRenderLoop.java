/*
 * Drains a queue of frame timestamps, asking the renderer for a release action for the head frame
 * and then rendering it, dropping it, holding it or stopping. A stream value stored in formatCache
 * is applied when its timestamp reaches the head, and a size stored in videoSizeCache is applied
 * when its timestamp is popped. Each popped frame uses up one pending render from the sink's
 * RenderState, and follow-up work is posted as RenderTasks on that state's executor.
 */
package unnamed;

import android.os.SystemClock;

public final class FrameRenderLoop {
    public final FrameRenderer renderer;
    public final cl2 videoSink;
    public final FrameCache formatCache;
    public final FrameCache videoSizeCache;
    public final FrameClock clock;
    public final FrameRendererCallback frameRenderer;
    public final FrameQueue frameQueue;
    public final OutputBuffer outputBuffer;
    /**
     * Last stream value taken from formatCache; a different value triggers onStreamChanged(2).
     */
    public long lastPresentationUs;
    public long lastPositionUs;
    public zl6 videoSize;
    public long lastRenderTimeUs;
    public long lastSeekUs;

    public FrameRenderLoop(cl2 videoSink, FrameRenderer frameRenderer, FrameRendererCallback frameRendererCallback, FrameClock frameClock) {
        this.videoSink = videoSink;
        this.renderer = frameRenderer;
        this.frameRenderer = frameRendererCallback;
        this.clock = frameClock;
        outputBuffer = new OutputBuffer();
        videoSizeCache = new FrameCache();
        formatCache = new FrameCache();
        FrameQueue frameQueue1 = new FrameQueue();
        // The capacity must be a power of two so that mask = capacity - 1 can wrap indexes with a
        // bitwise AND. 16 already is one, while 20 would be rounded up: 19 gives highestOneBit 16,
        // doubled to 32.
        int i = 16;
        if (Integer.bitCount(i) != 1) {
            int lower = i - 1;
            int highestOneBit = Integer.highestOneBit(lower);
            i = highestOneBit + highestOneBit;
        }
        // head 0, tail -1 and size 0 describe an empty queue.
        frameQueue1.head = 0;
        frameQueue1.tail = -1;
        frameQueue1.size = 0;
        frameQueue1.elements = new long[i];
        frameQueue1.mask = i - 1;
        this.frameQueue = frameQueue1;
        // Time fields start at Long.MIN_VALUE + 1, below any real timestamp.
        this.lastPositionUs = -9223372036854775807L;
        this.videoSize = zl6.d;
        this.lastRenderTimeUs = -9223372036854775807L;
        this.lastSeekUs = -9223372036854775807L;
    }

    /**
     * toRender and elapsedUs go unchanged to getReleaseAction for every frame. The call returns
     * when the queue is empty, or when the action is 5 or any other unhandled value, and in that
     * case the head frame stays queued for the next call.
     */
    public final void renderFrames(long toRender, long elapsedUs) {
        cl2 videoSink = this.videoSink;
        RenderState renderState = (RenderState) videoSink.c;
        while (true) {
            FrameQueue frameQueue = this.frameQueue;
            int queueSize = frameQueue.size;
            if (queueSize == 0) {
                return;
            }
            if (queueSize == 0) {
                Logger3.throwEmpty();
                return;
            }

            // Peeks at the head timestamp without removing it; only actions 0 to 3 pop it.
            long lastRenderUs = ((long[]) frameQueue.elements)[frameQueue.head];
            // A stream value keyed to the head timestamp is applied before the release decision
            // for that same frame.
            Long timestamp = (Long) this.formatCache.pollAt(lastRenderUs);
            if (timestamp != null) {
                if (timestamp.longValue() != this.lastPresentationUs) {
                    this.lastPresentationUs = timestamp.longValue();
                    this.renderer.onStreamChanged(2);
                }
            }

            FrameClock frameClock = this.clock;
            // The clock is advanced to the head timestamp times 1000 before its current time and
            // offset are read for the decision.
            frameClock.update(1000L * lastRenderUs);

            long presentationUs = this.lastPresentationUs;
            long clockTimeUs = frameClock.currentTimeUs();
            long clockOffsetUs = frameClock.offsetUs;
            FrameRenderer renderer = this.renderer;
            int action = renderer.getReleaseAction(lastRenderUs, toRender, elapsedUs, presentationUs, false, false, clockTimeUs, clockOffsetUs, this.outputBuffer);

            // Actions 4 and 5 do not report the frame as dequeued.
            if (action != 5 && action != 4) {
                frameRenderer.onFrameDequeued(lastRenderUs, outputBuffer.earlyUs);
            }
            if (action != 0 && action != 1) {
                if (action != 2 && action != 3) {
                    // Action 4 records the head timestamp and loops again without popping it.
                    if (action != 4) {
                        return;
                    }
                    this.lastRenderTimeUs = lastRenderUs;
                    continue;
                }
                this.lastRenderTimeUs = lastRenderUs;
                // Actions 2 and 3 drop the frame. It is popped, a RenderTask with byte 1 is
                // posted, and the matching pending render is skipped instead of rendered.
                frameQueue.pop();
                RenderTask renderTask = new RenderTask(videoSink, (byte) 1);
                renderState.executor.execute(renderTask);
                // pendingRenders is consumed one entry per popped frame, so it must hold one entry
                // for every queued timestamp, in the same order.
                PendingRender pendingRender = (PendingRender) renderState.pendingRenders.remove();
                pendingRender.skip();
                continue;
            }

            // Actions 0 and 1 render the frame.
            this.lastRenderTimeUs = lastRenderUs;
            long timestamp2 = frameQueue.pop();

            // A size keyed to this timestamp rebuilds the sink's "video/raw" format and posts a
            // RenderTask carrying that size. This happens only if the size differs from both zl6.d
            // and the size already in use.
            zl6 size = (zl6) this.videoSizeCache.pollAt(timestamp2);
            if (size != null) {
                if (!size.equals(zl6.d)) {
                    if (!size.equals(this.videoSize)) {
                        this.videoSize = size;
                        MediaFormatBuilder mediaFormatBuilder = new MediaFormatBuilder();
                        mediaFormatBuilder.width = size.a;
                        mediaFormatBuilder.height = size.b;
                        mediaFormatBuilder.setMimeType("video/raw");
                        videoSink.b = new xu9(mediaFormatBuilder);
                        RenderTask task2 = new RenderTask(videoSink, size);
                        renderState.executor.execute(task2);
                    }
                }
            }

            // Action 0 renders at the current System.nanoTime(), and action 1 renders at the
            // release time the renderer wrote into outputBuffer.
            long renderedTimeNs = action == 0 ? System.nanoTime() : this.outputBuffer.releaseTimeNs;
            int renderState2 = renderer.firstFrameState;
            // firstFrameState is set to 3 on every rendered frame. The listener task with byte 0
            // is therefore posted only on the first render after the state held some other value,
            // and only if a listener is set.
            renderer.firstFrameState = 3;
            renderer.systemClock.getClass();
            long now = SystemClock.elapsedRealtime();
            renderer.lastRenderRealtimeUs = TimeConversion.millisToMicros(now);
            if (renderState2 != 3) {
                if (renderState.listener != null) {
                    RenderTask renderStarted = new RenderTask(videoSink, (byte) 0);
                    renderState.executor.execute(renderStarted);
                }
            }

            xu9 mediaSource = (xu9) videoSink.b;
            // If the sink has no format yet, the frame is reported with one built from an empty
            // MediaFormatBuilder.
            if (mediaSource == null) {
                MediaFormatBuilder mediaFormatBuilder2 = new MediaFormatBuilder();
                mediaSource = new xu9(mediaFormatBuilder2);
            }
            renderState.videoOutput.onFrame(timestamp2, renderedTimeNs, mediaSource, null);

            PendingRender pendingRender2 = (PendingRender) renderState.pendingRenders.remove();
            // The pending render is told to render at the same time that was reported to
            // videoOutput.
            pendingRender2.renderer.renderNow(pendingRender2.codec, pendingRender2.index, renderedTimeNs);
        }
    }
}

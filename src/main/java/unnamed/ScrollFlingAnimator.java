/*
 * Drives bring-into-view scrolling along one orientation, with position holding the container's
 * last packed size. h records each new size. When the size shrank along the orientation, h checks
 * the bounds from offsetProvider: if they needed no scroll at the old size but would at the new
 * one, it marks a launch pending and calls launchAnimation. computeFraction picks a target from
 * the queued requests, or from offsetProvider while a launch is pending, and asks the default
 * BringIntoViewSpec how far to scroll. computeAnimationOffset and isSettled give that distance per
 * axis and test it against half a pixel.
 */
package unnamed;

/**
 * Long values pack two 32-bit halves: ordinal 0 reads the low half, ordinal 1 the high half, and
 * any other ordinal goes to ErrorReporter.p().
 */
public final class ScrollFlingAnimator {
    /**
     * While true, h starts no new animation, and launchAnimation logs a warning.
     */
    public boolean animating;
    public final kotlin.jvm.functions.Function0 offsetProvider;
    /**
     * Set by h just before launching. While set, h launches nothing more, and computeFraction may
     * fall back to offsetProvider's bounds.
     */
    public boolean launchPending;
    /**
     * computeFraction reads this queue's target list from the newest entry back.
     */
    public final BringIntoViewQueue requestQueue = new BringIntoViewQueue();
    public androidx.compose.foundation.gestures.Orientation orientation;
    /**
     * The last packed size passed to h, 0 before the first call; computeFraction returns 0 while
     * it is 0.
     */
    public long position = 0L;
    public boolean reverse;
    public final FloatConverter scrollState;

    public ScrollFlingAnimator(
            androidx.compose.foundation.gestures.Orientation orientation,
            FloatConverter scrollState,
            boolean reverseScrolling,
            kotlin.jvm.functions.Function0 offsetProvider
    ) {
        this.orientation = orientation;
        this.scrollState = scrollState;
        this.reverse = reverseScrolling;
        this.offsetProvider = offsetProvider;
    }

    // bit 1 of mask uses the current position, bit 2 a zero offset;
    // settled means neither axis of the computed offset exceeds half a pixel
    public static boolean isSettled(ScrollFlingAnimator scrollFlingAnimator, androidx.compose.ui.geometry.Rect bounds, long j, long j2, int mask) {
        if ((mask & 1) != 0) {
            j = scrollFlingAnimator.position;
        }
        if ((mask & 2) != 0) {
            j2 = 0;
        }
        long offset = scrollFlingAnimator.computeAnimationOffset(bounds, j, j2);
        // For example, halves of 0.3f and -0.7f are not settled, because 0.7 exceeds 0.5.
        return Math.abs(Float.intBitsToFloat((int) (offset >> 32))) <= 0.5f && Math.abs(Float.intBitsToFloat((int) (offset & 4294967295L))) <= 0.5f;
    }

    public final boolean g0() {
        return false;
    }

    /**
     * Only a negative Intrinsics.compare result on the orientation's half goes on. delta is previous minus new,
     * in the low half for Vertical and the high half otherwise, e.g. low halves 1000 then 800 give
     * 200. With reverse set, delta is 0.
     */
    public final void h(long value) {
        // previous must be kept before position is overwritten, since both the comparison and
        // delta use it.
        long previous = this.position;
        this.position = value;
        int ordinal = this.orientation.ordinal();
        int comparison;
        if (ordinal != 0) {
            if (ordinal != 1) {
                ErrorReporter.p();
                return;
            }
            comparison = kotlin.jvm.internal.Intrinsics.compare((int) (value >> 32), (int) (previous >> 32));
        } else {
            comparison = kotlin.jvm.internal.Intrinsics.compare((int) (value & 4294967295L), (int) (previous & 4294967295L));
        }
        if (comparison < 0) {
            long delta = !this.reverse
                    ? this.orientation == androidx.compose.foundation.gestures.Orientation.Vertical
                            ? ((int) (previous & 4294967295L) - (int) (value & 4294967295L)) & 4294967295L
                            : ((long) ((int) (previous >> 32) - (int) (value >> 32))) << 32
                    : 0L;
            // Bounds are fetched only after a shrink, so a grown or unchanged size never calls
            // offsetProvider.
            androidx.compose.ui.geometry.Rect bounds = (androidx.compose.ui.geometry.Rect) this.offsetProvider.invoke();
            // Mask 2 keeps previous and zeroes the offset, so the first test asks whether the
            // bounds fit the old size. Mask 1 swaps in the already-updated position with delta as
            // offset, so the second asks whether they still fit after the shrink.
            if (bounds != null && !this.animating && !this.launchPending
                    && isSettled(this, bounds, previous, 0L, 2) && !isSettled(this, bounds, 0L, delta, 1)) {
                this.launchPending = true;
                launchAnimation(delta);
            }
        }
    }

    /**
     * j is the current offset, packed like position: its low half is read for Vertical, its high
     * half otherwise.
     */
    public final float computeFraction(androidx.compose.foundation.gestures.BringIntoViewSpec spec, long j) {
        if (this.position == 0L) {
            return 0.0f;
        }
        ObjectList requests = this.requestQueue.target;
        int i = requests.size - 1;
        Object[] content = requests.content;
        int length = content.length;
        androidx.compose.ui.geometry.Rect fallback = null;
        androidx.compose.ui.geometry.Rect target;
        // i < length guards the array reads; if it fails, target stays null.
        if (i < length) {
            target = null;
            // Walks requests from newest to oldest and skips null bounds. Each one that fits the
            // viewport along the axis replaces target. The walk stops at the first larger one,
            // which becomes target only if nothing fitted before it. For example, with sizes 80
            // then 120 newest-first in a 100 viewport, 80 is kept and 120 ends the walk.
            for (; i >= 0; i--) {
                androidx.compose.ui.geometry.Rect candidate = (androidx.compose.ui.geometry.Rect) ((RequestInfo) content[i]).bounds.invoke();
                if (candidate != null) {
                    // Packs width into the high half and height into the low half, the same layout
                    // as position.
                    long candidateSize = ((long) Float.floatToRawIntBits(candidate.getWidth()) << 32) | (Float.floatToRawIntBits(candidate.getHeight()) & 4294967295L);
                    long viewport = ViewBinder.toSize(this.position);
                    int ordinal = this.orientation.ordinal();
                    int compare;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            ErrorReporter.p();
                            return 0.0f;
                        }
                        compare = Float.compare(Float.intBitsToFloat((int) (candidateSize >> 32)),
                                Float.intBitsToFloat((int) (viewport >> 32)));
                    } else {
                        compare = Float.compare(Float.intBitsToFloat((int) (candidateSize & 4294967295L)),
                                Float.intBitsToFloat((int) (viewport & 4294967295L)));
                    }
                    if (compare > 0) {
                        if (target == null) {
                            target = candidate;
                        }
                        break;
                    }
                    target = candidate;
                }
            }
        } else {
            target = null;
        }
        if (target == null) {
            // With no queued target, offsetProvider's bounds are used only while a launch is
            // pending; otherwise the result is 0.
            if (this.launchPending) {
                fallback = (androidx.compose.ui.geometry.Rect) this.offsetProvider.invoke();
            }
            if (fallback == null) {
                return 0.0f;
            }
            target = fallback;
        }
        long viewportSize = ViewBinder.toSize(this.position);
        int ordinal = this.orientation.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                float left = target.getLeft();
                return spec.calculateScrollDistance(left - ((int) (j >> 32)), target.getRight() - left, Float.intBitsToFloat((int) (viewportSize >> 32)));
            }
            ErrorReporter.p();
            return 0.0f;
        }
        // calculateScrollDistance gets the target's start relative to the offset, its extent and
        // the viewport extent. For example, Vertical top 300, offset 100, bottom 400 and viewport
        // 250 pass 200, 100 and 250.
        float top = target.getTop();
        return spec.calculateScrollDistance(top - ((int) (j & 4294967295L)), target.getBottom() - top, Float.intBitsToFloat((int) (viewportSize & 4294967295L)));
    }

    public final void launchAnimation(long j) {
        androidx.compose.foundation.gestures.BringIntoViewSpec spec = bringIntoViewSpec();
        // An overlapping launch is only reported (logged); a new animation still starts.
        if (this.animating) {
            timber.log.Timber.w("launchAnimation called when previous animation was running");
        }
        androidx.compose.animation.core.AnimationSpec animationSpec = androidx.compose.foundation.gestures.BringIntoViewSpec.Companion.getDefaultScrollAnimationSpec();
        androidx.compose.foundation.gestures.UpdatableAnimationState onResult = new androidx.compose.foundation.gestures.UpdatableAnimationState(animationSpec);
        re0 scope = f0();
        bd0 block = new bd0(this, onResult, spec, j, null);
        // UNDISPATCHED runs bd0 on the calling thread until its first suspension, with a fresh
        // UpdatableAnimationState and the delta j.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.UNDISPATCHED, block);
    }

    /**
     * Returns the scroll distance on the orientation's half and 0 on the other half, using the
     * viewport derived from j and a start shifted by j2. For example, Horizontal with left 50,
     * right 150 and a j2 high half of 20 passes 30 and 100.
     */
    public final long computeAnimationOffset(androidx.compose.ui.geometry.Rect bounds, long j, long j2) {
        long viewportSize = ViewBinder.toSize(j);
        int ordinal = this.orientation.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                androidx.compose.foundation.gestures.BringIntoViewSpec spec = bringIntoViewSpec();
                float left = bounds.getLeft();
                return ((long) Float.floatToRawIntBits(spec.calculateScrollDistance(left - ((int) (j2 >> 32)), bounds.getRight() - left,
                        Float.intBitsToFloat((int) (viewportSize >> 32))))) << 32
                        | (Float.floatToRawIntBits(0.0f) & 4294967295L);
            }
            // Any other ordinal yields 0, which isSettled counts as settled.
            ErrorReporter.p();
            return 0L;
        }
        androidx.compose.foundation.gestures.BringIntoViewSpec spec = bringIntoViewSpec();
        float top = bounds.getTop();
        float offset = spec.calculateScrollDistance(top - ((int) (j2 & 4294967295L)), bounds.getBottom() - top, Float.intBitsToFloat((int) (viewportSize & 4294967295L)));
        return (((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(offset) & 4294967295L);
    }

    /** How far to scroll to bring bounds into view: Compose's default spec (no composition local to read it from here). */
    private static androidx.compose.foundation.gestures.BringIntoViewSpec bringIntoViewSpec() {
        return androidx.compose.foundation.gestures.BringIntoViewSpec.Companion.getDefaultBringIntoViewSpec$foundation_release();
    }
}

package unnamed;

/**
 * Long values pack two 32-bit halves: ordinal 0 reads the low half, ordinal 1 the high half, and
 * any other ordinal goes to hm1.p().
 */
public final class ScrollFlingAnimator extends yl2 implements u80, f22 {
    public boolean animating;
    public final iu3 offsetProvider;
    public boolean launchPending;
    public final g86 dispatcher = new g86((byte) 7);
    public s23 orientation;
    public long position = 0L;
    public boolean reverse;
    public final uu3 scrollState;

    public ScrollFlingAnimator(
            s23 orientation,
            uu3 scrollState,
            boolean reverseScrolling,
            iu3 offsetProvider
    ) {
        this.orientation = orientation;
        this.scrollState = scrollState;
        this.reverse = reverseScrolling;
        this.offsetProvider = offsetProvider;
    }

    // bit 1 of mask uses the current position, bit 2 a zero offset;
    // settled means neither axis of the computed offset exceeds half a pixel
    public static boolean isSettled(ScrollFlingAnimator scrollFlingAnimator, vh3 bounds, long j, long j2, int mask) {
        if ((mask & 1) != 0) {
            j = scrollFlingAnimator.position;
        }
        if ((mask & 2) != 0) {
            j2 = 0;
        }
        long offset = scrollFlingAnimator.computeAnimationOffset(bounds, j, j2);
        return Math.abs(Float.intBitsToFloat((int) (offset >> 32))) <= 0.5f && Math.abs(Float.intBitsToFloat((int) (offset & 4294967295L))) <= 0.5f;
    }

    @Override
    public final boolean g0() {
        return false;
    }

    /**
     * Only a negative Intrinsics.compare result on the orientation's half goes on. delta is previous minus new,
     * in the low half for Vertical and the high half otherwise, e.g. low halves 1000 then 800 give
     * 200. With reverse set, delta is 0.
     */
    public final void h(long value) {
        long previous = this.position;
        this.position = value;
        int ordinal = this.orientation.ordinal();
        int comparison;
        if (ordinal != 0) {
            if (ordinal != 1) {
                hm1.p();
                return;
            }
            comparison = kotlin.jvm.internal.Intrinsics.compare((int) (value >> 32), (int) (previous >> 32));
        } else {
            comparison = kotlin.jvm.internal.Intrinsics.compare((int) (value & 4294967295L), (int) (previous & 4294967295L));
        }
        if (comparison < 0) {
            long delta = !this.reverse
                    ? this.orientation == s23.Vertical
                            ? ((int) (previous & 4294967295L) - (int) (value & 4294967295L)) & 4294967295L
                            : ((long) ((int) (previous >> 32) - (int) (value >> 32))) << 32
                    : 0L;
            vh3 bounds = (vh3) this.offsetProvider.invoke();
            // Launches only when nothing is animating or pending, the bounds needed no offset at
            // the previous value, and they would need more than half a pixel at the new value
            // shifted by delta.
            if (bounds != null && !this.animating && !this.launchPending
                    && isSettled(this, bounds, previous, 0L, 2) && !isSettled(this, bounds, 0L, delta, 1)) {
                // Set before the launch so later calls to h do not launch again while it stays
                // set.
                this.launchPending = true;
                launchAnimation(delta);
            }
        }
    }

    public final float computeFraction(vv spec, long j) {
        // Returns 0 here, and also when no target is found and launchPending is unset or
        // offsetProvider gives null.
        if (dw1.a(this.position, 0L)) {
            return 0.0f;
        }
        gp2 requests = (gp2) this.dispatcher.b;
        int i = requests.c - 1;
        Object[] content = requests.a;
        int length = content.length;
        vh3 fallback = null;
        vh3 target;
        // Walks the requests from the last one backwards; the guard skips the walk when c - 1 is
        // not an index inside the array.
        if (i < length) {
            target = null;
            for (; i >= 0; i--) {
                vh3 candidate = (vh3) ((zc0) content[i]).a.invoke();
                if (candidate != null) {
                    long candidateSize = candidate.c();
                    long viewport = p09.d0(this.position);
                    int ordinal = this.orientation.ordinal();
                    int compare;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            hm1.p();
                            return 0.0f;
                        }
                        compare = Float.compare(Float.intBitsToFloat((int) (candidateSize >> 32)),
                                Float.intBitsToFloat((int) (viewport >> 32)));
                    } else {
                        compare = Float.compare(Float.intBitsToFloat((int) (candidateSize & 4294967295L)),
                                Float.intBitsToFloat((int) (viewport & 4294967295L)));
                    }
                    // Each candidate that fits the viewport on the axis replaces target. The first
                    // larger one ends the walk and is kept only if nothing fitting came before it.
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
            if (this.launchPending) {
                fallback = (vh3) this.offsetProvider.invoke();
            }
            if (fallback == null) {
                return 0.0f;
            }
            target = fallback;
        }
        // The halves of j are read as plain ints, not float bits, matching how h packs delta.
        long viewportSize = p09.d0(this.position);
        int ordinal = this.orientation.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                float left = target.a;
                return spec.a(left - ((int) (j >> 32)), target.c - left, Float.intBitsToFloat((int) (viewportSize >> 32)));
            }
            hm1.p();
            return 0.0f;
        }
        float top = target.b;
        return spec.a(top - ((int) (j & 4294967295L)), target.d - top, Float.intBitsToFloat((int) (viewportSize & 4294967295L)));
    }

    public final void launchAnimation(long j) {
        e90 specLocal = xv.a;
        vv spec = (vv) rp9.g(this, specLocal);
        // An overlapping launch is only reported through du1.c; a new animation still starts.
        if (this.animating) {
            du1.c("launchAnimation called when previous animation was running");
        }
        ((vv) rp9.g(this, specLocal)).getClass();
        vv.a.getClass();
        j64 animationSpec = uv.b;
        bp4 onResult = new bp4(animationSpec);
        re0 scope = f0();
        bd0 block = new bd0(this, onResult, spec, j, null);
        er6.y(scope, null, ue0.UNDISPATCHED, block, 1);
    }

    /**
     * The result holds spec.a's output as float bits in the orientation's half and 0.0f in the
     * other, the form isSettled unpacks.
     */
    public final long computeAnimationOffset(vh3 bounds, long j, long j2) {
        long viewportSize = p09.d0(j);
        int ordinal = this.orientation.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                vv spec = (vv) rp9.g(this, xv.a);
                float left = bounds.a;
                return ((long) Float.floatToRawIntBits(spec.a(left - ((int) (j2 >> 32)), bounds.c - left,
                        Float.intBitsToFloat((int) (viewportSize >> 32))))) << 32
                        | (Float.floatToRawIntBits(0.0f) & 4294967295L);
            }
            hm1.p();
            return 0L;
        }
        vv spec = (vv) rp9.g(this, xv.a);
        float top = bounds.b;
        float offset = spec.a(top - ((int) (j2 & 4294967295L)), bounds.d - top, Float.intBitsToFloat((int) (viewportSize & 4294967295L)));
        return (((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(offset) & 4294967295L);
    }
}

/*
 * Stand-in for Compose's ContentInViewNode state and checks that its animation lambdas read (TaskRunner kind 4,
 * the frame that resumes requests now in view; MultiActionLambda kind 1, the scroll step): Compose keeps these
 * members private. Distances come from BringIntoViewSpec's public calculateScrollDistance, as in the node.
 */
package unnamed;

import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.ui.geometry.Rect;

import kotlin.jvm.functions.Function0;

public final class ContentInViewState {
    /** The pending bring-into-view requests (RequestInfo), newest last. */
    public static final class RequestQueue {
        public final ObjectList target = new ObjectList(new Object[16]);
    }

    public final boolean vertical;
    public final boolean reverse;
    public final FloatConverter scrollState;
    public final BringIntoViewSpec spec;
    /** The focused child's bounds (a Rect), or null. */
    public final Function0 offsetProvider;
    public final RequestQueue requestQueue = new RequestQueue();
    public boolean launchPending;
    /** The viewport size as ints: width in the high, height in the low 32 bits; 0 before placement. */
    public long position;

    public ContentInViewState(boolean vertical, boolean reverse, FloatConverter scrollState, BringIntoViewSpec spec, Function0 offsetProvider) {
        this.vertical = vertical;
        this.reverse = reverse;
        this.scrollState = scrollState;
        this.spec = spec;
        this.offsetProvider = offsetProvider;
    }

    /**
     * Whether the bounds need at most half a pixel of scrolling. Mask bit 1 uses the current viewport,
     * bit 2 no extra offset (offset packs x high, y low, as ints).
     */
    public static boolean isSettled(ContentInViewState state, Rect bounds, long viewport, long offset, int mask) {
        if ((mask & 1) != 0) {
            viewport = state.position;
        }
        if ((mask & 2) != 0) {
            offset = 0L;
        }
        return Math.abs(state.distance(state.spec, bounds, viewport, offset)) <= 0.5f;
    }

    /**
     * The scroll still needed: to the newest request whose bounds fit the viewport on the axis (the first larger
     * one ends the walk and counts only when none fitted before it), else to the focused child while a launch is
     * pending; 0 before placement or with nothing to show.
     */
    public float computeFraction(BringIntoViewSpec spec, long offset) {
        if (position == 0L) {
            return 0.0f;
        }
        Rect target = null;
        ObjectList requests = requestQueue.target;
        float viewport = vertical ? (int) position : (int) (position >> 32);
        for (int i = requests.size - 1; i >= 0; i--) {
            Rect candidate = (Rect) ((RequestInfo) requests.content[i]).bounds.invoke();
            if (candidate != null) {
                if ((vertical ? candidate.getHeight() : candidate.getWidth()) > viewport) {
                    if (target == null) {
                        target = candidate;
                    }
                    break;
                }
                target = candidate;
            }
        }
        if (target == null && launchPending) {
            target = (Rect) offsetProvider.invoke();
        }
        return target == null ? 0.0f : distance(spec, target, position, offset);
    }

    private float distance(BringIntoViewSpec spec, Rect bounds, long viewport, long offset) {
        if (vertical) {
            return spec.calculateScrollDistance(bounds.getTop() - (int) offset, bounds.getHeight(), (int) viewport);
        }
        return spec.calculateScrollDistance(bounds.getLeft() - (int) (offset >> 32), bounds.getWidth(), (int) (viewport >> 32));
    }
}

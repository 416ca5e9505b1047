/*
 * Holds the shared constant state behind FocusRingDrawable, so that Android can create new
 * drawables from it and copy it. Integer fields start at Integer.MIN_VALUE and float fields at NaN
 * instead of zero. newDrawable hands this state to a new FocusRingDrawable, with or without
 * Resources. The copy constructor duplicates another state field by field: it builds its own tint
 * list arrays, Rect and state array, and shares the delegate state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

public final class FocusRingState extends Drawable.ConstantState {
    /**
     * Optional nested state whose changing configurations are merged into this one's. The copy
     * constructor shares this reference rather than cloning it.
     */
    public Drawable.ConstantState delegateState;
    public int changingConfigurations = 0;
    public boolean useCompatPadding = false;
    public int minWidth = Integer.MIN_VALUE;
    public boolean hasStrokeColor = false;
    public int strokeColor = Integer.MIN_VALUE;
    public int strokeWidth = Integer.MIN_VALUE;
    public int focusColor = Integer.MIN_VALUE;
    public int focusWidth = Integer.MIN_VALUE;
    public float focusAlpha = Float.NaN;
    public int innerRadius = Integer.MIN_VALUE;
    public float innerAlpha = Float.NaN;
    public int outerRadius = Integer.MIN_VALUE;
    public float outerAlpha = Float.NaN;
    public int cornerRadius = Integer.MIN_VALUE;
    public float cornerAlpha = Float.NaN;
    public int padding = Integer.MIN_VALUE;
    public float paddingAlpha = Float.NaN;
    public int gravity = Integer.MIN_VALUE;
    public TintState tintSpec = null;
    public int tintMode = Integer.MIN_VALUE;
    public int tintColor = Integer.MIN_VALUE;
    public Rect bounds = null;
    public int[] stateArray = FocusRingDrawable.P;

    @Override
    public final int getChangingConfigurations() {
        // Combines this state's own flags with the delegate's, so 0x1 and 0x4 give 0x5. Without a
        // delegate, only the own flags count.
        Drawable.ConstantState state = this.delegateState;
        int configs = (state != null ? state.getChangingConfigurations() : 0);
        return changingConfigurations | configs;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        return new FocusRingDrawable(this, resources);
    }

    @Override
    public final Drawable newDrawable() {
        return new FocusRingDrawable(this, (Resources) null);
    }

    public FocusRingState(FocusRingState focusRingState) {
        // A null source leaves every field at its default, giving a fresh state.
        if (focusRingState != null) {
            this.delegateState = focusRingState.delegateState;
            this.changingConfigurations = focusRingState.changingConfigurations;
            this.useCompatPadding = focusRingState.useCompatPadding;
            this.minWidth = focusRingState.minWidth;
            this.hasStrokeColor = focusRingState.hasStrokeColor;
            this.strokeColor = focusRingState.strokeColor;
            this.strokeWidth = focusRingState.strokeWidth;
            this.focusColor = focusRingState.focusColor;
            this.focusWidth = focusRingState.focusWidth;
            this.focusAlpha = focusRingState.focusAlpha;
            this.innerRadius = focusRingState.innerRadius;
            this.innerAlpha = focusRingState.innerAlpha;
            this.outerRadius = focusRingState.outerRadius;
            this.outerAlpha = focusRingState.outerAlpha;
            this.cornerRadius = focusRingState.cornerRadius;
            this.cornerAlpha = focusRingState.cornerAlpha;
            this.padding = focusRingState.padding;
            this.paddingAlpha = focusRingState.paddingAlpha;
            this.gravity = focusRingState.gravity;
            this.tintMode = focusRingState.tintMode;
            this.tintColor = focusRingState.tintColor;
            // A TintSpec is rebuilt through its builder, and a TintStateList is copied into new
            // arrays through TintStateBuilder. Any other TintState, including null, is shared as
            // is.
            TintState tintState = focusRingState.tintSpec;
            if (tintState instanceof TintSpec) {
                this.tintSpec = ((TintSpec) tintState).toBuilder().build();
            } else if (tintState instanceof TintStateList) {
                TintStateList stateListSpec = (TintStateList) tintState;
                TintStateBuilder builder = new TintStateBuilder((byte) 7);
                int count = builder.count = stateListSpec.count;
                builder.baseState = stateListSpec.baseState;
                int[][] colorSpecs = stateListSpec.stateSpecs;
                int[][] copy = (int[][]) (builder.stateSpecs = new int[colorSpecs.length][]);
                TintSpec[] tintSpecs = stateListSpec.specs;
                builder.specs = new TintSpec[tintSpecs.length];
                // Only the first count entries are copied into arrays as long as the source
                // arrays, so later slots stay null; count 2 with arrays of length 4 copies two
                // entries. The TintSpec elements themselves are shared, not copied.
                System.arraycopy(colorSpecs, 0, copy, 0, count);
                System.arraycopy(tintSpecs, 0, (TintSpec[]) builder.specs, 0, builder.count);
                // An empty list (count 0) becomes null rather than an empty TintStateList.
                tintState = (builder.count != 0 ? new TintStateList(builder) : null);
                this.tintSpec = tintState;
            } else {
                this.tintSpec = tintState;
            }
            if (focusRingState.bounds != null) {
                // Gets a new Rect so that changing one state's bounds does not move the other's.
                this.bounds = new Rect(focusRingState.bounds);
            }
            int[] array = focusRingState.stateArray;
            // Copied so the two states do not share one int array.
            this.stateArray = Arrays.copyOf(array, array.length);
        }
    }
}

/*
 * Creates a hidden background-colour view for a ViewGroup and records insets for it. The
 * constructor takes the group's background colour when it is a ColorDrawable, or 0 otherwise. It
 * attaches insets and insets-animation callbacks to the overlay. It then adds the overlay at index
 * 0, behind the other children, either at once or through an attach-state listener on a child.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class OverlayViewHolder {
   public final BackgroundColorView overlayView;
   public int backgroundColor;
   /**
    * Both inset fields start as InsetValues.NONE until the listener supplies values.
    */
   public InsetValues windowInsets;
   public InsetValues cachedInsets;
   public final ArrayList pendingViews;

   public OverlayViewHolder(ViewGroup viewGroup) {
      pendingViews = new ArrayList();

      InsetValues none = InsetValues.NONE;
      windowInsets = none;
      cachedInsets = none;

      Drawable background = viewGroup.getBackground();
      this.backgroundColor = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;

      BackgroundColorView overlay = new BackgroundColorView(this, viewGroup.getContext(), viewGroup);
      this.overlayView = overlay;
      // 8 is View.GONE, and setWillNotDraw(true) keeps the hidden overlay from drawing itself.
      overlay.setVisibility(8);
      this.overlayView.setWillNotDraw(true);
      InsetsListener insetsListener = new InsetsListener(this, (byte) 5);
      WeakHashMap viewMap = ViewState.viewMap;
      ViewInsets.setInsetsListener(this.overlayView, insetsListener);
      InsetsAnimations.setCallback(this.overlayView, new OverlayAnimationCallback(this));

      // Find the topmost child whose attach state differs from the parent's
      int index = viewGroup.getChildCount() - 1;
      View childAt = null;

      while (index >= 0) {
         childAt = viewGroup.getChildAt(index);
         if (childAt.isAttachedToWindow() != viewGroup.isAttachedToWindow()) {
            break;
         }
         index--;
         childAt = null;
      }

      // With no mismatched child, the overlay is added now at index 0. Otherwise an
      // AttachStateListener holding the group and overlay is registered on that child instead.
      if (childAt == null) {
         viewGroup.addView(this.overlayView, 0);
      } else {
         childAt.addOnAttachStateChangeListener(new AttachStateListener(viewGroup, this.overlayView, (byte) 1));
      }
   }

}

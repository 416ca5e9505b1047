/*
 * Runnable that fills a fragment's floating dialog layout from a FloatingDialog model and shows
 * it, either at once or with a fade and upward slide. It does nothing unless the held fragment is
 * visible and has a view. The close button and both action buttons share one hide action built
 * from the listener, view, dialog, tag and holder, so every dismissal path goes through the same
 * object.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.studioeleven.galtevia.R;
import com.galtevia.data.FloatingDialog;
import com.galtevia.data.FloatingDialogButton;
import com.galtevia.data.Position;

public final class FloatingDialogTask implements Runnable {
   public final MultiRoleHolder fragmentHolder;
   public final FloatingDialog dialog;
   public final Position listener;
   public final String tag;
   public final boolean animate;

   public FloatingDialogTask(MultiRoleHolder fragmentHolder, FloatingDialog dialog, Position listener, String tag, boolean animate) {
      this.fragmentHolder = fragmentHolder;
      this.dialog = dialog;
      this.listener = listener;
      this.tag = tag;
      this.animate = animate;
   }

   @Override
   public final void run() {
      MultiRoleHolder holder = this.fragmentHolder;
      // The fragment is taken from the holder's tertiary slot; any other type there fails the
      // cast.
      Fragment fragment = (Fragment) holder.tertiary;
      if (fragment.isVisible()) {
         View view = fragment.getView();
         if (view != null) {
            ViewStub stub = (ViewStub) view.findViewById(R.id.viewstub_floating_dialog);
            View v;
            // The stub is only there until its first inflation; afterwards the inflated layout is reused.
            if (stub == null || (v = stub.inflate()) == null) {
               v = view.findViewById(R.id.layout_floating_dialog);
            }

            View closeButton = (ImageButton) v.findViewById(R.id.include_close_button);
            FloatingDialog dialog = this.dialog;
            // Only closeable dialogs show the close button; GONE also removes it from the layout.
            closeButton.setVisibility(dialog.isCloseable() ? View.VISIBLE : View.GONE);
            DialogHideAction hideAction = new DialogHideAction(this.listener, v, dialog, this.tag, holder);
            closeButton.setOnClickListener(clicked -> hideAction.invoke());
            TextView titleView = (TextView) v.findViewById(R.id.textview_title_floating_dialog);
            titleView.setText(dialog.getTitle());
            TextView bodyView = (TextView) v.findViewById(R.id.textview_body_floating_dialog);
            bodyView.setText(dialog.getBody());
            Button primaryButton = (Button) v.findViewById(R.id.button_primary_floating_dialog);
            Button secondaryButton = (Button) v.findViewById(R.id.button_secondary_floating_dialog);
            primaryButton.setText(dialog.getPrimaryButton().getLabel());
            // The boolean tells the primary button's listener apart from the secondary one created
            // below.
            primaryButton.setOnClickListener(new DialogButtonListener(dialog.getPrimaryButton(), hideAction, true, holder, dialog));
            // The secondary button is hidden when the model has none, and then its label and
            // listener are not set.
            secondaryButton.setVisibility(dialog.getSecondaryButton() != null ? View.VISIBLE : View.GONE);
            FloatingDialogButton secondary = dialog.getSecondaryButton();
            if (secondary != null) {
               secondaryButton.setText(secondary.getLabel());
               secondaryButton.setOnClickListener(new DialogButtonListener(secondary, hideAction, false, holder, dialog));
            }

            if (this.animate) {
               // The view starts transparent and shifted down by eight density-independent pixels,
               // so with density 2.0 the offset is 16 pixels; the update listener is given the
               // view and that offset.
               v.setAlpha(0.0F);
               float offset = Resources.getSystem().getDisplayMetrics().density * 8.0F;
               v.setTranslationY(offset);
               v.setVisibility(View.VISIBLE);
               ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
               // The animation runs 350 ms from 0 to 1 with a decelerate factor of 2, easing out
               // near the end.
               animator.setDuration(350L);
               animator.setInterpolator(new DecelerateInterpolator(2.0F));
               animator.addUpdateListener(new SlideInUpdateListener(v, offset));
               // The shown listener is attached only on this animated path; the direct path below
               // does not create it.
               animator.addListener(new DialogShownListener(holder, dialog));
               animator.start();
               return;
            }

            v.setAlpha(1.0F);
            v.setVisibility(View.VISIBLE);
         }
      }
   }
}

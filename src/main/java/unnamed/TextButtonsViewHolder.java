/*
 * RecyclerView view holder that only keeps the item view; its title, subtitle, icon and three
 * button slots are left null by the constructor until assigned.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class TextButtonsViewHolder extends RecyclerView.ViewHolder {
  public TextView titleText;
  public TextView subtitleText;
  public Button primaryButton;
  public ImageView icon;
  public Button secondaryButton;
  public Button tertiaryButton;

  public TextButtonsViewHolder(View view) {
    super(view);
  }
}

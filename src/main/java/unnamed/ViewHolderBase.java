/*
 * Base holder for RecyclerView items, adding an onReset hook whose default does nothing for
 * subclasses to override.
 */
package unnamed;

import android.view.View;

public abstract class ViewHolderBase extends RecyclerViewHolderBase {
    public void onReset() {
    }

    public ViewHolderBase( View view) {

        super(view);
    }


}

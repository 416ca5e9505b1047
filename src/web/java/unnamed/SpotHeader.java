package unnamed;

import android.content.Context;
import android.widget.TextView;

/** A spot page's header: the spot's name and what kind of place it is (DispatchHolder's default kind fills it). */
public class SpotHeader {
    public final Context context;
    public TextView nameView;
    public TextView typeView;

    public SpotHeader(Context context, TextView nameView, TextView typeView) {
        this.context = context;
        this.nameView = nameView;
        this.typeView = typeView;
    }
}

package unnamed;

import android.os.Build;
import android.view.View;

/** Stands in for androidx.core's view autofill helper: the view's autofill id (API 26 on), held in an ObjectHolder. */
public final class ViewAutofill {
    private ViewAutofill() {
    }

    public static ObjectHolder getAutofillId(View view) {
        if (Build.VERSION.SDK_INT < 26) {
            return null;
        }
        return new ObjectHolder(view.getAutofillId());
    }
}

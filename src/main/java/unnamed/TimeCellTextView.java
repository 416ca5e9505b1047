package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One day cell of the map's time slider.
 */
public final class TimeCellTextView extends AppCompatTextView {
    public TimeCellTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

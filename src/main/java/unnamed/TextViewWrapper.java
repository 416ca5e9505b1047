package unnamed;

import android.widget.TextView;

/** The text view a TaggedDispatcher of kind 13 works on. */
public class TextViewWrapper {
    public final TextView textView;

    public TextViewWrapper(TextView textView) {
        this.textView = textView;
    }
}

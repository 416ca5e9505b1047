package unnamed;

import android.widget.TextView;

/**
 * A row of a choice list: one text line naming the choice.
 */
public final class ChoiceViewHolder extends ItemViewHolder {
    public final TextView textView;

    public ChoiceViewHolder(TextView textView) {
        super(textView);
        this.textView = textView;
    }

    @Override
    public void bind(ByteEnumBase item) {
        textView.setText(String.valueOf(item));
    }

    public void bindText(CharSequence text) {
        textView.setText(text);
    }
}

package unnamed;

import android.view.View;

/** The last row of the weather warnings list: a link that asks for feedback on the warnings by mail. */
public final class FeedbackLinkViewHolder extends ItemViewHolder {

    public FeedbackLinkViewHolder(View itemView, View.OnClickListener onFeedback) {
        super(itemView);
        itemView.setOnClickListener(onFeedback);
    }

    @Override
    public void bind(ByteEnumBase item) {
    }
}

package unnamed;

import android.view.View;
import android.widget.TextView;

import com.studioeleven.galtevia.R;

/** The header row of a category of the weather warnings list. */
public final class WarningHeaderViewHolder extends ItemViewHolder {
    public WarningHeaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ByteEnumBase item) {
        ((TextView) itemView.findViewById(R.id.text_view_category_title)).setText(((CategoryHeaderItem) item).title);
    }
}

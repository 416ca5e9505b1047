package unnamed;

import android.view.View;
import android.widget.TextView;

import com.galtevia.api.exception.GalteviaException;
import com.galtevia.api.exception.GalteviaNoConnectionException;
import com.studioeleven.galtevia.R;

/** The empty-state panel of a list screen, showing why loading failed and a retry button. */
public final class EmptyStateViews {
    private EmptyStateViews() {
    }

    /** Shows [emptyState] with the error's message and the retry action, and hides [content]. */
    public static void showErrorState(View emptyState, GalteviaException error, View.OnClickListener retry, View... content) {
        for (View view : content) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        TextView header = emptyState.findViewById(R.id.textview_empty_state_header);
        TextView info = emptyState.findViewById(R.id.textview_empty_state_info);
        View retryButton = emptyState.findViewById(R.id.button_empty_state_retry);
        boolean offline = error instanceof GalteviaNoConnectionException;
        if (header != null) {
            header.setText(offline ? R.string.error_no_connection : R.string.generic_error);
        }
        if (info != null) {
            info.setText(offline ? R.string.error_no_connection : R.string.error_loading_data_failed);
        }
        if (retryButton != null) {
            retryButton.setOnClickListener(retry);
        }
        emptyState.setVisibility(View.VISIBLE);
    }
}

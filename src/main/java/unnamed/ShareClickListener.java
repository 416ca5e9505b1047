package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galtevia.data.WebcamInfo;

/** The share button of a webcam card (kind 18): offers the webcam's name and page to other apps. */
public final class ShareClickListener implements View.OnClickListener {
    public final WebcamViewHolder holder;
    public final WebcamItem item;
    public final byte kind;

    public ShareClickListener(WebcamViewHolder holder, WebcamItem item, byte kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        share(view.getContext(), holder.tracker, item.webcam);
    }

    /** Offers a webcam's name and page to other apps; tracker logs the share. */
    public static void share(Context context, AnalyticsTracker tracker, WebcamInfo webcam) {
        tracker.logEvent("screen_share_webcam");
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, webcam.getName());
        send.putExtra(Intent.EXTRA_TEXT, webcam.getName() + "\n" + webcam.getUrl());
        context.startActivity(Intent.createChooser(send, webcam.getName()));
    }
}

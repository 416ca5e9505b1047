package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.CommonNotificationBuilder;

/**
 * Builds the notification of a Firebase message with Firebase's own notification builder: the
 * manifest's messaging defaults (icon, color, channel), the message's channel or the default one
 * (created when missing), then the builder and tag of the notification.
 */
public final class NotificationFactory {
    private NotificationFactory() {
    }

    /** The notification's builder ({@code first}) and tag ({@code second}). */
    public static BitmapShareCallback create(Context context, NotificationParams params) {
        Bundle metadata = manifestMetadata(context);
        String channelId = CommonNotificationBuilder.getOrCreateChannel(context,
                params.getRawString("gcm.n.android_channel_id"), metadata);
        CommonNotificationBuilder.DisplayNotificationInfo info = CommonNotificationBuilder.createNotificationInfo(
                context, context, new com.google.firebase.messaging.NotificationParams((Bundle) params.target), channelId, metadata);
        return new BitmapShareCallback(info.notificationBuilder, info.tag, (byte) 0);
    }

    private static Bundle manifestMetadata(Context context) {
        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (app != null && app.metaData != null) {
                return app.metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("FirebaseMessaging", "Couldn't get own application info: " + e);
        }
        return Bundle.EMPTY;
    }
}

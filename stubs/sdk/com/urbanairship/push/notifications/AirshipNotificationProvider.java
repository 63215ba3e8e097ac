// Part of the Airship push SDK stand-in (see com.urbanairship.UAirship): Airship's default notification
// of a push with an alert (its title and alert, on the push's channel or Airship's default one, with
// the app's icon), which subclasses extend through onExtendBuilder.
package com.urbanairship.push.notifications;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.push.PushMessage;

import java.util.concurrent.atomic.AtomicInteger;

public class AirshipNotificationProvider implements NotificationProvider {
    public static final String DEFAULT_NOTIFICATION_CHANNEL = "com.urbanairship.default";
    private static final AtomicInteger lastId = new AtomicInteger(1000);

    public AirshipNotificationProvider(Context context, AirshipConfigOptions configOptions) { }

    @Override
    public NotificationArguments onCreateNotificationArguments(Context context, PushMessage message) {
        return new NotificationArguments(message, lastId.incrementAndGet(),
                message.getNotificationChannel(DEFAULT_NOTIFICATION_CHANNEL));
    }

    @Override
    public Notification onCreateNotification(Context context, NotificationArguments arguments) {
        PushMessage message = arguments.getMessage();
        if (message.getAlert() == null || message.getAlert().isEmpty()) return null;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, arguments.getNotificationChannelId())
                .setContentTitle(message.getTitle())
                .setContentText(message.getAlert())
                .setSmallIcon(context.getApplicationInfo().icon)
                .setAutoCancel(true);
        return onExtendBuilder(context, builder, arguments).build();
    }

    protected NotificationCompat.Builder onExtendBuilder(Context context, NotificationCompat.Builder builder,
                                                         NotificationArguments arguments) {
        return builder;
    }
}

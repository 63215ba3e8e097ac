// Part of the Airship push SDK stand-in (see com.urbanairship.UAirship): the hand-over of Firebase
// messages and tokens to Airship. Both take off first (the manifest's autopilot). A message goes to
// the notification provider, whose notification is posted, then to the notification listener.
// Registering the channel's token is Airship's service, which is not rebuilt: the token is dropped.
package com.urbanairship.push.fcm;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.urbanairship.Autopilot;
import com.urbanairship.UAirship;
import com.urbanairship.push.NotificationInfo;
import com.urbanairship.push.NotificationListener;
import com.urbanairship.push.PushManager;
import com.urbanairship.push.PushMessage;
import com.urbanairship.push.notifications.NotificationArguments;
import com.urbanairship.push.notifications.NotificationProvider;

public class AirshipFirebaseIntegration {

    public static void processMessageSync(Context context, RemoteMessage message) {
        Autopilot.automaticTakeOff(context);
        PushManager pushManager = UAirship.shared().getPushManager();
        NotificationProvider provider = pushManager.getNotificationProvider();
        if (provider == null) return;
        NotificationArguments arguments = provider.onCreateNotificationArguments(context, new PushMessage(message.getData()));
        Notification notification = provider.onCreateNotification(context, arguments);
        if (notification == null) return;
        NotificationManagerCompat.from(context).notify(arguments.getNotificationId(), notification);
        NotificationListener listener = pushManager.getNotificationListener();
        if (listener != null) {
            listener.onNotificationPosted(new NotificationInfo(arguments.getMessage(), arguments.getNotificationId()));
        }
    }

    public static void processNewToken(Context context, String token) {
        Autopilot.automaticTakeOff(context);
    }
}

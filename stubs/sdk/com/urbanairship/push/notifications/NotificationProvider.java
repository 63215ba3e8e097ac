// Part of the Airship push SDK stand-in (see com.urbanairship.UAirship): builds the notification of a push.
package com.urbanairship.push.notifications;

import android.app.Notification;
import android.content.Context;

import com.urbanairship.push.PushMessage;

public interface NotificationProvider {
    NotificationArguments onCreateNotificationArguments(Context context, PushMessage message);

    /** Null: nothing is posted. */
    Notification onCreateNotification(Context context, NotificationArguments arguments);
}

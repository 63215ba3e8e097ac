// Part of the Airship push SDK stand-in (see com.urbanairship.UAirship).
package com.urbanairship.push.notifications;

import com.urbanairship.push.PushMessage;

public class NotificationArguments {
    private final PushMessage message;
    private final int notificationId;
    private final String notificationChannelId;

    public NotificationArguments(PushMessage message, int notificationId, String notificationChannelId) {
        this.message = message;
        this.notificationId = notificationId;
        this.notificationChannelId = notificationChannelId;
    }

    public PushMessage getMessage() { return message; }

    public int getNotificationId() { return notificationId; }

    public String getNotificationChannelId() { return notificationChannelId; }
}

// Part of the Airship push SDK stand-in (see com.urbanairship.UAirship): a posted push and its id.
package com.urbanairship.push;

public class NotificationInfo {
    private final PushMessage message;
    private final int notificationId;

    public NotificationInfo(PushMessage message, int notificationId) {
        this.message = message;
        this.notificationId = notificationId;
    }

    public PushMessage getMessage() { return message; }

    public int getNotificationId() { return notificationId; }
}

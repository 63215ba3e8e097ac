// Part of the Airship push SDK stand-in (see com.urbanairship.UAirship): the switch, the notification
// provider and listener that the autopilot sets, and the channel registry.
package com.urbanairship.push;

import com.urbanairship.push.notifications.NotificationChannelRegistry;
import com.urbanairship.push.notifications.NotificationProvider;

public class PushManager {
    private boolean userNotificationsEnabled;
    private NotificationProvider notificationProvider;
    private NotificationListener notificationListener;
    private final NotificationChannelRegistry channelRegistry = new NotificationChannelRegistry();

    public void setUserNotificationsEnabled(boolean enabled) { userNotificationsEnabled = enabled; }

    public boolean getUserNotificationsEnabled() { return userNotificationsEnabled; }

    public void setNotificationProvider(NotificationProvider provider) { notificationProvider = provider; }

    public NotificationProvider getNotificationProvider() { return notificationProvider; }

    public void setNotificationListener(NotificationListener listener) { notificationListener = listener; }

    public NotificationListener getNotificationListener() { return notificationListener; }

    public NotificationChannelRegistry getNotificationChannelRegistry() { return channelRegistry; }
}

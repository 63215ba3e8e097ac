// Part of the Airship push SDK stand-in (see com.urbanairship.UAirship): creates the app's channels
// (app.notification.NotificationChannelBuilder, its settings of a channel) on the system.
package com.urbanairship.push.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.urbanairship.UAirship;

import app.notification.NotificationChannelBuilder;

public class NotificationChannelRegistry {

    public void createNotificationChannel(NotificationChannelBuilder settings) {
        NotificationChannel channel = new NotificationChannel(settings.getId(), settings.getName(), settings.getImportance());
        channel.setDescription(settings.getDescription());
        channel.enableLights(settings.getLights());
        channel.setLightColor(settings.getLightColor());
        channel.enableVibration(settings.getVibration());
        channel.setShowBadge(settings.getShowBadge());
        UAirship.getApplicationContext().getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }
}

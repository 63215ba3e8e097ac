// Part of the Airship push SDK stand-in (see com.urbanairship.UAirship): the hand-over of Firebase
// messages and tokens to Airship. Showing a push and registering the channel's token are Airship's
// service, which is not rebuilt: both are taken and dropped.
package com.urbanairship.push.fcm;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class AirshipFirebaseIntegration {

    public static void processMessageSync(Context context, RemoteMessage message) { }

    public static void processNewToken(Context context, String token) { }
}

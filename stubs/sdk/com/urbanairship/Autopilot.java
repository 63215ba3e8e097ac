// Part of the Airship push SDK stand-in (see UAirship): takeoff runs the autopilot that the manifest
// names (meta-data "com.urbanairship.autopilot"), once per application.
package com.urbanairship;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Autopilot {

    public void onAirshipReady(UAirship airship) { }

    public static synchronized void automaticTakeOff(Context context) {
        Context application = context.getApplicationContext();
        if (UAirship.getApplicationContext() == application) return;
        Autopilot autopilot = null;
        try {
            Bundle metaData = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String name = metaData == null ? null : metaData.getString("com.urbanairship.autopilot");
            if (name != null) autopilot = (Autopilot) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Unable to load the autopilot", e);
        }
        UAirship.takeOff(application, autopilot);
    }
}

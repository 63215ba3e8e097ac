// Part of the Airship push SDK stand-in (see UAirship): the app reads no option; the stand-in's
// notifications take the app's icon and Airship's default channel.
package com.urbanairship;

public class AirshipConfigOptions { }

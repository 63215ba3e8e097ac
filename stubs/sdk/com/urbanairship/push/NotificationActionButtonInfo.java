// Part of the Airship push SDK stand-in (see com.urbanairship.UAirship): the button of an action
// callback, which the stand-in never makes.
package com.urbanairship.push;

public class NotificationActionButtonInfo { }

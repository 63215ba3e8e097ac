/*
 * Forwards push opt-in, tag and alias settings to a UAirship instance, which create takes from
 * UAirship.shared() and the constructor stores for every later call.
 */
package app.tracker;

import android.content.Context;

import com.urbanairship.UAirship;

public class AirshipPushChannel implements PushChannel {

  public static final String ABO_ID_KEY = "aboId";

  public final UAirship airship;

  public static PushChannel create(Context context) {
    UAirship airship = UAirship.shared();

    return new AirshipPushChannel(airship);
  }

  public AirshipPushChannel(UAirship airship) {
    this.airship = airship;
  }

  @Override
  public void setOptIn(Boolean value) {
    // Runs for both true and false, so user notifications are switched on even when value is not
    // TRUE; a null value also takes the disable branch.
    airship.getPushManager().setUserNotificationsEnabled(true);

    // The same set of feature flags is enabled on opt-in and disabled otherwise
    if (value == Boolean.TRUE) {
      airship.getPrivacyManager()
          .enable(16, 64, 32, 1);
    } else {
      airship.getPrivacyManager()
          .disable(16, 64, 32, 1);
    }
  }

  @Override
  public void setTag(String value) {
    airship.getChannel().editTags().addTag(value).apply();
  }

  @Override
  public void setAlias(String value) {
    // value must be a decimal integer string, otherwise Integer.parseInt throws
    // NumberFormatException and neither the attribute nor identify runs.
    airship.getChannel().editAttributes().setAttribute(ABO_ID_KEY, Integer.parseInt(value)).apply();

    airship.getContact().identify(value);
  }
}

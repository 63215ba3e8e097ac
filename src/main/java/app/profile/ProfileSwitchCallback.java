/*
 * Wraps an app-supplied OTCallback for a profile switch that includes a data download. On success
 * it logs and passes the response straight to the app callback, if one was given. On failure it
 * hands the profile id, the SDK and the app callback to ProfileIdResolver.handleDownloadFailure,
 * and does not call the app callback from here.
 */
package app.profile;

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;
import com.onetrust.otpublishers.headless.Public.OTCallback;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import androidx.annotation.NonNull;

public class ProfileSwitchCallback implements OTCallback {
  public final OTCallback callback;
  public final String   profileId;
  public final ProfileIdResolver profileSwitcher;
    public final OTPublishersHeadlessSDK sdk;

  @Override
  public void onFailure(@NonNull OTResponse response) {
    profileSwitcher.handleDownloadFailure(profileId, sdk, callback);
  }

  @Override
  public void onSuccess(@NonNull OTResponse response) {
    OTLogger.a(3, "MultiprofileConsent", "Switch profile with data download successful, returning app callback.");
    // A null app callback is allowed; the success is then only logged.
    if (callback != null) {
      callback.onSuccess(response);
    }
  }

  public ProfileSwitchCallback(ProfileIdResolver switcher, OTCallback appCallback, String aProfileId, OTPublishersHeadlessSDK otPublishersHeadlessSDK) {
    profileSwitcher = switcher;
    callback = appCallback;
    profileId = aProfileId;
      sdk = otPublishersHeadlessSDK;
  }
}

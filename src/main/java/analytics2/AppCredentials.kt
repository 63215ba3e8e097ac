/*
 * Holds application and user ids and checks them against what RtcApiClient's getMe returns for a
 * user token.
 */
package analytics2

import app.eventgateway.RtcApiClient

internal class AppCredentials {
  var applicationId = ""
  var userId = ""

  fun reset() {
    applicationId = ""
    userId = ""
  }

  fun matchesToken(userToken: String): Boolean {
    val resMe = RtcApiClient(userToken, null).getMe()
    return resMe.userId == userId && resMe.applicationId == applicationId
  }
}

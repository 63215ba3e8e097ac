/*
 * Contract for binding an activity and showing flag UI that reports back through FlagCallbacks.
 */
package app.flags

import android.app.Activity

interface ActivityFlagHandler {
  fun bindActivity(activity: Activity)
  fun showWithCallbacks(activity: Activity, callbacks: FlagCallbacks)
}

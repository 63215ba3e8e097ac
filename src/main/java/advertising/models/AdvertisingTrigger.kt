/*
 * Lists the three events that can trigger an advertising display.
 */
package advertising.models

enum class AdvertisingTrigger {

  PROFILE_SWIPE,

  PROFILE_TAP,

  TEST;

}

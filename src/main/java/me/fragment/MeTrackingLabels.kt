/*
 * Holds constant tracking strings grouped by role: interaction event names, Me screen names and
 * labels for individual elements.
 */
package me.fragment

object MeTrackingLabels {
  object InteractionEvents {
    const val TAP = "Tap"

    const val INTERACTION_DISPLAY = "Interaction Display"
    const val INTERACTION_CLICK = "Interaction Click"
  }

  object MeScreenEvents {
    const val ME = "ME"
    const val EDIT_PROFILE = "Edit Profile"
    const val SETTINGS = "Settings"
  }

  /**
   * Two values contain a space and an underscore-free form, so each must be matched exactly.
   */
  object MeElementLabels {
    const val WHEEL_ME = "Wheel_Me"
    const val PHOTO_ME = "Photo_Me"
    const val PENCIL_ME = "Pencil_Me"
    const val RIGHT_KO = "Right KO"
    const val RIGHT_OK = "Right OK"
    const val NRC_BOOST_ACTIVE = "NRC Boost Active"
    const val NRC_INCOGNITO_ACTIVE = "NRC Incognito Active"
  }
}

/*
 * Collects constant strings for Blind2Date step chat analytics: event names, the feature name, two
 * access-state values and the step chat route path. They are grouped into nested objects by kind
 * and kept internal to this module.
 */
package app.telrinex.chat

internal object Blind2DateAnalytics {

  // Step Chat
  object StepChatEvents {
    const val stepChatDisplayEvent = "Blind2Date_StepChat_Display"
    const val stepChatRoomIdEvent = "Blind2Date_StepChat_IDRoom"
    const val micButtonTapEvent = "Blind2Date_StepChatMicButton_Tap"
    const val leaveTapEvent = "Blind2Date_ChoiceStepChatLeave_Tap"
  }

  // Blind2Date Name
  object Blind2DateEvents {
    const val blind2DateName = "Blind2Date"
  }

  // With and WithOut Access
  object AccessEvents {
    const val withAccessValue = "withAccess"
    const val withoutAccessValue = "withoutAccess"
  }

  // Routes
  object StepChatRoute {
    const val stepChatRoutePath = "/rendezvousadeux/StepChat"
  }
}

/*
 * Groups constant event-name strings under nested objects by area: tab taps and empty-state views,
 * received-interaction counts, and purchase actions. Callers use these constants rather than
 * literals, so changing a value here changes that name for every use.
 */
package app.counters.ui

object AnalyticsEvents {
  object TabEvents {
    /*Analytics tabs*/
    const val galbezaTabTap = "GalbezaTab_Tap"
    const val invitationsTabTap = "InvitationsTab_Tap"
    const val likesTabTap = "LikesTab_Tap"
    const val visitsTabTap = "VisitsTab_Tap"

    /**
     * Empty-state call-to-action events come in _Display and _Tap pairs, so each call to action
     * can be counted both when shown and when tapped.
     */
    const val galbezaTabEmptyDisplay = "GalbezaTabEmpty_Display"
    const val galbezaTabEmptyGalbezaCtaDisplay =  "GalbezaTabEmptyGalbezaCta_Display"
    const val galbezaTabEmptyGalbezaCtaTap = "GalbezaTabEmptyGalbezaCta_Tap"

    const val invitationsTabEmptyDisplay = "InvitationsTabEmpty_Display"
    const val invitationsTabEmptyPassCtaDisplay = "InvitationsTabEmptyPassCta_Display"
    const val invitationsTabEmptyBoostCtaDisplay = "InvitationsTabEmptyBoostCta_Display"
    const val invitationsTabEditProfileCtaDisplay = "InvitationsTabEditProfileCta_Display"
    const val invitationsTabEmptyPassCtaTap = "InvitationsTabEmptyPassCta_Tap"
    const val invitationsTabEmptyBoostCtaTap = "InvitationsTabEmptyBoostCta_Tap"
    const val invitationsTabEditProfileCtaTap = "InvitationsTabEditProfileCta_Tap"
  }

  object ReceivedEvents {
    /* Analytics count */
    const val interactionsReceived = "InteractionsReceived"
  }

  object PurchaseEvents {
    /* Purchase */
    const val activate = "Activate"
    const val buy = "Buy"
  }
}

/*
 * Turns a contact-filter access outcome into a display state and pushes it to the view callback
 * given at construction. A missing access outcome hides the entry point, logging the error first
 * when one is supplied. Each ContactFilterResult is mapped to a fixed DisplayViewData holding its
 * tracking strings, icon tags and flags, then wrapped in ContactFilterDisplayState.Display. The
 * presenter keeps no state between calls, so each call maps only its own argument and the two
 * methods can be called in any order.
 */
package belnelia

import contactfilter.AppTag
import contactfilter.ContactFilterDisplayState
import contactfilter.ContactFilterPresenter
import contactfilter.ContactFilterResult
import contactfilter.DisplayViewData
import logging.Logger

/**
 * The view lambda is the only output channel; the presenter calls it exactly once per present
 * call.
 */
internal class ContactFilterAccessPresenterImpl(
    private val view: (ContactFilterDisplayState) -> Unit
) : ContactFilterPresenter {
    /**
     * Logging happens only for a non-null throwable, but Hidden is sent either way, so a null
     * cause still hides the entry point.
     */
    override fun presentNoAccess(throwable: Throwable?) {
        throwable?.let { Logger.e(throwable) }
        view(ContactFilterDisplayState.Hidden)
    }

    override fun presentResult(status: ContactFilterResult) {
        // The when is used as an expression over an enum with no else branch, so adding a
        // ContactFilterResult value will not compile until it gets a mapping here.
        val displayViewData = when (status) {
            // The two basic-filter results share the "Zen" tracking values and differ only in
            // labelTracking.
            ContactFilterResult.ELIGIBLE_TO_BASIC_CF -> {
                // needCoachmark and hasFilterActivated are not passed here, so they take
                // DisplayViewData's defaults, as in the next branch.
                DisplayViewData(
                    categoryTracking = "Zen",
                    actionClickTracking = "Click",
                    actionDisplayTracking = "Display",
                    labelTracking = "promo_inbox",
                    icon = AppTag.Screen.BASIC_CONTACT_FILTER,
                    iconColor = AppTag.Navigation.DEFAULT
                )
            }
            ContactFilterResult.HAS_RIGHT_TO_BASIC_CF -> {
                DisplayViewData(
                    categoryTracking = "Zen",
                    actionClickTracking = "Click",
                    actionDisplayTracking = "Display",
                    labelTracking = "setting_contact_filter_inbox",
                    icon = AppTag.Screen.BASIC_CONTACT_FILTER,
                    iconColor = AppTag.Navigation.DEFAULT
                )
            }
            // ELIGIBLE and HAS_RIGHT differ only in labelTracking, and both request the
            // coachmark.
            ContactFilterResult.ELIGIBLE -> {
                // needCoachmark = true is set only here and in HAS_RIGHT; the other three branches
                // leave it at its default.
                DisplayViewData(
                    categoryTracking = "contact_filter",
                    actionClickTracking = "contact_filter_icon_black_inbox_tap",
                    actionDisplayTracking = "contact_filter_icon_black_inbox_display",
                    labelTracking = "eligible_to_feature",
                    icon = AppTag.Screen.CONTACT_FILTER,
                    iconColor = AppTag.Navigation.DEFAULT,
                    needCoachmark = true
                )
            }
            ContactFilterResult.HAS_RIGHT -> {
                DisplayViewData(
                    categoryTracking = "contact_filter",
                    actionClickTracking = "contact_filter_icon_black_inbox_tap",
                    actionDisplayTracking = "contact_filter_icon_black_inbox_display",
                    labelTracking = "has_rights_to_feature",
                    icon = AppTag.Screen.CONTACT_FILTER,
                    iconColor = AppTag.Navigation.DEFAULT,
                    needCoachmark = true
                )
            }
            // Only the activated state uses the pink icon tags and the FILTER_ACTIVATED navigation
            // tag, and it has no tracking label.
            ContactFilterResult.HAS_RIGHT_AND_FILTER_ACTIVATED -> {
                // needCoachmark is not passed, so it takes its default, and hasFilterActivated =
                // true appears in no other branch.
                DisplayViewData(
                    categoryTracking = "contact_filter",
                    actionClickTracking = "contact_filter_icon_pink_inbox_tap",
                    actionDisplayTracking = "contact_filter_icon_pink_inbox_display",
                    labelTracking = null,
                    icon = AppTag.Screen.CONTACT_FILTER,
                    iconColor = AppTag.Navigation.FILTER_ACTIVATED,
                    hasFilterActivated = true
                )
            }
        }
        // Every result leads to Display; only presentNoAccess produces Hidden.
        view(ContactFilterDisplayState.Display(viewData = displayViewData))
    }
}

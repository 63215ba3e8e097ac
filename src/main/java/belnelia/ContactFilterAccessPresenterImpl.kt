package belnelia

import contactfilter.AppTag
import contactfilter.ContactFilterDisplayState
import contactfilter.ContactFilterPresenter
import contactfilter.ContactFilterResult
import contactfilter.DisplayViewData
import logging.Logger

internal class ContactFilterAccessPresenterImpl(
    private val view: (ContactFilterDisplayState) -> Unit
) : ContactFilterPresenter {
    /**
     * The filter is hidden whether or not a throwable is given. Only a non-null throwable is
     * logged.
     */
    override fun presentNoAccess(throwable: Throwable?) {
        throwable?.let { Logger.e(throwable) }
        view(ContactFilterDisplayState.Hidden)
    }

    override fun presentResult(status: ContactFilterResult) {
        // This when is used as an expression, so a result left unmapped fails compilation.
        val displayViewData = when (status) {
            // The two basic-filter results share the "Zen" tracking values and differ only in
            // campaignIdentifier.
            ContactFilterResult.ELIGIBLE_TO_BASIC_CF -> {
                DisplayViewData(
                    tracking = "Zen",
                    tag = "Click",
                    value = "Display",
                    campaignIdentifier = "promo_inbox",
                    screenTag = AppTag.Screen.BASIC_CONTACT_FILTER,
                    navigationTag = AppTag.Navigation.DEFAULT
                )
            }
            ContactFilterResult.HAS_RIGHT_TO_BASIC_CF -> {
                DisplayViewData(
                    tracking = "Zen",
                    tag = "Click",
                    value = "Display",
                    campaignIdentifier = "setting_contact_filter_inbox",
                    screenTag = AppTag.Screen.BASIC_CONTACT_FILTER,
                    navigationTag = AppTag.Navigation.DEFAULT
                )
            }
            // ELIGIBLE and HAS_RIGHT differ only in campaignIdentifier, and both request the
            // coachmark.
            ContactFilterResult.ELIGIBLE -> {
                DisplayViewData(
                    tracking = "contact_filter",
                    tag = "contact_filter_icon_black_inbox_tap",
                    value = "contact_filter_icon_black_inbox_display",
                    campaignIdentifier = "eligible_to_feature",
                    screenTag = AppTag.Screen.CONTACT_FILTER,
                    navigationTag = AppTag.Navigation.DEFAULT,
                    needCoachmark = true
                )
            }
            ContactFilterResult.HAS_RIGHT -> {
                DisplayViewData(
                    tracking = "contact_filter",
                    tag = "contact_filter_icon_black_inbox_tap",
                    value = "contact_filter_icon_black_inbox_display",
                    campaignIdentifier = "has_rights_to_feature",
                    screenTag = AppTag.Screen.CONTACT_FILTER,
                    navigationTag = AppTag.Navigation.DEFAULT,
                    needCoachmark = true
                )
            }
            // Only the activated state uses the pink icon tags and the FILTER_ACTIVATED navigation
            // tag, and it has no campaign identifier.
            ContactFilterResult.HAS_RIGHT_AND_FILTER_ACTIVATED -> {
                DisplayViewData(
                    tracking = "contact_filter",
                    tag = "contact_filter_icon_pink_inbox_tap",
                    value = "contact_filter_icon_pink_inbox_display",
                    campaignIdentifier = null,
                    screenTag = AppTag.Screen.CONTACT_FILTER,
                    navigationTag = AppTag.Navigation.FILTER_ACTIVATED,
                    hasFilterActivatedFlag = true
                )
            }
        }
        // Every result shows the filter. Only presentNoAccess hides it.
        view(ContactFilterDisplayState.Display(data = displayViewData))
    }
}

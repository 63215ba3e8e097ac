/*
 * Carries the formatted subscription texts and the visibility flags for the view. The texts
 * default to null, and every flag must be given.
 */
package settings.subscription

data class SettingsSubscriptionViewData(
    val passNameText: String? = null,
    val startDateText: String? = null,
    val endDateText: String? = null,
    val renewalDateText: String? = null,
    val nextBillDateText: String? = null,
    val isAutoRenewalDateVisible: Boolean,
    val isNextBillDateVisible: Boolean,
    val isAboRegisterVisible: Boolean,
    val isEndDateVisible: Boolean

)

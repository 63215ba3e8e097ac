/*
 * Carries quota flags, an optional quota message and both genders from the presenter to the view.
 */
package app.bellevo.view

import gender.Gender

data class BelleVoMemberViewData internal constructor(
    val canWrite: Boolean = true,
    val shouldDisplayInfoButton: Boolean,
    val hasRemainingQuota: Boolean,
    val quotasMessage: String? = null,
    val gender: Gender?,
    val memberGender: Gender?
)

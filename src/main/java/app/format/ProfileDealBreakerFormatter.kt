/*
 * Declares a contract that builds deal-breaker view data, an option list plus a title, from
 * referential items and edited values.
 */
package app.format

import app.parse.profileref.EditProfileRefList
import app.profile.edit.ReferentialItem

interface ProfileDealBreakerFormatter {
    fun format(
        profileReferentialList: Map<String, ReferentialItem>,
        editProfileRefList: EditProfileRefList
    ): ProfileDealBreakerViewData

}

package app.format

import app.parse.profileref.EditProfileRefList
import app.profile.edit.ReferentialItem

/**
 * Builds the edit-profile reference list: the answered options, then the unanswered single and
 * multi-choice ones, with a title counting the answered ones.
 */
interface ProfileRefListFormatter {
    fun format(
        referentials: Map<String, ReferentialItem>,
        editProfileRefList: EditProfileRefList
    ): ProfileRefListViewData
}

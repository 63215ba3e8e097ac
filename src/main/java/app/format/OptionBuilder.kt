/*
 * Declares how referential attributes keyed by name and an EditProfileRefList become
 * ProfileRefListViewData.
 */
package app.format

import app.parse.profileref.EditProfileRefList
import app.profile.edit.ReferentialItem

interface OptionBuilder {
    fun build(
        attributes: Map<String, ReferentialItem>,
        profileRefList: EditProfileRefList
    ): ProfileRefListViewData
}

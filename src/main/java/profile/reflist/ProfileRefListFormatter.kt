/*
 * Contract that turns a referential list entity into the profile view state.
 */
package profile.reflist

import profile.reflist.entity.ProfileRefListEntity

interface ProfileRefListFormatter {
  fun format(
    entity: ProfileRefListEntity
  ): ProfileRefListViewState
}

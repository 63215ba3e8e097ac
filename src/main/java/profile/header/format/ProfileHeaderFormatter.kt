/*
 * Turns a profile header entity into view state; isHidden defaults to false.
 */
package profile.header.format

import profileheader.ProfileHeaderEntity

interface ProfileHeaderFormatter {

    fun format(entity: ProfileHeaderEntity, isHidden: Boolean = false): ProfileFullHeaderViewState

}

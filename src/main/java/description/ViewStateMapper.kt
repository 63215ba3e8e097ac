/*
 * Contract for turning a description entity into an optional view state.
 */
package description

import profiledescription.ProfileFullDescriptionEntity

interface ViewStateMapper {

    fun map(entity: ProfileFullDescriptionEntity): ProfileFullDescriptionViewState?
}

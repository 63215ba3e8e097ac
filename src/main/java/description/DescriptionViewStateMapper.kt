/*
 * Maps a profile description entity to a view state that holds the text and a color resource, or
 * to null when there is no text to show.
 */
package description

import profiledescription.ProfileFullDescriptionEntity
import net.jalvivia.android.common.profile.full.description.R

class DescriptionViewStateMapper : ViewStateMapper {
    override fun map(entity: ProfileFullDescriptionEntity): ProfileFullDescriptionViewState? {
            // Null and empty descriptions both give null, so callers must handle a missing view
            // state.
            if(!entity.description.isNullOrEmpty()){
                return ProfileFullDescriptionViewState(
                    text = entity.description,
                    color = getColorRes(entity.description)
                )
            }
        return null
    }


    private fun getColorRes(description: String?): Int {
        return if (!description.isNullOrEmpty()) {
            R.color.description_text
        } else {
            R.color.description_empty_text
        }
    }


}

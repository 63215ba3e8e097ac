/*
 * Maps an affinities entity to the breaker view state, showing content only when some criterion
 * has identical answers. Pictures become URLs through PictureHelper, and each member's gender goes
 * to the injected provider to pick a placeholder resource id.
 */
package app.affinity.breaker

import affinities.AffinitiesEntity
import c20.PictureHelper
import gender.GenderResIdProvider

class AffinityFormatterImpl(private val placeHolderFormatter: GenderResIdProvider) : AffinityFormatter {
    override fun format(affinitiesEntity: AffinitiesEntity): AffinityBreakerViewState {
        // Content needs at least one criterion with a non-empty identicalAnswers list, so an empty
        // criteria list yields the empty state.
        val shouldDisplay =
            affinitiesEntity.criteria.isNotEmpty() && affinitiesEntity.criteria.any { it.identicalAnswers.isNotEmpty() }
        return if (shouldDisplay) {
            // A null picture stays null and skips PictureHelper, while placeholders are computed
            // whether or not a picture exists.
            AffinityBreakerViewState.Content(
                viewData = AffinityBreakerViewData(
                    memberMePicture = affinitiesEntity.memberMePicture?.let { PictureHelper.getPictureUrl(it) },
                    memberMePlaceholder = placeHolderFormatter.getTitleResId(affinitiesEntity.memberMeGender),
                    memberOtherPicture = affinitiesEntity.memberOtherPicture?.let { PictureHelper.getPictureUrl(it) },
                    memberOtherPlaceholder = placeHolderFormatter.getTitleResId(affinitiesEntity.memberOtherGender)
                )
            )
        } else {

            AffinityBreakerViewState.AffinityBreakerEmpty
        }
    }

}

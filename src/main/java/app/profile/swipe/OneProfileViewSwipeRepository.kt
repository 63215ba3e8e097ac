package app.profile.swipe

import app.profile.swipe.model.ProfileSwipeModel

/**
 * Loads one page of the swipe feed, from [position] on.
 */
interface OneProfileViewSwipeRepository {
    fun loadSwipeMembers(search: String?, position: Int): ProfileSwipeModel
}

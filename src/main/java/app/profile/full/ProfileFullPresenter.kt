/*
 * Receives the outcome of a full-profile load: either the fetched user or a failure.
 */
package app.profile.full

interface ProfileFullPresenter {

    fun onSuccess(profileFullUser: ProfileFullUser)

    fun onError(t: Throwable)

}

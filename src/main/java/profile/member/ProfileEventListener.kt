/*
 * Callbacks for a profile being displayed or scrolled, each keyed by aboId.
 */
package profile.member

interface ProfileEventListener {
    fun onProfileDisplayed(aboId: String)
    fun onProfileScrolled(aboId: String)
}

/*
 * A nullable flag for whether the onboarding was already displayed.
 */
package onboarding.audio

interface DisplayedFlag {
    var alreadyDisplayed: Boolean?
}

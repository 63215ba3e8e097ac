/*
 * Declares a contract that produces Intents for profile screens; only editProfile and
 * voiceRecording take arguments, and editProfile's member id defaults to null.
 */
package app.navigation

import android.content.Intent

interface ProfileIntentFactory {
    fun profile(): Intent
    fun photos(): Intent
    fun preferences(): Intent
    fun editProfile(memberId: String? = null): Intent
    fun voiceRecording(audioType: String): Intent
    fun editPseudoCity(): Intent
    fun criteria(): Intent
    fun changeGender(): Intent
}

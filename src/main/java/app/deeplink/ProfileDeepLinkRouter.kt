/*
 * Maps profile navigation to deep-link Intents, each a fixed path passed to buildLink, which comes
 * from the delegated base router. Only editProfile and voiceRecording add query parameters.
 */
package app.deeplink

import android.content.Intent
import app.navigation.ProfileIntentFactory

class ProfileDeepLinkRouter(
    private val base: DeepLinkRouter
): DeepLinkRouter by base, ProfileIntentFactory {

    override fun profile(): Intent {
        return buildLink("/manage")
    }

    override fun editPseudoCity(): Intent {
        return buildLink("/edit-pseudo-city")
    }

    override fun preferences(): Intent {
        return buildLink("/affinity-capture")
    }

    override fun editProfile(key: String?): Intent {
        return buildLink("/profile-edit") {
            // With a null key no answer_name parameter is added, so the link is just the path.
            key?.let {
                appendQueryParameter("answer_name", key)
            }
        }
    }

    override fun voiceRecording(audioType: String): Intent {
        return buildLink("/profile-edit/voice-recording") {
            appendQueryParameter("audio_type", audioType)
        }
    }

    override fun criteria(): Intent {
        return buildLink("/profile-capture")
    }

    override fun changeGender(): Intent {
        return buildLink("/account/change-gender")
    }

    override fun photos(): Intent {
        return buildLink("/picture-upload")
    }
}

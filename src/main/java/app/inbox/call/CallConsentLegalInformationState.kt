package app.inbox.call

import android.content.SharedPreferences

/**
 * Remembers, per member and per call type, that the call's legal information was accepted, so it
 * is shown once.
 */
class CallConsentLegalInformationState(preferencesInitializer: () -> SharedPreferences) {

    private val preferences: SharedPreferences by lazy(preferencesInitializer)

    fun hasNoLegalAboId(aboId: String, isAudio: Boolean): Boolean =
        aboId !in preferences.getStringSet(key(isAudio), emptySet()).orEmpty()

    fun addLegalAboId(aboId: String, isAudio: Boolean) {
        val ids = preferences.getStringSet(key(isAudio), emptySet()).orEmpty() + aboId
        preferences.edit().putStringSet(key(isAudio), ids).apply()
    }

    private fun key(isAudio: Boolean) = if (isAudio) AUDIO_LEGAL_ABO_IDS_KEY else VIDEO_LEGAL_ABO_IDS_KEY

    companion object {
        const val AUDIO_LEGAL_ABO_IDS_KEY = "audio_call_legal_abo_ids"
        const val VIDEO_LEGAL_ABO_IDS_KEY = "video_call_legal_abo_ids"
    }
}

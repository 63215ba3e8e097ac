package app.inbox.call

import android.content.SharedPreferences

/**
 * Remembers, per member, that the call activation sheet was offered and that the member accepted
 * a call (the accepted banner was shown), so the conversation offers each once.
 */
class CallActivationState(preferencesInitializer: () -> SharedPreferences) {

    private val preferences: SharedPreferences by lazy(preferencesInitializer)

    fun shouldShowActivation(aboId: String): Boolean = aboId !in ids(ACTIVATION_SHOWN_KEY)

    fun markActivationShown(aboId: String) = add(ACTIVATION_SHOWN_KEY, aboId)

    fun hasMemberAccepted(aboId: String): Boolean = aboId in ids(MEMBER_ACCEPTED_KEY)

    fun markAcceptedBannerShown(aboId: String) = add(MEMBER_ACCEPTED_KEY, aboId)

    private fun ids(key: String): Set<String> = preferences.getStringSet(key, emptySet()).orEmpty()

    private fun add(key: String, aboId: String) {
        preferences.edit().putStringSet(key, ids(key) + aboId).apply()
    }

    companion object {
        const val ACTIVATION_SHOWN_KEY = "call_activation_shown_abo_ids"
        const val MEMBER_ACCEPTED_KEY = "call_member_accepted_abo_ids"
    }
}

/*
 * Stores the campaign attribution values in SharedPreferences, one key per property. The
 * preferences are fetched lazily from the provider on first access. Every setter writes with
 * apply, so writes are asynchronous, and reads through the same instance see them at once.
 */
package app.tracker

import android.content.SharedPreferences

class SharedPreferencesCampaignState(sharedPreferencesProvider: () -> SharedPreferences) :
    CampaignState {

    companion object {
        /**
         * These key strings name values already stored on devices. Renaming any of them would
         * orphan the stored values, and every getter would then return null or the unset state.
         */
        @Deprecated("Used by now removed TrackingCampaignState in base")
        private const val INSTALL_REFERRER_MARKETING_CODE_KEY = "INSTALL_REFERE_MARKETING_CODE"

        @Deprecated("Used by now removed TrackingCampaignState in base")
        private const val ADJUST_MARKETING_CODE_KEY = "ADJUST_MARKETING_CODE"

        @Deprecated("Used by now removed TrackingCampaignState in base")
        private const val ADJUST_TRACKER_NAME_KEY = "ADJUST_TRACKER_NAME"

        @Deprecated("Used by now removed TrackingCampaignState in base")
        private const val KEYADE_ID_KEY = "KEYADE_ID"

        @Deprecated("Used by now removed TrackingCampaignState in base")
        private const val REGISTRATION_KEY = "REGISTRATION"
    }

    /**
     * The provider is not called until the first read or write, so building this object does not
     * touch storage.
     */
    private val preferences by lazy(sharedPreferencesProvider)

    /**
     * Has three states: a missing key gives null, otherwise the stored true or false is returned.
     * The false default is never used, because the key is checked first.
     */
    override var registered: Boolean?
        get() = if (preferences.contains(REGISTRATION_KEY)) preferences.getBoolean(REGISTRATION_KEY, false) else null
        set(value) {
            preferences.edit().apply {
                // Assigning null removes the key, so a later read returns null rather than false.
                if (null == value) remove(REGISTRATION_KEY)
                else putBoolean(REGISTRATION_KEY, value)
            }.apply()
        }

    override var installReferrerMarketingCode: String?
        get() = preferences.getString(INSTALL_REFERRER_MARKETING_CODE_KEY, null)
        set(value) {
            // Putting a null string into SharedPreferences removes the key, so assigning null
            // makes the getter return null again.
            preferences.edit().putString(INSTALL_REFERRER_MARKETING_CODE_KEY, value).apply()
        }

    override var adjustTrackerName: String?
        get() = preferences.getString(ADJUST_TRACKER_NAME_KEY, null)
        set(value) {
            preferences.edit().putString(ADJUST_TRACKER_NAME_KEY, value).apply()
        }

    override var keyadeId: String?
        get() = preferences.getString(KEYADE_ID_KEY, null)
        set(value) {
            preferences.edit().putString(KEYADE_ID_KEY, value).apply()
        }

    override var adjustMarketingCode: String?
        get() = preferences.getString(ADJUST_MARKETING_CODE_KEY, null)
        set(value) {
            preferences.edit().putString(ADJUST_MARKETING_CODE_KEY, value).apply()
        }
}

/*
 * Keeps drafts in SharedPreferences, one entry per aboId, and saving null removes that entry
 * instead of storing a value. The preferences come from the initializer the first time save or get
 * runs, and later calls reuse that instance.
 */
package app.draft

import android.content.SharedPreferences

class PreferencesDraftState(
        preferencesInitializer: () -> SharedPreferences
) : DraftStore {

    private val preferences by lazy(preferencesInitializer)

    override fun save(aboId: String, value: String?) {
        preferences.edit()
                .also {
                    if (value == null) {
                        it.remove(draftKey(aboId))
                    } else {
                        it.putString(draftKey(aboId), value)
                    }
                }
                .apply()
    }

    override fun get(aboId: String) = preferences.getString(draftKey(aboId), null)

    /**
     * For aboId "42" the key is "draft42".
     */
    private fun draftKey(abodId: String) = "draft%s".format(abodId)

}

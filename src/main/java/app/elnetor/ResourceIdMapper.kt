/*
 * Maps a fixed set of type strings to Android view ids, one for an icon and one for a title; both
 * lookups use the same eight string constants.
 */
package app.elnetor

import app.R

object ResourceIdMapper {

    const val WEEKEND = "weekend"
    const val ME_IN_A_FEW_WORDS = "me_in_a_few_words"
    const val QUOTE = "quote"
    const val MESSAGE_ME = "message_me"
    const val DO_FOR_LOVE = "do_for_love"
    const val LOVE_AFTER_50 = "love_after_50"
    const val MY_SUPER_POWER = "my_super_power"
    const val MY_HIDDEN_TALENT = "my_hidden_talent"

    /**
     * Returns the icon view id for a known type, for example "quote" gives R.id.quote_icon; any
     * other string, including a different letter case, gives null.
     */
    fun getIconRes(elneTorType: String): Int? = when (elneTorType) {
        WEEKEND -> R.id.weekend_icon
        ME_IN_A_FEW_WORDS -> R.id.me_in_a_few_words_icon
        QUOTE -> R.id.quote_icon
        MESSAGE_ME -> R.id.message_me_icon
        DO_FOR_LOVE -> R.id.do_for_love_icon
        LOVE_AFTER_50 -> R.id.love_after_50_icon
        MY_SUPER_POWER -> R.id.my_super_power_icon
        MY_HIDDEN_TALENT -> R.id.my_hidden_talent_icon
        else -> null
    }

    /**
     * Uses the same keys as getIconRes but returns the title view id, so callers must handle null
     * for unknown types.
     */
    fun getTitleRes(elneTorType: String): Int? = when (elneTorType) {
        WEEKEND -> R.id.weekend_title
        ME_IN_A_FEW_WORDS -> R.id.me_in_a_few_words_title
        QUOTE -> R.id.quote_title
        MESSAGE_ME -> R.id.message_me_title
        DO_FOR_LOVE -> R.id.do_for_love_title
        LOVE_AFTER_50 -> R.id.love_after_50_title
        MY_SUPER_POWER -> R.id.my_super_power_title
        MY_HIDDEN_TALENT -> R.id.my_hidden_talent_title
        else -> null
    }
}

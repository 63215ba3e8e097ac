/*
 * Holds 34 distinct screen-name strings as compile-time constants, mostly in alphabetical order.
 * Filtered variants append _FILTERED to the base value, so EXPLORE_LIST becomes
 * EXPLORE_LIST_FILTERED. String comparison is case-sensitive, so AFFINITY here never equals the
 * lower-case affinity search filter.
 */
package app.navigation

object ScreenNames {
    const val AFFINITY_SCREEN :String= "AFFINITY"
    const val ATTENDEE_LIST_SCREEN :String= "ATTENDEE_LIST"
    const val AUDIO_GAME_SCREEN :String= "AUDIO_GAME"
    const val BEHAVIOR_RECO_SCREEN :String= "BEHAVIOR_RECO"
    /**
     * The value is spelled BLCK, unlike the constant's name, so a search for BLOCK among stored
     * values will miss it.
     */
    const val BLOCK_SCREEN :String= "BLCK"
    const val DATE_ROULETTE_SCREEN :String= "DATEROULETTE"
    const val EXPLORE_LIST_SCREEN :String= "EXPLORE_LIST"
    const val EXPLORE_LIST_FILTERED_SCREEN :String= "EXPLORE_LIST_FILTERED"
    const val EXPLORE_SWIPE_SCREEN :String= "EXPLORE_SWIPE"
    const val EXPLORE_SWIPE_FILTERED_SCREEN :String= "EXPLORE_SWIPE_FILTERED"
    /**
     * Favorite values are shortened to FAV, so the filtered variant is FAV_FILTERED rather than
     * FAVORITE_FILTERED.
     */
    const val FAVORITE_FILTERED_SCREEN :String= "FAV_FILTERED"
    const val FAVORITE_SCREEN :String= "FAV"
    const val I_FAVORITE_SCREEN :String= "I_FAV"
    const val INBOX_INVITATIONS_SENT_SCREEN :String= "INBOX_INVITATIONS_SENT"
    const val INFINITE_SCREEN :String= "INFINITE"
    const val INFINITE_FILTERED_SCREEN :String= "INFINITE_FILTERED"
    const val INVITATION_INBOX_SCREEN :String= "INVITATION_INBOX"
    const val LIVE_AUDIO_SCREEN :String= "LIVE_AUDIO"
    const val LIVEROOM_BACKGROUND_SCREEN :String= "LIVEROOM_BACKGROUND"
    const val LIVEROOM_SCREEN :String= "LIVEROOM"
    const val MESSAGE_SCREEN :String= "MESSAGE"
    const val MUTUAL_MATCH_INBOX_SCREEN :String= "MUTUAL_MATCH_INBOX"
    const val MUTUAL_MATCH_LIST_INBOX_SCREEN :String= "MUTUAL_MATCH_LIST_INBOX"
    const val ONS_SCREEN :String= "ONS"
    const val RS_SCREEN :String= "RS"
    const val PFP_SCREEN :String= "PFP"
    const val REVERSE_SEARCH_SCREEN :String= "REVERSE_SEARCH"
    const val SELECTION_GALBEZA_SCREEN :String= "SELECTION_GALBEZA"
    const val SS_SCREEN :String= "SS"
    const val THEIR_FAVORITES_SCREEN :String= "THEIR_FAVORITES"
    const val UNDEF_SCREEN :String= "UNDEF"
    const val VEN_SCREEN :String= "VEN"
    const val VIEW_FILTERED_SCREEN :String= "VIEW_FILTERED"
    const val VIEW_SCREEN :String= "VIEW"
}

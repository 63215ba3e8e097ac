/*
 * Holds fixed string names for one screen, one route path and card display and tap events, grouped
 * in nested objects so callers refer to them by qualified name. Every value is a const, so it is
 * inlined at compile time and can be used in when branches or annotations.
 */
package app.brarevex

object BrareVexEvents {

    object BrareVexScreen {
        const val screenName = "BrareVex"
    }

    object ProfileSwipeRoute {
        /**
         * Path string with a leading slash and no trailing slash.
         */
        const val path = "/profile-swipe/audio-game"
    }

    /**
     * Names follow a Card<Kind><Action>_Display or _Tap pattern, and each card group has exactly
     * one _Display event for showing that card.
     */
    object CardEvents {
        // Choice card
        const val cardChoiceDisplay = "CardChoice_Display"
        const val cardChoiceClose = "CardChoiceClose_Tap"
        const val cardChoicePlayer = "CardChoicePlayer_Tap"
        const val cardChoiceProfile = "CardChoiceProfile_Tap"

        // Win card
        const val cardWinDisplay = "CardWin_Display"
        const val cardWinViewProfile = "CardWinViewProfile_Tap"
        const val cardWinReplay = "CardWinReplay_Tap"
        const val cardWinRecord = "CardWinRecord_Tap"
        const val cardWinClose = "CardWinClose_Tap"

        // Loose card
        const val cardLooseDisplay = "CardLoose_Display"
        const val cardLooseReplay = "CardLooseReplay_Tap"
        const val cardLooseProfile = "CardLooseProfile_Tap"
        const val cardWinViewOtherProfile = "CardWinViewOtherProfile_Tap"
        const val cardLooseRecord = "CardLooseRecord_Tap"
        const val cardLooseClose = "CardLooseClose_Tap"

        // Finish card
        const val cardFinishDisplay = "CardFinish_Display"
        const val cardFinishViewOtherProfiles = "CardFinishViewOtherProfiles_Tap"
        const val cardFinishClose = "CardFinishClose_Tap"
    }
}

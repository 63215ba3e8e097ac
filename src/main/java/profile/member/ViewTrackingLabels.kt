/*
 * Holds fixed tracking label strings, grouped into nested objects for badges, buttons, cards and
 * end-of-stack states. All values are const literals, so callers have them compiled in. Nothing
 * here builds or checks labels; the objects only group text.
 */
package profile.member

object ViewTrackingLabels {

    /**
     * Mixes bare action words such as Tap with complete labels such as profile_badgevideo_display,
     * which use a different casing style.
     */
    object BadgeLabels {

        const val tap: String = "Tap"
        const val display: String = "Display"
        const val swipe: String = "Swipe"
        const val profileBadgeVideoDisplay: String = "profile_badgevideo_display"
        const val profileBadgeAudioDisplay: String = "profile_badgeaudio_display"
        const val ctaFeedDisplay: String = "CTAFeed_Display"
        const val ctaFeedTap: String = "CTAFeed_Tap"
    }

    /**
     * Single PascalCase words; galbeZa matches the middle of
     * ProfileAnalyticsNames.ProfileEvents.galbeZaTap.
     */
    object ButtonLabels {

        const val kebab: String = "Kebab"
        const val seeLess: String = "SeeLess"
        const val zoom: String = "Zoom"
        const val premium: String = "Premium"
        const val seeMore: String = "SeeMore"
        const val tabs: String = "Tabs"
        const val interactions: String = "Interactions"
        const val goBack: String = "GoBack"
        const val badgeCall: String = "BadgeCall"
        const val galbeZa: String = "GalbeZa"
        const val infinite: String = "Infinite"
    }

    /**
     * Most labels add a context after an underscore, such as MainPhoto with ProfileFull; profile,
     * gallery, fav and message are bare words.
     */
    object CardLabels {

        const val reportSwipeCard: String = "Report_SwipeCard"
        const val profileSwipeProfileFull: String = "ProfileSwipe_ProfileFull"
        const val mainPhotoProfileFull: String = "MainPhoto_ProfileFull"
        const val profile: String = "Profile"
        const val commonPointsSwipeCard: String = "CommonPoints_SwipeCard"
        const val lookingForSwipeCard: String = "LookingFor_SwipeCard"
        const val iamSwipeCard: String = "Iam_SwipeCard"
        const val reflistSwipeCard: String = "Reflist_SwipeCard"
        const val rightSlider: String = "Right_Slider"
        const val rightButtonSlider: String = "Right_Button_Slider"
        const val leftSlider: String = "Left_Slider"
        const val gallery: String = "Gallery"
        const val visitsSwipedCard: String = "Visits_SwipedCard"
        const val discoverEndOfStack: String = "Discover_EndofStack"
        const val discoverSwipeCard: String = "Discover_SwipeCard"
        const val fav: String = "Fav"
        const val favNo: String = "Fav_no"
        const val message: String = "Message"
        const val subCta: String = "Sub_Cta"
    }

    object EndOfStackLabels {

        const val endOfStack: String = "end_of_stack"
        const val endOfQuota: String = "end_of_quota"

        /**
         * Each equals a FeedNames value, a hyphen and endOfStack, as in "single-feed" + "-" +
         * "end_of_stack". They are typed out, so editing one constant does not update the others.
         */
        const val singleFeedEndOfStack: String = "single-feed-end_of_stack"
        const val filteredFeedEndOfStack: String = "filtered-feed-end_of_stack"
        const val onlineFeedEndOfStack: String = "online-feed-end_of_stack"
    }
}

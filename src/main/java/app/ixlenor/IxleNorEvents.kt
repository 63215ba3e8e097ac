/*
 * Holds the string constants for the profile-capture flow's tracking, grouped into nested objects
 * that serve only as namespaces: screen names, paywall displays, call-to-action labels and
 * per-step criteria keys. Nothing here has behavior; each value is a plain case-sensitive string,
 * so renaming a constant is free but changing a value changes the string every use of it produces.
 */
package app.ixlenor

object IxleNorEvents {
    /**
     * The two screen names differ only by the _new_wording suffix; both keep the mixed-case
     * IxleNor spelling.
     */
    object IxleNorTracking {
        const val SCREEN_NAME = "IxleNor"
        const val SCREEN_NAME_NEW_WORDING = "IxleNor_new_wording"
        const val PROMPT_EVENT = "profile_capture_prompt"
    }

    object PaywallEvents {
        /**
         * These values spell the prefix Ixlenor with a lowercase n, unlike SCREEN_NAME, so the two
         * cannot be joined or compared as if they shared a prefix.
         */
        const val PAYWALL_DISPLAY_1 = "Ixlenor_paywalldisplay1"
        const val PAYWALL_DISPLAY_2 = "Ixlenor_paywalldisplay2"
        const val PROMPT_TAP = "prompt_tap"
    }

    object CtaEvents {
        /**
         * Capitalized labels, unlike the lowercase criteria keys below; NEXT and DISCOVER each
         * come in a numbered pair ending in cta1 and cta2.
         */
        const val SHUFFLE = "Shuffle"
        const val VALIDATE = "Validate"
        const val SKIP = "Skip"
        const val NEXT_CTA_1 = "Next_cta1"
        const val NEXT_CTA_2 = "Next_cta2"
        const val DISCOVER_CTA_1 = "Discover_cta1"
        const val DISCOVER_CTA_2 = "Discover_cta2"
    }

    /**
     * These keys are lowercase and differ from the uppercase step names matched in
     * IxleNorFragmentFactory. For example, "HEIGHT_SEEK" there corresponds to "height_seek"
     * here, so the two sets cannot be swapped.
     */
    object ProfileCriteriaKeys {
        const val START_KEY = "start"
        const val SHARING_LIQUIDITY_KEY = "sharing_liquidity"
        const val RELATION_TYPE_KEY = "relation_type"
        /**
         * The seek word order is not uniform: most keys put seek first, as seek_age, yet
         * HEIGHT_SEEK_KEY ends with it, so keys cannot be built from a pattern.
         */
        const val SEEK_AGE_KEY = "seek_age"
        const val HAS_CHILDREN_KEY = "has_children"
        const val SEEK_HAS_CHILDREN_KEY = "seek_has_children"
        const val CHILDREN_WISH_KEY = "children_wish"
        const val SEEK_CHILDREN_WISH_KEY = "seek_children_wish"
        const val STUDIES_KEY = "studies"
        const val SEEK_STUDIES_KEY = "seek_studies"
        const val HEIGHT_KEY = "height"
        const val HEIGHT_SEEK_KEY = "height_seek"
        const val SMOKER_KEY = "smoker"
        const val SEEK_SMOKER_KEY = "seek_smoker"
        const val HAIR_STYLE_KEY = "hair_style"
        const val HAIR_COLOR_KEY = "hair_color"
        const val ETHNICITY_KEY = "ethnicity"
        const val RELIGION_KEY = "religion"
        const val MARITAL_STATUS_KEY = "marital_status"
        const val HOBBIES_KEY = "hobbies"
        const val DREAM_KEY = "dream"
        const val SPORT_KEY = "sport"
        const val PHOTO_KEY = "photo"
        const val ESSAY_KEY = "essay"
        const val PROMPT_KEY = "prompt"
        const val LANGUAGE_KEY = "language"
        const val INTERMEDIATE_KEY = "intermediate"
        const val RATE_CARD_1_KEY = "rate_card1"
        const val RATE_CARD_2_KEY = "rate_card2"
        const val PROFILE_COMPLETED_KEY = "profile_completed"
        const val SAFETY_TIPS_KEY = "safety_tips"
        const val PET_KEY = "pet"
        const val LEISURE_KEY = "leisure"
        const val MARRIAGE_KEY = "marriage"
        const val FOOD_HABIT_KEY = "food_habit"
        const val MORNING_HABIT_KEY = "morning_habit"
        const val AFTERWORK_HABIT_KEY = "afterwork_habit"
        const val SPARE_TIME_KEY = "spare_time"
        const val FIRST_DATE_KEY = "first_date"
        const val HOLIDAYS_PLANS_KEY = "holidays_plans"
        const val LOTO_KEY = "loto"
        const val CRUSH_KEY = "crush"
    }
}

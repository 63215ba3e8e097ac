/*
 * Event name constants for the contact filter icon and coachmark.
 */
package contactfilter5

public object ContactFilterEvents {
    /**
     * Eight icon events, one for each mix of black or pink icon, me or activity variant, and
     * display or tap.
     */
    public object IconEvents {
        public const val iconBlackMeDisplay: String = "contact_filter_icon_black_me_display"
        public const val iconPinkMeDisplay: String = "contact_filter_icon_pink_me_display"
        public const val iconBlackActivityDisplay: String = "contact_filter_icon_black_activity_display"
        public const val iconPinkActivityDisplay: String = "contact_filter_icon_pink_activity_display"
        public const val iconBlackMeTap: String = "contact_filter_icon_black_me_tap"
        public const val iconPinkMeTap: String = "contact_filter_icon_pink_me_tap"
        public const val iconBlackActivityTap: String = "contact_filter_icon_black_activity_tap"
        public const val iconPinkActivityTap: String = "contact_filter_icon_pink_activity_tap"

        /**
         * Shares the object with the icon events even though it is named for the coachmark.
         */
        public const val meCoachmarkDisplay: String = "coachmark_me_display"
    }

    /**
     * Filter names; contactFilter is the only one.
     */
    public object ContactFilterNames {
        public const val contactFilter: String = "contact_filter"
    }
}

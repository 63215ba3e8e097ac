package app.reactivation

/**
 * These string values are sent as tracking tags; changing one changes the reported event name.
 */
object ReactivationTracking {

    /**
     * Values mix casing styles, so keep each exactly as written.
     */
    object ScreenNames {

        /** Push screen name for tracking */
        const val ME_SCREEN = "MeScreen"

        /** Push screen name for tracking */
        const val SETTINGS_SCREEN = "settings_screen"

        /** Push screen name for tracking */
        const val AR_CANCELLATION = "ARcancellation"
    }

    object ValidationEvents {

        /** Tag regarding AutoRenewal Cancellation button clicked */
        const val REACTIVATE = "ARCancellation_reactivate"

        /** Tag regarding AutoRenewal Cancellation confirm popin clicked */
        const val REACTIVATE_VALIDATION = "ARCancellation_reactivate_validation"
    }

    object SettingsEvents {

        /** Display event tracked */
        const val DISPLAY = "Display"

        /** AutoRenewal cancellation button pressed */
        const val CANCELLATION_TAP = "Settings_ARcancellation_tap"

        /** Confirm AutoRenewal reactivation pressed in popin */
        const val REACTIVATE_TAP = "Settings_ARcancellation_reactivate_tap"
    }

    /**
     * Appends "_new_design", e.g. "Display" becomes "Display_new_design"; usable only where this
     * object's members are in scope.
     */
    fun String.withDesignSuffix() = this + "_new_design"
}

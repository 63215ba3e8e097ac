package app.navigation

import android.content.Intent

/**
 * One factory method for each account screen; none of them takes arguments.
 */
interface NavigationIntents {

    fun createHomeIntent(): Intent

    fun createEditPseudoCityIntent(): Intent

    fun createRestrictedIntent(): Intent

    fun createPasswordIntent(): Intent

    fun createChangeGenderIntent(): Intent

    fun createSuspensionIntent(): Intent

    fun createAlertsIntent(): Intent
}

package app.navigation

import android.content.Intent

/**
 * One factory method for each main destination; none of them takes arguments.
 */
interface NavigationIntents {

    fun createHomeIntent(): Intent

    fun createSearchIntent(): Intent

    fun createInboxIntent(): Intent

    fun createProfileIntent(): Intent

    fun createSettingsIntent(): Intent

    fun createPremiumIntent(): Intent

    fun createHelpIntent(): Intent
}

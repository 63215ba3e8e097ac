/*
 * Supplies the account-area NavigationIntents by passing a fixed path string to buildLink, which
 * Kotlin class delegation takes from the wrapped DeepLinkRouter. Each method returns whatever
 * Intent buildLink produces for its path.
 */
package app.deeplink

import android.content.Intent
import app.navigation.NavigationIntents

/** [NavigationIntents] implementation backed by [DeepLinkRouter]. */
class AccountRouter(private val base: DeepLinkRouter) : NavigationIntents, DeepLinkRouter by base {

    /**
     * The router keeps no state beyond base, so each result depends only on buildLink and the path
     * given.
     */
    override fun createHomeIntent(): Intent = buildLink("/account")

    override fun createEditPseudoCityIntent(): Intent = buildLink("edit-pseudo-city")

    override fun createRestrictedIntent(): Intent = buildLink("/account/restricted")

    override fun createPasswordIntent(): Intent = buildLink("/account/password")

    override fun createChangeGenderIntent(): Intent = buildLink("account/change-gender")

    override fun createSuspensionIntent(): Intent = buildLink("/account/suspension")

    override fun createAlertsIntent(): Intent = buildLink("/account/alerts")

}

/*
 * Setting row whose site, push and email options may each be absent.
 */
package notificationsettings

data class AlertItemBasic(
    override val alertType: AlertType,
    val site: CheckableItem? = null,
    val push: CheckableItem? = null,
    val email: CheckableItem? = null
) : AlertItem(alertType) {

    /**
     * Prints the base name AlertItem rather than this class's name.
     */
    override fun toString(): String =
        "AlertItem(alertType=$alertType, site=$site, push=$push, email=$email)"
}

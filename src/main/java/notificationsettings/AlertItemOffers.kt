/*
 * Setting row for offers, where all four options are required, unlike the basic row.
 */
package notificationsettings

data class AlertItemOffers(
    override val alertType: AlertType,
    val pushMeetic: CheckableItem,
    val emailMeetic: CheckableItem,
    val emailGroupe: CheckableItem,
    val emailPartenaire: CheckableItem
) : AlertItem(alertType)

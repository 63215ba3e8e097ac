/*
 * Kinds of alert that a notification-settings row can stand for.
 */
package notificationsettings

enum class AlertType {

    MESSAGES,
    VISITS,
    LIKES,
    MUTUAL_MATCH,

    EVENT,
    DAILY_SUMMARY,
    OFFERS
}

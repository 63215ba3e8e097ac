/*
 * Sealed base for notification-setting rows, each tied to one alert type.
 */
package notificationsettings

sealed class AlertItem(open val alertType: AlertType)

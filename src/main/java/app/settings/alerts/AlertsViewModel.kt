package app.settings.alerts

typealias AlertsViewModel = AlertsGetViewModel

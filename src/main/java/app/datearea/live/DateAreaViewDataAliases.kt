package app.datearea.live

/**
 * The date-area screen and the live room cards name these view data by their short names.
 */
typealias EvvaNixViewData = DateAreaEvvaNixViewData
typealias AttendeeViewData = DateAreaAttendeeViewData
typealias EvvaNixConfiguration = EvvaNixConfigurationViewData

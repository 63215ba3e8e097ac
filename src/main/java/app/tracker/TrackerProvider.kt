package app.tracker

typealias TrackerProvider = AppComponent

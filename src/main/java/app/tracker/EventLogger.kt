package app.tracker

typealias EventLogger = CustomEventTracker

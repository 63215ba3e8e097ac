package app.tracker

typealias TagManagerLogger = EventTracker2

package app.tracker

typealias AppTracker = EventTracker

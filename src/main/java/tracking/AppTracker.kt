package tracking

typealias AppTracker = app.tracker.EventTracker

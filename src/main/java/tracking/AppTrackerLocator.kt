package tracking

typealias AppTrackerLocator = app.tracker.ServiceLocator

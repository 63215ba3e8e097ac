package tracking

typealias TrackingComponents = app.tracker.ServiceLocator

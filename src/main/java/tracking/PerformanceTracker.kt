package tracking

typealias PerformanceTracker = app.tracker.ConsentTracker

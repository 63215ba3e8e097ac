package net.jalvivia.android.executor

/** The app's dispatchers and executors, registered in the service locator as [app.coroutines.DispatcherProvider]. */
typealias TaskExecutor = app.coroutines.DispatcherProvider

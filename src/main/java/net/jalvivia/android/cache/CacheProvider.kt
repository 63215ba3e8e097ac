package net.jalvivia.android.cache

/**
 * The app's cache registry ([observe.events.EventBus]).
 */
typealias CacheProvider = observe.events.EventBus

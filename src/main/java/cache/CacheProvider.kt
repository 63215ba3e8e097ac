package cache

typealias CacheProvider = observe.events.EventBus

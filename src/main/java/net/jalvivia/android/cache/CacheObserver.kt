package net.jalvivia.android.cache

typealias CacheObserver<T> = observe.events.Observer<T>

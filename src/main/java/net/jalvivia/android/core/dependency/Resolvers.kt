package net.jalvivia.android.core.dependency

import app.registry.Resolver

/**
 * Looks a service up by its type argument: `resolver.get<EventTracker>()`.
 */
inline fun <reified D : Any> Resolver.get(): D = get(D::class.java)

package net.jalvivia.android.app.network.webservices

/**
 * [createService] is used to create a service.
 *
 * @return [S] an instance of the service required
 */
inline fun <reified S> NetworkComponents.createService(): S {
    // Reified S keeps the class token at runtime, so callers write createService<Foo>() without
    // passing Foo::class.java.
    return factory().create(S::class.java)
}

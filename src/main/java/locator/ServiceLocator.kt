package locator

import app.registry.Registry
import java.util.concurrent.ConcurrentHashMap
import net.jalvivia.android.core.dependency.DependencyNotInjectedException

/**
 * The process-wide service registry. CoreApplication fills it through InjectorFactory.inject and
 * the classes that are not built by injection (activities, dialogs, views) look their services up
 * here. A lazy provider runs once, on the first lookup of its class; looking up a class that was
 * never registered throws DependencyNotInjectedException.
 */
object ServiceLocator : Registry {

    private val services = ConcurrentHashMap<Class<*>, Lazy<Any>>()

    @Deprecated("Should use a lazy setter", ReplaceWith("this.putLazy(clazz) { dependency }"))
    override fun <D : Any> put(clazz: Class<D>, dependency: D) {
        services[clazz] = lazyOf(dependency)
    }

    override fun <D : Any> putLazy(clazz: Class<D>, provider: () -> D) {
        services[clazz] = lazy(provider)
    }

    override fun clear() {
        services.clear()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <D : Any> get(clazz: Class<D>): D {
        val service = services[clazz] ?: throw DependencyNotInjectedException("No service registered for ${clazz.name}")
        return service.value as D
    }
}

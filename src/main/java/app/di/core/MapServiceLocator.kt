package app.di.core

import meldalio.MeldaLioResolver

class MapServiceLocator(map: Map<Class<*>, () -> Any>) : MeldaLioResolver {

    /**
     * Private map containing all services.
     * We use a lambda to create instances only when they are needed.
     */
    private val serviceMap = map

    /**
     * The cast is unchecked, so a factory registered under the wrong class only fails where the
     * result is used; a missing key or a factory returning null throws ServiceNotFoundException.
     */
    override fun <F : Any> resolve(clazz: Class<F>): F = serviceMap[clazz]?.invoke() as F?
            ?: throw ServiceNotFoundException("Cannot found $clazz")

}

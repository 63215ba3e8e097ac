package app.registry

/**
 * Interface for a simple service locator.
 *
 * Use `Resolver` when you just need to access a service.
 * @see Registry to change, register or reset services.
 */
public interface Resolver {
    /**
     * Retrieve a service of type `D` from the registry.
     *
     * @param clazz The class object of the service type `D`.
     * @return The service of type `D`.
     */
    public operator fun <D : Any> get(clazz: Class<D>): D
}

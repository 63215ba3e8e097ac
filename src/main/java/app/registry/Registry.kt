package app.registry

/**
 * A registry for managing and resolving dependencies.
 *
 * Use `Registry` when you need to register a new service,
 * retrieve it, or change an existing service,
 * or just reset all services.
 *
 * Register a non-lazy instance using `Registry.put` method
 */
public interface Registry : Resolver {
    /**
     * Registers a dependency of type `D` with the registry.
     *
     * The instance is stored directly; prefer the lazy setter.
     *
     * @param clazz The class object of the dependency type `D`.
     * @param dependency The instance of the dependency to be registered.
     */
    @Deprecated("Should use a lazy setter", ReplaceWith("this.register(clazz, {dependency})"))
    public fun <D : Any> put(clazz: Class<D>, dependency: D)

    /**
     * Registers a lazy-loaded dependency of type `D` with the registry.
     *
     * The dependency is supplied by the `provider` function.
     *
     * @param clazz The class object of the dependency type `D`.
     * @param provider A lambda function that returns
     * the dependency instance of type `D`.
     */
    public fun <D : Any> putLazy(clazz: Class<D>, provider: () -> D)
    /**
     * Removes every registered service, whether it came from put or putLazy; callers must register
     * again before resolving.
     */
    public fun clear()
}

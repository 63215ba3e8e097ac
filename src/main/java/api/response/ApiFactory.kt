package api.response

interface ApiFactory {
    /**
     * Create a [TService] implementation.
     */
    fun <TService> create(service: Class<TService>): TService

    /**
     * Returns this factory unchanged by default.
     */
    fun withDefaults() = apply {}

}

/*
 * Declares binding one provider to the counters it can fill.
 */
package app.counters

interface ProviderRegistry {

    fun registerProvider(provider: CounterProvider, vararg counters: CounterType)

}

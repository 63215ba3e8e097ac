/*
 * Defers building a T until create is called; lambdas implement it.
 */
package payment.di

fun interface Provider<T : Any> {
    fun create(): T
}

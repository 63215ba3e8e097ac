/*
 * A single-method functional interface that receives a String, so a lambda can implement it.
 */
package liveroom

fun interface StringConsumer {
    fun onValue(value: String)
}

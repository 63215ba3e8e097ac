/*
 * Times a block: measureNanos uses System.nanoTime and measureMillis uses currentTimeMillis; Java
 * callers see a class named Timings.
 */
@file:JvmName("Timings")

package app.timing2

fun measureNanos(block : () -> Unit) : Long {
    val startTime = System.nanoTime()
    block()
    return System.nanoTime() - startTime
}

fun measureMillis(block : () -> Unit) : Long = System.currentTimeMillis().let {
    block()
    System.currentTimeMillis() - it
}

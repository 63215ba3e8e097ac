/*
 * A no-argument function object whose result is always a null LogHelper.
 */
package app.drag

object EmptyProvider : Function0<LogHelper?> {
    override operator fun invoke(): LogHelper? = null
}

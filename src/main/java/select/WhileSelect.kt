/*
 * Loops a select, building a fresh SelectImpl and rerunning the builder each pass, until the
 * chosen clause returns false.
 */
package select

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
public suspend inline fun whileSelect(crossinline builder: SelectBuilder<Boolean>.() -> Unit) {
    while (true) {
        val select = SelectImpl<Boolean>(coroutineContext)
        builder(select)
        if (!select.doSelect()) break
    }
}

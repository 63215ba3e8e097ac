/*
 * Turns the favorites counter from CountersStore into like-counter view data whose label carries
 * the count. The superclass starts from a zero-count value built from the same string resource.
 * mapCount is the override that turns a count into view data, and subscribeCounter is called once
 * when the object is built.
 */
package likes.carousel

import android.content.res.Resources
import app.counters.CounterType
import app.counters.CountersStore
import app.counters.ui.CounterViewModel
import app.counters.ui.R
import kotlin.coroutines.CoroutineContext

class LikeCounterViewModel(
    ioContext : CoroutineContext,
    countersStore: CountersStore,
    resources : Resources
) : CounterViewModel<LikeCounterViewData>(
    ioContext = ioContext,
    countersStore = countersStore,
    value = LikeCounterViewData(
        title = resources.getString(R.string.interactions_menu_likes),
        count = 0
    ),
    counterType = CounterType.FAVORITES
) {

    private val likesLabel = resources.getString(R.string.interactions_menu_likes)

    override fun mapCount(count: Int): LikeCounterViewData =
        LikeCounterViewData(
            title = likesLabel.run {
                // A count of zero shows the bare label, 1 to 99 append the count, and anything
                // larger is capped; for example, 5 gives "<label> (5)" and 150 gives "<label>
                // (99+)".
                when (count) {
                    0 -> this
                    in 1..99 -> "%s (%d)".format(this, count)
                    else -> "%s (99+)".format(this)
                }
            },
            count = count
        )

    /**
     * Initializers run in declaration order, so this block comes after likesLabel to make sure the
     * label is set before subscribeCounter runs.
     */
    init {
        subscribeCounter()
    }
}

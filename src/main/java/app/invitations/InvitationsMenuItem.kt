package app.invitations

import android.content.res.Resources
import app.counters.CounterType
import app.counters.CountersStore
import app.counters.ui.AppResources
import app.counters.ui.CounterViewModel
import kotlin.coroutines.CoroutineContext

class InvitationsMenuItem(
    ioContext: CoroutineContext,
    countersStore: CountersStore,
    resources: Resources
) : CounterViewModel<String>(
    ioContext,
    countersStore,
    resources.getString(AppResources.string.menu_invitations),
    CounterType.INVITATIONS
) {

    init {
        subscribeCounter()
    }

    /**
     * Zero shows the bare title, 1 to 99 append the count, e.g. 5 gives "title (5)", and anything
     * above 99, or a negative count, gives "title (99+)".
     */
    override fun mapCount(count: Int): String {
        return when (count) {
            0 -> value
            in 1..99 -> "%s (%d)".format(value, count)
            else -> "$value (99+)"
        }
    }
}

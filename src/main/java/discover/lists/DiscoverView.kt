package discover.lists

import androidx.annotation.StyleRes
import discover.items.DiscoverItemUi

/**
 * Deprecated members have empty default bodies, so implementations need not override them.
 */
interface DiscoverView {

    /** Use to display payment, implementation should not be know by Contract, implement better listenerMember*/
    @Deprecated("It's use to display payment, implementation should not be know by Contract, implement better listenerMember")
    fun setListenerAnonymous(listenerAnonymous: () -> Unit) {}

    fun setListenerCta(listener: () -> Unit)
    fun setListenerMember(listener: (userId: String) -> Unit)
    fun setTheme(@StyleRes theme: Int)
    /** Internal stuff should not be use */
    @Deprecated("Not use")
    fun setDeprecatedFlag(isDeprecated: Boolean) {}
    /**
     * isDeprecated defaults to false, so callers that omit it get a plus view only when the list
     * is longer than maxItems.
     */
    fun showItems(items: List<DiscoverItemUi>, isDeprecated: Boolean=false)
    fun reset()
}

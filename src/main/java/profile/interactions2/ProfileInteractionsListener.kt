/*
 * Profile action callbacks that default to no-ops, so implementers override selectively.
 */
package profile.interactions2

interface ProfileInteractionsListener {
    fun onBlock() {}
    fun onUnblock() {}
    fun onMessage() {}
    fun onFavorite() {}
    fun onReport() {}
    fun onDismiss() {}
}

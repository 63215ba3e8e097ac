/*
 * Calls onListEnd when a LinearLayoutManager list has scrolled close to its last item. Two flags
 * stop it from firing again until the caller reports back through setLoadingState. Other layout
 * managers are ignored.
 */
package app.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener(private val onListEnd: () -> Unit) : RecyclerView.OnScrollListener() {

    /**
     * Set when onListEnd fires and cleared only by setLoadingState, so at most one request is made
     * per report.
     */
    private var loadRequested = false
    private var isLoading = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        val layoutManager = recyclerView.layoutManager
        when (layoutManager) {
            is LinearLayoutManager -> {
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                if (!loadRequested && !isLoading) {
                    // Asks for more items once no more than a screenful remains below the visible ones.
                    if (visibleItemCount * 2 + firstVisibleItemPosition >= totalItemCount) {
                        // findFirstVisibleItemPosition returns a negative value when nothing is
                        // visible, for example when the list is empty, so no load is requested
                        // then.
                        if (firstVisibleItemPosition >= 0) {
                            loadRequested = true
                            onListEnd()
                        }
                    }
                }
            }
        }
    }

    /**
     * setLoadingState(true) blocks further requests, and setLoadingState(false) re-arms the
     * listener for the next end of list.
     */
    fun setLoadingState(loading: Boolean) {
        isLoading = loading
        loadRequested = false
    }

}

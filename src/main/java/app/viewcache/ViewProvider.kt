/*
 * Lets callers obtain a view on demand; getView may return null.
 */
package app.viewcache

import android.view.View

interface ViewProvider {
    fun getView(): View?
}
